/*
 * Settings screen for the warehouse: a currency multi-select, a link to the tax screen and a
 * delete-all-data action. On creation it fills the currency choices from the local database, then
 * loads the point of sale from PointOfSaleService, marks its currencies as selected and writes a
 * shortened summary. The save menu item reads the selected ids back from SharedPreferences,
 * resolves them through the database into the point of sale and sends it to the service. Deleting
 * asks for confirmation twice before calling CompanyService. Each of the three network calls shows
 * a retry snackbar on failure, and the callbacks return early once the fragment has no activity.
 */
package com.zalvario.wama.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CompanyService;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WarehousePreferenceFragment extends PreferenceFragment {

    /**
     * Stays null until requestData succeeds; save refuses to run while it is null.
     */
    private PointOfSale pointOfSale;
    private Tax tax;
    private MultiSelectListPreference currenciesPref;
    private PreferenceScreen taxesPref;
    private Preference deleteData;

    private TransparentProgressDialog tp;
    /**
     * Shared by the three network calls, so a success in any of them dismisses an error shown by
     * another.
     */
    private Snackbar snackbar;

    /**
     * Opened in onCreate and closed in onStop; it resolves currency ids to Currency objects.
     */
    private DatabaseHandler db;

    @Override
    public void onStop() {

        if ( db != null ) {
            db.close();
        }
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_warehouse);
        setHasOptionsMenu(true);

        db = new DatabaseHandler(getActivity());

        currenciesPref = (MultiSelectListPreference) findPreference("warehouse_currencies");

        // Bind the summary to its value
        currenciesPref.setOnPreferenceChangeListener((preference, value) -> {
            // Builds the summary from the new selection by resolving each id to its currency code
            // and joining the codes with ", ". For example, two ids whose codes are EUR and USD
            // give "EUR, USD", in HashSet iteration order. An empty set, or any value that is not
            // a HashSet, gives the default text.
            String summary = null;

            if (value != null && value instanceof HashSet && ((HashSet<?>) value).size() > 0) {

                HashSet<String> list = (HashSet<String>) value;

                for (Object ob : list) {

                    // The ids are currency ids as strings, in the format written by
                    // populateCurrencies and loadCurrencies.
                    Currency c = db.getCurrencyById((String) ob);

                    if (summary == null) {
                        summary = c.getCode();
                    } else {
                        summary += ", " + c.getCode();
                    }

                }

            } else {
                summary = getString(R.string.defaultEmptyStringForSettings);
            }

            // The length is checked on the trimmed text but the cut is made on the untrimmed text,
            // and at most 43 characters remain. For example, ten three-letter codes joined make
            // 10*3 + 9*2 = 48 characters, which become the first 40 characters plus "...".
            if ( summary != null && summary.trim().length() > 40 ) {
                summary = summary.substring(0,40) + "...";
            }

            preference.setSummary(summary);

            // Returning true lets the new selection be stored.
            return true;
        });

        taxesPref = (PreferenceScreen) findPreference("warehouse_taxes");

        // Add intent or screen
        taxesPref.setOnPreferenceClickListener(preference -> {

            // Returning false does not mark the click as handled, so the preference's default
            // click handling still runs after the activity starts.
            startActivity(new Intent(getActivity(), TaxPreference.class));
            return false;
        });

        deleteData = findPreference("delete_data");

        deleteData.setOnPreferenceClickListener(preference -> {

            // This is only the first confirmation; its yes button opens the second.
            showMessageBoxDeleteData(R.string.dialog_delete_data_warehouse);
            return false;
        });


        // Cleared so that save stays blocked until requestData delivers a point of sale.
        pointOfSale = null;

        init();
    }

    /**
     * Runs in two steps. Called with the first message id, the yes button reopens the box with the
     * "sure" message. Yes on any other message id calls deleteAllData.
     */
    private void showMessageBoxDeleteData(int messageId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(messageId)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    if (messageId == R.string.dialog_delete_data_warehouse) {
                        showMessageBoxDeleteData(R.string.dialog_delete_data_warehouse_sure);
                    } else {
                        deleteAllData();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> {
                    // User cancelled the dialog
                });
        // Create the AlertDialog object
        builder.create();

        // Display the alert dialog
        builder.show();

    }

    private void deleteAllData() {

        CompanyService service = (CompanyService)ServiceLocator.getService("CompanyService");

        if (tp != null) {
            tp.show();
        }

        service.deleteData(getActivity(), new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {

                // if the activity died in the meantime, just ignore
                if ( getActivity() == null ) {
                    return;
                }

                if (tp != null) {
                    tp.dismiss();
                }

                if (snackbar != null) {
                    snackbar.dismiss();
                }

                Snackbar.make(getCurrentView(), getString(R.string.pref_warehouse_delete_data_ok), Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure() {

                // if the activity died in the meantime, just ignore
                if ( getActivity() == null ) {
                    return;
                }

                try {
                    // Here this is the anonymous Callback, and the progress dialog and content
                    // view are passed for the handler to use.
                    snackbar = GenericNetworkErrorHandler.handleError(this, tp, getCurrentView(), getActivity(), null);

                    snackbar.setAction(R.string.snackbar_retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                            // The retry runs the deletion again straight away, without asking for
                            // confirmation a second time.
                            deleteAllData();
                        }
                    });
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    private void init() {
        // The choice list is filled from the local database before the request whose result
        // selects among those ids.
        populateCurrencies();
        requestData();
    }

    private void requestData() {

        // Dismisses an error snackbar that is still visible, so that a retry starts with a clear
        // screen.
        if (snackbar != null && snackbar.isShown() ) {
            snackbar.dismiss();
        }

        if (tp != null) {
            tp.show();
        }

        PointOfSaleService service = (PointOfSaleService)ServiceLocator.getService("PointOfSaleService");

        service.getPointOfSale(getActivity(), new Callback<PointOfSale>() {

            @Override
            public void onSuccess(PointOfSale result) {

                // A null point of sale, a null currency set or a detached fragment all stop here.
                // pointOfSale then stays unset, so save remains blocked.
                if ( result == null || (result != null && result.getCurrencies() == null) || getActivity() == null ) {
                    // nothing to show, or the activity died in the meantime: just ignore
                    return;
                }

                if (tp != null) {
                    tp.dismiss();
                }

                if (snackbar != null) {
                    snackbar.dismiss();
                }

                // Kept so that save can change its currencies and send it back.
                pointOfSale = result;

                Set<Currency> currencies = result.getCurrencies();
                loadCurrencies(currencies);

            }

            @Override
            public void onFailure() {

                // if the activity died in the meantime, just ignore
                if ( getActivity() == null ) {
                    return;
                }

                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, tp, getCurrentView(), getActivity(), null);

                    snackbar.setAction(R.string.snackbar_retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                            requestData();
                        }
                    });
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }

        });


    }

    /**
     * Every currency id becomes a selected value, but only currencies with a non-null name add
     * their code to the summary. For example, {1: EUR named Euro, 2: USD with no name} selects
     * {"1","2"} and shows "EUR". If no name is present, the default text is shown.
     */
    private void loadCurrencies(Set<Currency> currencies){

        String summary = null;
        Set<String> ids = new HashSet<>();

        for (Currency currency : currencies) {

            ids.add(String.valueOf(currency.getId()));

            if (currency.getName() == null) {
                continue;
            } else {
                if (summary == null) {
                    summary = currency.getCode();
                } else {
                    summary += ", " + currency.getCode();
                }
            }
        }

        // setValues persists the ids under the preference key, and save later reads them from
        // SharedPreferences.
        currenciesPref.setValues(ids);

        if ( summary != null ) {

            // Unlike the change listener, this check measures the untrimmed length; text over 40
            // characters becomes 40 characters plus "...".
            summary = summary.length() > 40 ? summary.substring(0,40) + "..." : summary;

            currenciesPref.setSummary(summary);

        } else {
            currenciesPref.setSummary(getString(R.string.defaultEmptyStringForSettings));
        }
    }

    /**
     * Fills entries with names and entryValues with ids as strings at the same index, so each
     * displayed name maps to its id. A null currency leaves both slots at its index null.
     */
    private void populateCurrencies() {

        List<Currency> listCurrencies = db.getCurrencies();
        CharSequence[] entries = new CharSequence[listCurrencies.size()];
        CharSequence[] entryValues = new CharSequence[listCurrencies.size()];

        for (int i = 0; i < listCurrencies.size(); i++) {
            Currency object = listCurrencies.get(i);

            if (object != null) {
                // Concatenating with "" gives the same string form of the id as String.valueOf in
                // loadCurrencies.
                entryValues[i] = object.getId() + "";
                entries[i] = object.getName();
            }
        }

        currenciesPref.setEntries(entries);
        currenciesPref.setEntryValues(entryValues);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if ( id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;

        } else if ( id == R.id.action_save) {
            // The overlay is shown before saving, and the method then falls through to return the
            // superclass result.
            if (tp != null) {
                tp.show();
            }

            save();
        }

        return super.onOptionsItemSelected(item);
    }

    private void save() {

        // Must have something to modify
        if ( pointOfSale == null ) {
            // Nothing is sent until requestData has loaded a point of sale to modify.
            Snackbar.make(getCurrentView(), getString(R.string.error_point_of_sale_warehouse), Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Reads the persisted set directly by key, and the key must match the one passed to
        // findPreference. A missing set leaves the currency set empty.
        Set<String> currenciesSelected = currenciesPref
                .getSharedPreferences()
                .getStringSet("warehouse_currencies", null);

        Set<Currency> currencies = new HashSet<>();

        if ( currenciesSelected != null ) {
            for ( String id : currenciesSelected ) {
                // Each stored id string is resolved through the local database.
                currencies.add(db.getCurrencyById(id));
            }
        }

        pointOfSale.setCurrencies(currencies);

        PointOfSaleService service = (PointOfSaleService)ServiceLocator.getService("PointOfSaleService");

        // A raw Callback is passed here, so onSuccess receives a plain Object.
        service.savePointOfSale(getActivity(), pointOfSale, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // if the activity died in the meantime, just ignore
                if ( getActivity() == null ) {
                    return;
                }

                if (snackbar != null) {
                    snackbar.dismiss();
                }

                Snackbar.make(getCurrentView(), getString(R.string.settings_saved), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {

                // if the activity died in the meantime, just ignore
                if ( getActivity() == null ) {
                    return;
                }

                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, tp, getCurrentView(), getActivity(), null);

                    snackbar.setAction(R.string.snackbar_retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                            // The retry rebuilds the currency set from the stored preferences, so
                            // it picks up any change made since the first attempt.
                            save();
                        }
                    });
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pref_general, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Calls getActivity() without a null check, so it needs an attached activity; the callbacks
     * check for that before they call it.
     */
    public View getCurrentView() {
        return getActivity().findViewById(android.R.id.content);
    }

}
