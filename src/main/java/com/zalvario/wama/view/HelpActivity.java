package com.zalvario.wama.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.R;
import com.zalvario.wama.view.help.ContactFragment;
import com.zalvario.wama.view.help.FeedbackFragment;
import com.zalvario.wama.view.help.HelpFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Help, contact and feedback as three tabs (opened from the drawer's feedback item). HelpFragment
 * and ContactFragment require their host to implement their interaction listeners.
 */
public class HelpActivity extends AppCompatActivity implements HelpFragment.OnHelpFragmentInteractionListener,
        ContactFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_help);
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter is set before the tabs are attached, so the tabs take their titles from it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HelpFragment.newInstance(), getString(R.string.help_tab_title));
        adapter.addFragment(new ContactFragment(), getString(R.string.contact_tab_title));
        adapter.addFragment(new FeedbackFragment(), getString(R.string.feedback_tab_title));
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // HelpFragment opens its pages itself; nothing to do here.
    }

    @Override
    public void onContactFragmentInteraction(Uri uri) {
        // ContactFragment sends its request itself; nothing to do here.
    }
}
