package com.zalvario.wama.view.ui.lotnumber;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.LotNumberActivityBinding;
import com.zalvario.wama.utility.hardware.KeyboardUtil;

/**
 * Hosts the lot number list and, on top of it, the detail of the lot number being created or
 * edited.
 */
public class LotNumberActivity extends AppCompatActivity {

    private LotNumberActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LotNumberActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showListToolbar();

        // The detail fragment takes over the action bar with its own toolbar; back on the list,
        // the activity's toolbar is restored.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showListToolbar();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LotNumberFragment())
                    .commitNow();
        }
    }

    private void showListToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_lot_numbers);
        }
        invalidateOptionsMenu();
    }

    /**
     * Shows the detail of a lot number; null opens an empty one to create.
     */
    void showDetail(Long lotNumberId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LotNumberDetailFragment.newInstance(lotNumberId))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtil.closeKeyboard(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
