/*
 * Shows whether the user is logged in to the SumUp card reader service and lets them log in, open
 * payment settings, log out or open a partner web page. onCreate binds the layout to a
 * SumUpViewModel and to a SumUpPresenter that receives this activity as its View, then
 * checkLoginStatus copies the SDK's login state into the view model. Login results come back
 * through onActivityResult, and both that path and logout re-run checkLoginStatus so the bound UI
 * follows the SDK. A logged-in state is also stored as the CARD_SUMUP flag in the default shared
 * preferences.
 */
package com.zalvario.wama.view.cardReaders.sumUp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivitySumUpIntegrationBinding;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.presenter.SumUpPresenter;
import com.zalvario.wama.viewModel.SumUpViewModel;
import com.sumup.merchant.api.SumUpAPI;
import com.sumup.merchant.api.SumUpLogin;

public class SumUpIntegrationActivity extends AppCompatActivity implements SumUpPresenter.View {

    /**
     * onActivityResult compares against this to handle only the login screen's result, so the
     * settings screen's result is ignored.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    private ActivitySumUpIntegrationBinding mBinding;

    /**
     * Default app preferences, where changeStatusSumUpPreference writes the CARD_SUMUP flag.
     */
    private SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sum_up_integration);
        // The binding needs a lifecycle owner to observe LiveData it references.
        mBinding.setLifecycleOwner(this);
        setSupportActionBar(mBinding.toolbar);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Scoped to this activity, so the same SumUpViewModel instance survives configuration
        // changes.
        SumUpViewModel viewModel = new ViewModelProvider(SumUpIntegrationActivity.this).get(SumUpViewModel.class);
        mBinding.setViewModel(viewModel);

        // Enabled Up navigation
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The presenter holds this activity as its SumUpPresenter.View, so its calls end in the
        // View methods below.
        SumUpPresenter sumUpPresenter = new SumUpPresenter(this);
        mBinding.setPresenter(sumUpPresenter);

        // Must come after setViewModel, because checkLoginStatus reaches the view model through
        // mBinding.getViewModel().
        checkLoginStatus();
    }

    // populate UI
    private void checkLoginStatus() {
        // The logged-out branch only updates the view model; the stored flag is cleared in
        // sumUpLogout, not here.
        if (!SumUpAPI.isLoggedIn()) {
            Log.i("WAMALOG", "Result code: 8");
            Log.i("WAMALOG", "Message: " + "Not logged in");
            mBinding.getViewModel().setIsLoggedIn(false);
        } else {
            Log.i("WAMALOG", "Result code: 1");
            Log.i("WAMALOG",
                    String.format("Currency: %s, Merchant Code: %s",
                            SumUpAPI.getCurrentMerchant().getCurrency().getIsoCode(),
                            SumUpAPI.getCurrentMerchant().getMerchantCode()));
            mBinding.getViewModel().setIsLoggedIn(true);
            // Each check that finds a session rewrites CARD_SUMUP as true.
            changeStatusSumUpPreference(true);
        }
    }

    private void changeStatusSumUpPreference(boolean status) {
        // apply writes in the background without blocking the UI thread.
        sharedPreferences.edit().putBoolean("CARD_SUMUP", status).apply();
    }

    @Override
    public void sumUpLogin() {
        // The SDK login screen reports back to onActivityResult with REQUEST_CODE_LOGIN.
        SumUpLogin sumupLogin = SumUpLogin.builder("YOUR_SUMUP_AFFILIATE_KEY").build();
        SumUpAPI.openLoginActivity(this, sumupLogin, REQUEST_CODE_LOGIN);
    }

    @Override
    public void sumUpSettings(){
        SumUpAPI.openPaymentSettingsActivity(this, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (data != null) {
                Bundle extra = data.getExtras();
                Log.i("WAMALOG", "Result code: " + extra.getInt("smp-result-code"));
                Log.i("WAMALOG", "Message: " + extra.getString("smp-message"));
            }
            // The login state is read from the SDK instead of resultCode, so the UI matches the
            // SDK whether login succeeded or was abandoned; this runs even when no result intent
            // came back.
            checkLoginStatus();
        }
    }

    @Override
    public void sumUpLogout() {
        // Order matters: log out, clear the flag, then re-check so the view model shows the
        // logged-out state.
        SumUpAPI.logout();
        changeStatusSumUpPreference(false);
        checkLoginStatus();
    }

    @Override
    public void sumUpVisitPartnerPage() {
        // The URL comes from a string resource, and ACTION_VIEW hands it to whichever app handles
        // such links.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.sumup_partner_page_url)));
        startActivity(browserIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; super is still called for every item.
        if (item != null && item.getItemId() == android.R.id.home) {
            comeback();
        }
        return super.onOptionsItemSelected(item);
    }

    private void comeback() {
        // Hides the soft keyboard first so it does not stay open over the previous screen.
        KeyboardUtil.closeKeyboard(SumUpIntegrationActivity.this);
        onBackPressed();
    }
}
