/*
 * Reads the filter objects from the default preferences into one shared list, shows them as rows,
 * and saves each change through the filter object the moment the user makes it. A tap goes from
 * the row's listener to onFilterClicked: a flag filter is toggled on the spot, while a set filter
 * opens a dialog that saves only on OK. After a change, only that row is redrawn. The list is
 * replaced on create and on pull-to-refresh, and the adapter reads it by position, so it must be
 * loaded before the adapter binds rows.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityFilterBinding;
import com.zalvario.wama.databinding.FilterListRowBinding;
import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.model.BooleanFilterProperty;
import com.zalvario.wama.model.SetStringFilterProperty;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.FilterUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lets the user choose the filters of a list. The "filterActivityParams" extra names the list:
 * "filterActivitySaleOrder" for the sale order statuses, anything else for the product stock
 * filters. Every change is stored at once in the default preferences, where ProductFragment and
 * SaleOrdersFragment read the filters back through FilterUtils; the screen closes with RESULT_OK.
 */
public class FilterActivity extends AppCompatActivity {

    private ActivityFilterBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Replaced as a whole by loadFilters; the adapter and the click handlers both index into
     * whichever list is current, so a position always refers to this list.
     */
    private List<AbstractFilterProperty> filters;
    private FilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarFilterActivity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_filter);
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // sharedPreferences is set first because loadFilters passes it on, and the list is loaded
        // before the adapter is attached so the first layout counts its rows.
        filters = loadFilters();

        adapter = new FilterAdapter();
        binding.filterActivityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the app's own DividerItemDecoration subclass from this package, drawn between
        // rows in vertical order.
        binding.filterActivityRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.filterActivityRecyclerView.setAdapter(adapter);

        // Pulling down reads the stored filters again.
        binding.swipeRefreshLayoutFilterActivity.setOnRefreshListener(() -> {
            filters = loadFilters();
            // The whole list is redrawn because the reloaded list may differ in size or content
            // from the old one.
            adapter.notifyDataSetChanged();
            binding.swipeRefreshLayoutFilterActivity.setRefreshing(false);
        });

        // Always RESULT_OK: the choices are already stored, and the callers reload on return.
        setResult(Activity.RESULT_OK);
        showHint();
    }

    private List<AbstractFilterProperty> loadFilters() {
        String filterSet = getIntent().getStringExtra(Constants.Filter.FILTER_ACTIVITY_BUNDLE_PARAM);
        // Calling equals on the constant handles a missing extra: the null it yields does not
        // match, so the product filters load.
        if (Constants.Filter.FILTER_ACTIVITY_FOR_SALE_ORDERS.equals(filterSet)) {
            return FilterUtils.loadFiltersForSaleOrders(this, sharedPreferences);
        }
        return FilterUtils.loadFiltersForProducts(this, sharedPreferences);
    }

    /**
     * The hint shows until the user dismisses it once.
     */
    private void showHint() {
        // The flag defaults to true, so the hint shows until the snackbar action stores false; the
        // snackbar is indefinite and stays up until then or until it is dismissed.
        if (!sharedPreferences.getBoolean(Constants.Filter.FILTER_SHOW_HINTS, true)) {
            return;
        }
        Snackbar.make(binding.constraintLayoutFilterActivity, R.string.first_message_on_filter_activity, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dismiss_snackbar_filter_activity, v ->
                        sharedPreferences.edit().putBoolean(Constants.Filter.FILTER_SHOW_HINTS, false).apply())
                .show();
    }

    /**
     * A flag filter is switched on or off; a set filter opens a multiple choice of its values.
     */
    private void onFilterClicked(int position) {
        AbstractFilterProperty filter = filters.get(position);
        if (filter instanceof BooleanFilterProperty) {
            BooleanFilterProperty flag = (BooleanFilterProperty) filter;
            // The row icon is drawn from isPropertySet in onBindViewHolder, so saving and then
            // notifying this one row is enough to show the new state.
            flag.setProperty(!flag.isPropertySet());
            flag.saveProperty();
            adapter.notifyItemChanged(position);
        } else if (filter instanceof SetStringFilterProperty) {
            // Filters of any other type ignore the tap.
            chooseValues((SetStringFilterProperty) filter, position);
        }
    }

    private void chooseValues(SetStringFilterProperty filter, int position) {
        // The keys are copied once so that index i in keys, labels and checked names the same
        // value; the order follows the map's key iteration.
        final List<String> keys = new ArrayList<>(filter.getArrayOfValues().keySet());
        final CharSequence[] labels = new CharSequence[keys.size()];
        final boolean[] checked = new boolean[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            labels[i] = filter.getArrayOfValues().get(keys.get(i));
            // A filter with no stored set starts with every box unticked.
            checked[i] = filter.getProperty() != null && filter.getProperty().contains(keys.get(i));
        }

        // Ticking a box only updates the local checked array, so Cancel leaves the stored filter
        // unchanged.
        new AlertDialog.Builder(this)
                .setTitle(filter.getName())
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok_button_filter_activity, (dialog, which) -> {
                    // A new set is stored: the set read from the preferences must not be changed
                    // in place.
                    Set<String> chosen = new HashSet<>();
                    for (int i = 0; i < keys.size(); i++) {
                        if (checked[i]) {
                            chosen.add(keys.get(i));
                        }
                    }
                    // Unticking every box stores an empty set rather than skipping the save.
                    filter.setProperty(chosen);
                    filter.saveProperty();
                    adapter.notifyItemChanged(position);
                })
                .setNegativeButton(R.string.cancel_button_filter_activity, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

        class FilterViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the row's view binding so bind can reach the name, icon and value views
             * without lookups.
             */
            private final FilterListRowBinding row;

            FilterViewHolder(FilterListRowBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterViewHolder(FilterListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            AbstractFilterProperty filter = filters.get(position);
            holder.row.propertyNameFilterListRow.setText(filter.getName());
            holder.row.checkBoxIconFilterListRow.setImageResource(filter.isPropertySet()
                    ? R.drawable.ic_baseline_check_circle_24px
                    : R.drawable.ic_baseline_check_circle_outline_24px);
            // The chosen values are shown under the name only for set filters that have a value;
            // every other row hides the field, so a recycled row never keeps old text.
            if (filter instanceof SetStringFilterProperty && filter.isPropertySet()) {
                holder.row.propertyValueListRow.setVisibility(View.VISIBLE);
                holder.row.propertyValueListRow.setText(((SetStringFilterProperty) filter).getDisplayableProperty());
            } else {
                holder.row.propertyValueListRow.setVisibility(View.GONE);
            }
            // The position is read when the click happens, not when the row was bound, so a row
            // that has since moved reports where it is now.
            holder.row.rootLayout.setOnClickListener(v -> onFilterClicked(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows while no list has been loaded.
            return filters == null ? 0 : filters.size();
        }
    }
}
