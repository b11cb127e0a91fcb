package com.zalvario.wama;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Common base of the barcode scanner screens: their tool bar, whose Up button goes back the way
 * the Back button does, so each scanner's onBackPressed (which stops its camera) runs for both.
 */
public abstract class BaseScannerActivity extends AppCompatActivity {

    /**
     * Takes the layout's tool bar (R.id.toolbar), when it has one, as the action bar and shows
     * its Up button. Call it after setContentView.
     */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
