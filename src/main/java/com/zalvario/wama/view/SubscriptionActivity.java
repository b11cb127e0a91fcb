/*
 * Shows the user's active subscription. On creation the activity looks up the subscription
 * service, shows a loading bar and asks for the active subscription asynchronously. On success the
 * callback hides the loader, fills in the plan name, price and next payment date, and adds a label
 * and a horizontal progress bar for each usage limit. On failure it hides the loader and shows an
 * error snackbar built by the network error handler. The web-link button opens the subscription
 * page in an external viewer, and the toolbar's home item acts as back.
 */
package com.zalvario.wama.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.LimitSubscription;
import com.zalvario.wama.model.PricePlan;
import com.zalvario.wama.model.Subscription;
import com.zalvario.wama.model.enumeration.PlanType;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.SubscriptionService;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.CurrencyUtil;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Collection;

public class SubscriptionActivity extends AppCompatActivity {

    private static final String URL_WEB_SUBSCRIPTION = "https://web.stockapp.example#/subscription-info";

    private SubscriptionService subscriptionService;
    private ProgressBar loadingBar;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout contentLayout;
    private Button btnWebLink;
    /**
     * Holds the error snackbar that the failure branch builds and then shows.
     */
    private Snackbar snackbar;
    private TextView planName;
    private TextView planPrice;
    private TextView planNextPayment;
    private LinearLayout limitsLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        planName = (TextView) findViewById(R.id.planName);
        planPrice = (TextView) findViewById(R.id.planPrice);
        planNextPayment = (TextView) findViewById(R.id.planNextPayment);
        loadingBar = (ProgressBar) findViewById(R.id.progressbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        limitsLayout = (LinearLayout) findViewById(R.id.limitsLayout);
        btnWebLink = (Button) findViewById(R.id.btnWebLink);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        btnWebLink.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(URL_WEB_SUBSCRIPTION)));
        });

        // The service is fetched by its string key and cast, so the object registered under this
        // key has to be a SubscriptionService.
        this.subscriptionService = (SubscriptionService) ServiceLocator.getService("SubscriptionService");
        // The loader stays visible until one of the callback branches hides it; the content layout
        // is made visible only on success.
        loadingBar.setVisibility(View.VISIBLE);

        this.subscriptionService.findActive(this, new Callback<Subscription>() {
            @Override
            public void onSuccess(Subscription data) {
                loadingBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                sendPlanUserPropertyToFirebase(data);
                // Typed plans get a localized name; plans without a type fall back to their raw
                // code.
                planName.setText(data.getPlan().getType() != null ? getPlanNameLocalised(data) : data.getPlan().getCode());
                // Only the first price plan from the plan's collection is shown, in that
                // collection's iteration order.
                PricePlan pricePlan = data.getPlan().getPricePlans().iterator().next();
                // The currency string is joined directly to the value, and toPlainString keeps the
                // value out of exponent notation.
                planPrice.setText(getString(R.string.plan_current_price, CurrencyUtil.getCurrencyString(pricePlan.getCurrency())
                        + pricePlan.getValue().toPlainString()));
                // compareTo is used rather than equals, so a zero of any scale (0 or 0.00) counts
                // as free and hides the next-payment line. INVISIBLE still keeps the line's space
                // in the layout.
                planNextPayment.setVisibility(pricePlan.getValue().compareTo(BigDecimal.ZERO) == 0 ? View.INVISIBLE : View.VISIBLE);
                // The expiry is formatted as day, abbreviated month, then full year.
                planNextPayment.setText(getString(R.string.plan_next_payment, DateTimeUtil.format(data.getValidityExpireTime(),"d MMM yyyy")));
                Collection<LimitSubscription> limitSubscription = data.getLimitSubscriptions();
                // Each limit appends two views in order, label then bar, so limitsLayout
                // alternates text and progress rows.
                for (LimitSubscription limit : limitSubscription) {
                    TextView text = createTextView(limit);
                    LinearLayout.LayoutParams layoutParameters = getLimitTextLayoutParameters();
                    limitsLayout.addView(text, layoutParameters);
                    ProgressBar progressBar = createProgressBar(limit);
                    LinearLayout.LayoutParams layoutParametersProgressBar = getProgressBarLayoutParameters();
                    limitsLayout.addView(progressBar, layoutParametersProgressBar);
                }
            }

            @Override
            public void onFailure() {
                loadingBar.setVisibility(View.GONE);
                try {
                    // The handler builds the snackbar against coordinatorLayout. If it throws
                    // ActivityNotValidException, nothing is shown and only an error is logged.
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, SubscriptionActivity.this, null);
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Records the plan type's code as the analytics user property "plan".
     */
    private void sendPlanUserPropertyToFirebase(Subscription data) {
        // Plans without a type are shown by code only and carry no property
        if (data.getPlan().getType() != null) {
            mFirebaseAnalytics.setUserProperty("plan", data.getPlan().getType().getCode());
        }
    }

    /**
     * Maps each known PlanType to its string resource, and any other value gets a fixed
     * untranslated text. Callers check the type for null first, because a switch on a null enum
     * throws NullPointerException.
     */
    private String getPlanNameLocalised(Subscription subscription) {
        PlanType type = subscription.getPlan().getType();
        switch (type) {
            case FREE:
                return getString(R.string.plan_free);
            case BASIC:
                return getString(R.string.plan_basic);
            case STANDARD:
                return getString(R.string.plan_standard);
            case MEDIUM:
                return getString(R.string.plan_medium);
            case ADVANCED:
                return getString(R.string.plan_advanced);
            default:
                return "PLAN NOT FOUND";
        }
    }

    /**
     * The 40-pixel top margin separates each limit block from the previous bar. The 5-pixel bottom
     * margin keeps the label close to its own bar.
     */
    private LinearLayout.LayoutParams getLimitTextLayoutParameters() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 5;
        layoutParams.topMargin = 40;
        return layoutParams;
    }

    /**
     * Bars span the full width of limitsLayout.
     */
    private LinearLayout.LayoutParams getProgressBarLayoutParameters() {
        LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        return layoutParameters;
    }

    /**
     * The label reads the name, a space, then used/allowed. For example, 12 items used out of a
     * limit of 50 gives "<name> 12/50". A generated id keeps each dynamic view distinct.
     */
    private TextView createTextView(LimitSubscription limitSubscription) {
        TextView rowTextView = new TextView(this);
        rowTextView.setId(ViewCompat.generateViewId());
        rowTextView.setText(getLimitName(limitSubscription) + " " + limitSubscription.getCurrentNumberOfItems() + "/" + limitSubscription.getValue());
        return rowTextView;
    }

    /**
     * Looks up a string resource id for the limit code; codes without an entry are shown as the
     * raw code.
     */
    private String getLimitName(LimitSubscription limitSubscription) {
        Integer value = Constants.LimitTranslator.mapCodeTranslator.get(limitSubscription.getName());
        return value != null ? getString(value) : limitSubscription.getName();
    }

    /**
     * Builds a horizontal, determinate bar whose maximum is the limit value and whose progress is
     * the current item count.
     */
    private ProgressBar createProgressBar(LimitSubscription limit) {
        ProgressBar progressBar = new ProgressBar(
                this,
                null,
                android.R.attr.progressBarStyleHorizontal);
        int max = Integer.valueOf(limit.getValue());
        int progress = limit.getCurrentNumberOfItems();
        progressBar.setId(ViewCompat.generateViewId());
        progressBar.setMax(max);
        progressBar.setIndeterminate(false);
        progressBar.setPadding(0, 0, 20, 0);
        progressBar.setMinimumWidth(200);
        progressBar.setProgress(progress);
        // The tint starts green and is replaced with red once the limit is reached or exceeded.
        // For example, 50/50 and 51/50 are red, while 49/50 stays green.
        progressBar.getProgressDrawable().setColorFilter(0xFF4CAF50, PorterDuff.Mode.SRC_IN);
        if (progress >= max) {
            progressBar.getProgressDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_IN);
        }
        return progressBar;
    }

    /**
     * Home, the up arrow enabled in onCreate, acts as back, and the call still passes on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
