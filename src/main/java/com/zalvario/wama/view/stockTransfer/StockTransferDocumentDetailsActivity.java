/*
 * Edits the document date and currency of a StockTransfer passed in the "stockTransferItem" extra,
 * with the currency choices taken from the "currencies" extra. The currency list and a
 * StockTransferDocumentDetailsViewModel holding the transfer are bound to the layout, and the
 * activity serves as the listener for currency picks and date-picker requests. Both edits change
 * the transfer object held by the view model in place. Save returns it under the same key with
 * RESULT_OK, while the up arrow leaves without setting a result.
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
import com.zalvario.wama.databinding.ActivityStockTransferDocumentDetailsBinding;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.List;

public class StockTransferDocumentDetailsActivity extends AppCompatActivity implements StockTransferDocumentDetailsListener {

    private StockTransferDocumentDetailsViewModel viewModel;
    private ActivityStockTransferDocumentDetailsBinding binding;

    private MaterialDatePicker<Long> datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_transfer_document_details);
        binding.setLifecycleOwner(this);
        binding.setListener(this);

        setSupportActionBar(binding.toolbar);

        //Build date picker dialog
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        // The picker opens on today's date, given in UTC milliseconds; cancelling it leaves the
        // document date unchanged.
        datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        datePicker = datePickerBuilder.build();
        datePicker.addOnPositiveButtonClickListener(this::onDateSelected);

        loadDataFromIntent();

    }

    private void loadDataFromIntent() {
        Intent intent = getIntent();
        StockTransfer stockTransfer = intent.getParcelableExtra("stockTransferItem");
        // The list is bound before the view model, so the spinner has its entries when the
        // preselected position is applied.
        List<Currency> currencies = intent.getParcelableArrayListExtra("currencies");
        binding.setCurrencies(currencies);


        viewModel = new ViewModelProvider(this).get(StockTransferDocumentDetailsViewModel.class);
        // Preselects the spinner at the transfer's currency. indexOf relies on Currency equality
        // and gives -1 when the currency is not in the list.
        // A view model kept across a rotation already holds the user's edits.
        if (viewModel.getStockTransfer().getValue() == null) {
            // A transfer with no currency skips preselection, so the view model keeps its default
            // position. Example: with currencies [EUR, USD] and a transfer in USD, the position
            // becomes 1.
            if (stockTransfer.getCurrency() != null) {
                viewModel.setSelectedCurrencyPosition(currencies.indexOf(stockTransfer.getCurrency()));
            }
            viewModel.setStockTransfer(stockTransfer);
        }
        binding.setViewModel(viewModel);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_save, menu);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        return super.onCreateOptionsMenu(menu);
    }

    private void save() {
        Intent intent = getIntent();
        // Reuses the launching intent as the result, so the caller reads the edited transfer back
        // under the key it sent.
        intent.putExtra("stockTransferItem", (Parcelable) viewModel.getStockTransfer().getValue());
        setResult(Activity.RESULT_OK, intent);
        comeback();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item skips both actions and goes straight to the superclass.
        if (item != null) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    comeback();
                    break;

                case R.id.action_save:
                    save();
                    break;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onCurrencySelected() {
        // Reads the spinner's current selection when the callback fires, and the cast assumes
        // every spinner item is a Currency. The choice is written into the view model's transfer,
        // which is assumed not to be null.
        Currency currency = (Currency) binding.currencySpinner.getSelectedItem();
        viewModel.getStockTransfer().getValue().setCurrency(currency);
    }

    @Override
    public void showDatePicker() {
        datePicker.show(getSupportFragmentManager(), datePicker.toString());
    }

    public void onDateSelected(Long selection) {
        // Converts the picked UTC milliseconds to a day and then to a date string, and stores it
        // on the transfer held by the view model.
        viewModel.getStockTransfer().getValue().setDocumentDate(DateTimeUtil.date2String(DateTimeUtil.pickedDay(selection)));
        // Refresh databinding with updated data
        binding.setViewModel(viewModel);
    }

}
