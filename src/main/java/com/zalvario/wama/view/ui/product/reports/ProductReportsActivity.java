/*
 * Shows statistics for one product over a chosen date range. onCreate reads the Product parcel
 * from the intent, binds a DashboardViewModel and fills a spinner with preset ranges from
 * DatePickerUtil. Picking a preset turns its start and end dates into strings and asks the
 * ViewModel for stats on that product's id. Picking the fourth entry opens a range picker dialog
 * instead; its result arrives in onDateSet, which sends the same request. startDateString and
 * endDateString hold the range last requested.
 */
package com.zalvario.wama.view.ui.product.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityProductReportsBinding;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.utility.DatePickerUtil;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel;
import com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProductReportsActivity extends AppCompatActivity
        implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener {

    // Objects
    private Product product;

    // ViewModels
    private DashboardViewModel dashboardViewModel;

    // Views
    private ActivityProductReportsBinding binding;
    private AppCompatSpinner dateSpinner;

    // Fields
    private String startDateString;
    private String endDateString;
    private ArrayAdapter<String> dateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_reports);
        binding.setLifecycleOwner(this);

        setSupportActionBar(binding.toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Later stat requests call product.getId(), so the screen depends on a Product parcel
        // under the product key.
        product = getIntent().getParcelableExtra("product");

        dateSpinner = binding.datePickerSpinner;

        DashboardViewModelFactory dashboardViewModelFactory =
                new DashboardViewModelFactory(this.getApplication());
        dashboardViewModel = ViewModelProviders.of(this, dashboardViewModelFactory).get(DashboardViewModel.class);
        binding.setViewModel(dashboardViewModel);

        addDatePickerSpinner();

    }

    private void addDatePickerSpinner() {

        // Preset ranges, looked up below with the spinner position boxed as an Integer key; each
        // value is a map holding startDate and endDate entries.
        Map startEndDateList = DatePickerUtil.getStartEndTimeMap();

        Calendar now = Calendar.getInstance();
        // One dialog instance is built up front at today's date and reused each time the custom
        // option is chosen; this activity receives its onDateSet callback.
        com.borax12.materialdaterangepicker.date.DatePickerDialog simpleDatePickerDialog =
                com.borax12.materialdaterangepicker.date.DatePickerDialog
                        .newInstance(this,
                                now.get(Calendar.YEAR),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.DAY_OF_MONTH));

        // Days after today cannot be picked.
        simpleDatePickerDialog.setMaxDate(now);

        // Spinner labels are built from the same map, and a selected position is used directly as
        // the map key, so label order and keys have to line up.
        List<String> datePickerOptions = DatePickerUtil.getDatePickerOptions(startEndDateList, this);

        dateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, datePickerOptions);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(dateAdapter);

        // A Spinner also reports its initial selection after layout, so the range at position 0 is
        // requested when the screen opens.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The fourth option lets the user pick a custom range
                if(position == 3) {
                    simpleDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                } else {
                    Date startDate = (Date) ((Map) startEndDateList.get(position)).get("startDate");
                    Date endDate = (Date) ((Map) startEndDateList.get(position)).get("endDate");
                    startDateString = DateTimeUtil.date2String(startDate);
                    endDateString = DateTimeUtil.date2String(endDate);
                    dashboardViewModel.getStats(startDateString, endDateString, product.getId());
                    // Setting the ViewModel on the binding again after the request makes the
                    // layout re-read its bound values.
                    binding.setViewModel(dashboardViewModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                comeback();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        this.onBackPressed();
    }

    /**
     * Receives the custom range as separate fields with zero-based months and sends the same stats
     * request as a preset does.
     */
    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view,
                          int yearStart,
                          int monthStart,
                          int dayStart,
                          int yearEnd,
                          int monthEnd,
                          int dayEnd) {

        String string_date_start = "";
        String string_date_end = "";
        Date date_start = null;
        Date date_end = null;

        // Picker months are zero-based
        monthStart++;
        monthEnd++;
        // The pattern has no zero padding, so it accepts strings built below such as year-1-5,
        // where a picked month of 0 became 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

        // If a parse fails, that Date stays null and is still converted and sent; a failure on the
        // end date leaves an already parsed start in place.
        try {
            string_date_start = yearStart + "-" + monthStart + "-" + dayStart;
            date_start = sdf.parse(string_date_start);
            string_date_end = yearEnd + "-" + monthEnd + "-" + dayEnd;
            date_end = sdf.parse(string_date_end);
        } catch (ParseException ignored) {
        }

        startDateString = DateTimeUtil.date2String(date_start);
        endDateString = DateTimeUtil.date2String(date_end);
        dashboardViewModel.getStats(startDateString, endDateString, product.getId());
        binding.setViewModel(dashboardViewModel);
    }
}
