/*
 * Edits the shipping date of a StockTransfer passed in the "stockTransferItem" extra and returns
 * the edited object to the caller. The transfer is held in StockTransferDeliveryDetailsViewModel
 * and bound to the layout, and the activity gives itself to the binding as the listener that opens
 * the date picker. The picker's confirm button writes the chosen day into the transfer. Save
 * returns it under the same key with RESULT_OK, while the up arrow leaves without setting a
 * result.
 */
package com.zalvario.wama.view.stockTransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityStockTransferDeliveryDetailsBinding;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel;
import com.google.android.material.datepicker.MaterialDatePicker;


public class StockTransferDeliveryDetailsActivity extends AppCompatActivity implements StockTransferDeliveryDetailsListener {

    private StockTransferDeliveryDetailsViewModel viewModel;
    private ActivityStockTransferDeliveryDetailsBinding binding;

    /**
     * Built once in onCreate and reused for every showDatePicker call.
     */
    private MaterialDatePicker<Long> datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_transfer_delivery_details);
        binding.setLifecycleOwner(this);
        binding.setListener(this);

        setSupportActionBar(binding.toolbar);

        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        // The picker opens on today's date, given in UTC milliseconds.
        datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        datePicker = datePickerBuilder.build();

        // Only the confirm button updates the date; cancelling or dismissing the picker leaves the
        // transfer unchanged.
        datePicker.addOnPositiveButtonClickListener(this::onDateSelected);

        // Must run after the binding exists, because it attaches the view model to the binding.
        loadDataFromIntent();

    }

    private void loadDataFromIntent() {
        Intent intent = getIntent();
        StockTransfer stockTransfer = intent.getParcelableExtra("stockTransferItem");
        viewModel = new ViewModelProvider(this).get(StockTransferDeliveryDetailsViewModel.class);
        // A view model kept across a rotation already holds the user's edits.
        if (viewModel.getStockTransfer().getValue() == null) {
            viewModel.setStockTransfer(stockTransfer);
        }
        binding.setViewModel(viewModel);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Removes any items already in the menu, so the save menu is not added twice when the menu
        // is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_save, menu);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reuses the launching intent as the result, so the caller reads the edited transfer back
     * under the same "stockTransferItem" key it sent.
     */
    private void save() {
        Intent intent = getIntent();
        intent.putExtra("stockTransferItem", (Parcelable) viewModel.getStockTransfer().getValue());
        setResult(Activity.RESULT_OK, intent);
        // setResult comes before leaving so the result is delivered when the activity finishes.
        comeback();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                comeback();
                break;
            case R.id.action_save:
                save();
                break;
        }
        // Handled items still fall through to the superclass, and ids other than these two only
        // reach the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void comeback() {
        // Closes the soft keyboard before leaving so it does not stay open over the previous
        // screen.
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    @Override
    public void showDatePicker() {
        datePicker.show(getSupportFragmentManager(), datePicker.toString());
    }

    public void onDateSelected(Long selection) {
        // The picked UTC milliseconds are turned into a day and then into a date string. The
        // transfer held by the view model is changed in place rather than replaced, and this
        // assumes the transfer is not null.
        viewModel.getStockTransfer().getValue().setShippingDate(DateTimeUtil.date2String(DateTimeUtil.pickedDay(selection)));
        // Refresh databinding with updated data
        binding.setViewModel(viewModel);
    }

}
