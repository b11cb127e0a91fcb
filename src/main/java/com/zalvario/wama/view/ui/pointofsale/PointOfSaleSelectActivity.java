/*
 * Shows a list of points of sale and returns the one the user picks to the activity that started
 * it. onCreate binds the layout, sets up the toolbar with an Up button, gets the list view model
 * through its factory and feeds each list it emits into the recycler adapter. The activity itself
 * is handed to the adapter as a PointOfSaleClickListener. select puts the chosen item into a
 * result intent under "pointOfSale", sets RESULT_OK and finishes, while Up closes the keyboard and
 * goes back without setting a result.
 */
package com.zalvario.wama.view.ui.pointofsale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityPointOfSaleSelectBinding;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.adapter.PointOfSalePagedAdapter;
import com.zalvario.wama.viewModel.PointOfSaleListViewModel;
import com.zalvario.wama.viewModel.PointOfSaleViewModelFactory;

public class PointOfSaleSelectActivity extends AppCompatActivity implements PointOfSaleClickListener {

    ActivityPointOfSaleSelectBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_point_of_sale_select);

        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is alive.
        b.setLifecycleOwner(this);

        setSupportActionBar(b.toolbar);

        // The action bar is non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        PointOfSaleListViewModel viewModel = new ViewModelProvider(this, new PointOfSaleViewModelFactory(getApplication()))
                .get(PointOfSaleListViewModel.class);

        // The adapter gets this activity, which implements PointOfSaleClickListener.
        PointOfSalePagedAdapter adapter = new PointOfSalePagedAdapter(this);
        b.recyclerView.setHasFixedSize(true);
        b.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        b.recyclerView.addItemDecoration(new DividerItemDecoration(
                PointOfSaleSelectActivity.this,
                1)
        );
        b.recyclerView.setAdapter(adapter);

        b.setViewModel(viewModel);

        // Each list the view model emits replaces the adapter's contents; observing with this
        // activity stops updates once it is destroyed.
        viewModel.getPointOfSales().observe(this, adapter::submitList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow is consumed here by returning true; other items fall through to the
            // superclass.
            case android.R.id.home:
                comeback();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // close keyboard and go back
    private void comeback() {
        KeyboardUtil.closeKeyboard(PointOfSaleSelectActivity.this);
        onBackPressed();
    }

    @Override
    public void select(PointOfSale pos) {
        // Ignores selections that arrive when the activity is not at least started, so no result
        // is set and finish is not called then.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Intent resultIntent = new Intent();

            // The caller reads the chosen point of sale back under the "pointOfSale" key.
            resultIntent.putExtra("pointOfSale", pos);

            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }
}
