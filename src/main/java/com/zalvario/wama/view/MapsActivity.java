package com.zalvario.wama.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.ViewUtil;

/**
 * Stand-in for the map screen: no map service can be had in this build, so instead of a map it
 * shows the point it is given as plain latitude and longitude fields. LocationDetailActivity and
 * AddressDetailActivity open it (without waiting for a result) with the "latitude" and
 * "longitude" extras (doubles) and a "searchString" extra naming what was looked up, shown as the
 * toolbar subtitle.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_maps);
            getSupportActionBar().setSubtitle(getIntent().getStringExtra("searchString"));
        }

        EditText latitude = findViewById(R.id.latitudeEdit);
        EditText longitude = findViewById(R.id.longitudeEdit);
        latitude.setText(String.valueOf(getIntent().getDoubleExtra("latitude", 0)));
        longitude.setText(String.valueOf(getIntent().getDoubleExtra("longitude", 0)));
        // The callers read nothing back, so the point is only shown.
        ViewUtil.setEditable(latitude, true, false);
        ViewUtil.setEditable(longitude, true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
