package com.zalvario.wama.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.SettingsToolbarBinding;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.Constants;

import java.util.Arrays;
import java.util.List;

/**
 * The settings screen: a list of preference headers chosen by the role of the current user, each
 * opening one of the preference fragments of this package. The scanner screens open it directly on
 * GeneralPreferenceFragment with EXTRA_SHOW_FRAGMENT and EXTRA_NO_HEADERS. An AppCompat delegate
 * gives it the settings_toolbar as its action bar, so the fragments' menus and Up work as in the
 * other screens.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * The fragments the headers may open; PreferenceActivity refuses any other name.
     */
    private static final List<String> VALID_FRAGMENTS = Arrays.asList(
            GeneralPreferenceFragment.class.getName(),
            WarehousePreferenceFragment.class.getName(),
            EmployeePreferenceFragment.class.getName(),
            NotificationPreferenceFragment.class.getName(),
            ProfilePreferenceFragment.class.getName(),
            PrinterSettingsFragment.class.getName());

    private AppCompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    /**
     * A theme without a window action bar gets the settings toolbar above the preference list.
     */
    private void setupActionBar() {
        if (getDelegate().getSupportActionBar() == null) {
            ViewGroup content = findViewById(android.R.id.content);
            View preferences = content.getChildAt(0);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            SettingsToolbarBinding toolbarBinding = SettingsToolbarBinding.inflate(getLayoutInflater(), column, true);
            if (preferences != null) {
                content.removeView(preferences);
                column.addView(preferences, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getDelegate().setSupportActionBar(toolbarBinding.toolbar);
        }
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_activity_settings);
        }
    }

    /**
     * Roles are checked in the order MainActivity uses for its menus: operator, sales operator,
     * warehouse assistant (given the operator headers, as it has no headers of its own), and
     * anyone else, the administrator, gets all headers.
     */
    @Override
    public void onBuildHeaders(List<Header> target) {
        DatabaseHandler db = new DatabaseHandler(this);
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        UserDTO user = userService.getCurrentUser(this, db);
        db.close();

        int headers = R.xml.pref_headers;
        if (user != null && user.hasRole(Constants.User.Role.OPERATOR)) {
            headers = R.xml.pref_headers_operator;
        } else if (user != null && user.hasRole(Constants.User.Role.SALES_OPERATOR)) {
            headers = R.xml.pref_headers_sales_operator;
        } else if (user != null && user.hasRole(Constants.User.Role.WAREHUOSE_ASSISTANT)) {
            headers = R.xml.pref_headers_operator;
        }
        loadHeadersFromResource(headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return VALID_FRAGMENTS.contains(fragmentName);
    }

    /**
     * Up behaves as Back: from a fragment it returns to the headers, from the headers (or a
     * fragment opened without headers) it leaves the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The AppCompat delegate has to see the activity's life cycle and content calls.

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }
}
