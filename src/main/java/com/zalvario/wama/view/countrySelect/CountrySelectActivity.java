/*
 * Lets the user pick the country of a point of sale passed in the launching intent, saves it and
 * moves on to the main screen. onCreate loads the company countries from the local DatabaseHandler
 * into a spinner and preselects the one whose code matches the device locale's country. The
 * confirm button puts the chosen country on the point of sale's address, shows a progress dialog
 * and saves through PointOfSaleService. The save callback closes the dialog and either starts
 * MainActivity or shows an error toast. The database opened in onCreate is closed in onStop.
 */
package com.zalvario.wama.view.countrySelect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.WelcomeActivity;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;

import java.util.List;

/**
 * Activity that allow user to select a country in a spinner
 */
public class CountrySelectActivity extends AppCompatActivity {
  private Spinner countrySpinner;
  private Button confirmButton;
  /**
   * Opened in onCreate and closed in onStop.
   */
  private DatabaseHandler db;

  private TransparentProgressDialog progressDialog;
  /**
   * Looked up by name from ServiceLocator; the cast expects that key to be registered with a
   * PointOfSaleService.
   */
  private PointOfSaleService pointOfSaleService;

  private Intent launchMainActivity;

  @Override
  protected void onStop() {
    // Releases the database handle while the activity is not visible.
    if (db != null) {
      db.close();
    }
    super.onStop();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_country_select);
    // init toolbar
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // init DB
    db = new DatabaseHandler(this);

    // init fields
    countrySpinner = findViewById(R.id.spinnerCountry);
    confirmButton = findViewById(R.id.btnCountrySelectConfirm);

    // init services
    pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");
    progressDialog = new TransparentProgressDialog(this);

    // get the point of sale from intent
    PointOfSale pointOfSale = getIntent().getParcelableExtra("pointOfSale");
    // A point of sale is required; without one the user is sent back to the welcome screen, and
    // the return skips the rest of setup, so the spinner and confirm listener are never set up.
    if (pointOfSale == null) {
      Log.e("WAMALOG", "Null company. Return to welcome activity");
      ActivityUtils.startActivity(this, WelcomeActivity.class, false);
      return;
    }


    // get companies' country and the user country
    List<Country> countries = db.getCompanyCountriesList();
    // Region code of the device locale, e.g. "FR" for fr_FR, or an empty string when the locale
    // has no region.
    String userCountry = getResources().getConfiguration().locale.getCountry();

    ArrayAdapter<Country> adapter = new ArrayAdapter<Country>(this, com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, countries);
    countrySpinner.setAdapter(adapter);

    // select the user country
    if (userCountry != null) {
      // Example: locale fr_FR gives "FR", which matches a country with code "fr" at index 3, so
      // index 3 is selected; the break keeps the first match, and with no match the spinner stays
      // on its first item.
      for (int i = 0; i < adapter.getCount(); i++) {
        Country country = adapter.getItem(i);
        if (country.getCode().equalsIgnoreCase(userCountry)) {
          countrySpinner.setSelection(i);
          break;
        }
      }
    }

    confirmButton.setOnClickListener((v) -> {
      Country selectedCountry = (Country) countrySpinner.getSelectedItem();
      // Mutates the point of sale taken from the intent, so a repeated confirm reuses the same
      // object with the newly chosen country.
      setCountryToPointOfSale(selectedCountry, pointOfSale);

      // show progress dialog
      progressDialog.show();

      // Save the point of sale with the selected country
      pointOfSaleService.savePointOfSale(getApplicationContext(), pointOfSale, new Callback<PointOfSale>() {
        @Override
        public void onSuccess(PointOfSale posDTO) {
          // Make sure we can close the dialog if it's showing.
          if (progressDialog != null) {
            progressDialog.dismiss();
          }

          // onSuccess alone is not taken as success: the returned point of sale must carry a
          // country on its address, otherwise the error toast is shown.
          boolean operationSuccedeed = posDTO.getAddress().getCountry() != null;
          if (operationSuccedeed) {
            // Start main activity to use the app
            CountrySelectActivity.this.startMainActivity();
          } else {
            // show an alert
            Toast.makeText(CountrySelectActivity.this.getApplicationContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
          }
        }

        @Override
        public void onFailure() {
          // show an alert
          ProgressDialogUtils.dismiss(progressDialog);
          Toast.makeText(CountrySelectActivity.this.getApplicationContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
        }
      });
    });
  }

  private void setCountryToPointOfSale(Country country, PointOfSale pointOfSale) {

    // An existing address keeps its other fields; only the country is replaced.
    if (pointOfSale.getAddress() != null) {
      // address already exist
      pointOfSale.getAddress().setCountry(country);
    } else {
      //create address
      Address address = new Address();
      address.setCountry(country);
      pointOfSale.setAddress(address);
    }
  }

  private void startMainActivity() {
    launchMainActivity = new Intent(getApplicationContext(), MainActivity.class);
    // Finishing the static welcome activity reference means Back from MainActivity does not return
    // to the welcome screen.
    if (WelcomeActivity.welcomeActivity != null) {
      //remove the welcomeActivity from the back stack
      WelcomeActivity.welcomeActivity.finish();
    }
    startActivity(launchMainActivity);
    // Finishing this activity keeps it out of the back stack as well.
    finish();
  }
}
