package com.zalvario.wama.jobs;

import static com.zalvario.wama.jobs.CustomerJobsTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.HelpActivity;
import com.zalvario.wama.view.SubscriptionActivity;
import com.zalvario.wama.view.help.ContactFragment;
import com.zalvario.wama.view.help.FeedbackFragment;
import com.zalvario.wama.view.pointOfSale.PointOfSaleAddEditActivity;
import com.zalvario.wama.view.web.WebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/** Help, contact, feedback and subscription, started from the drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Main screen opened before each test; the drawer helper and the limit test start their
     * intents from it.
     */
    MainActivity main;
    long companyId;

    @Before
    public void openMain() {
        main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // The first user row's _companyId scopes every repository count and list below.
        companyId = Json.lng(server.get().repository("users").all().get(0), "_companyId");
    }

    @Test
    public void helpEntry_opensItsPageInWebActivity() {
        // The drawer's feedback item is the one that starts HelpActivity, as fromDrawer asserts.
        HelpActivity help = fromDrawer(R.id.nav_feedback, HelpActivity.class);
        ListView list = help.findViewById(R.id.helpListView);
        // The help list fills in later, so the test waits for exactly four entries before clicking
        // a row that must exist.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Position 1 is the FAQ entry, per the title and link checked below; the click only
        // records the started intent, so WebActivity is built from it by hand.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals(help.getString(R.string.help_title_faq), web.getSupportActionBar().getTitle().toString());
        // The shadow WebView records the URL it was asked to load, so the page link is checked
        // without any network access.
        assertEquals(help.getString(R.string.help_link_faq), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void contact_emptyRefusedThenSentAndStored() {
        HelpActivity help = fromDrawer(R.id.nav_feedback, HelpActivity.class);
        // Tab 1 of the help pager holds the contact form.
        ContactFragment contact = tab(help, 1, ContactFragment.class);
        EditText text = contact.getView().findViewById(R.id.contactText);
        // Whitespace-only text counts as empty: the send is refused.
        text.setText("   ");
        shadowOf(help).clickMenuItem(R.id.action_send);
        MainLooper.idleUntil(() -> help.getString(R.string.contact_empty).equals(snackbarText(help)));
        // Zero rows confirm that the refused send stored nothing.
        assertEquals(0, server.get().repository("contactRequests").count(companyId));

        text.setText("The scanner beeps twice");
        shadowOf(help).clickMenuItem(R.id.action_send);
        MainLooper.idleUntil(() -> help.getString(R.string.contact_sent).equals(snackbarText(help)));
        JsonObject stored = server.get().repository("contactRequests").list(companyId).get(0);
        // The admin's login is stored as the sender address.
        assertEquals(BackendStandIn.ADMIN_LOGIN, Json.str(stored, "email"));
        // The message is the typed text followed by a line starting with ---; only that prefix is
        // checked, since more is stored after it.
        assertTrue(Json.str(stored, "message").startsWith("The scanner beeps twice\n---"));
        // The field is cleared after a successful send.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void feedback_emptyRefusedThenTextAndRatingStored() {
        HelpActivity help = fromDrawer(R.id.nav_feedback, HelpActivity.class);
        // Tab 2 holds the feedback form.
        FeedbackFragment feedback = tab(help, 2, FeedbackFragment.class);
        // Sending with no text and no rating set is refused.
        shadowOf(help).clickMenuItem(R.id.action_send);
        MainLooper.idleUntil(() -> help.getString(R.string.feedback_empty).equals(snackbarText(help)));
        assertEquals(0, server.get().repository("feedbacks").count(companyId));

        ((EditText) feedback.getView().findViewById(R.id.feedbackEdit)).setText("Quick to use");
        ((RatingBar) feedback.getView().findViewById(R.id.ratingBar)).setRating(4);
        shadowOf(help).clickMenuItem(R.id.action_send);
        // The stored row is awaited first and the snackbar after it.
        MainLooper.idleUntil(() -> server.get().repository("feedbacks").count(companyId) == 1);
        // The rating of 4 is stored as a float: the text is the typed line, then Rating:4.0, then
        // the --- line.
        assertTrue(Json.str(server.get().repository("feedbacks").list(companyId).get(0), "text").startsWith("Quick to use\nRating:4.0\n---"));
        MainLooper.idleUntil(() -> help.getString(R.string.feedback_sent).equals(snackbarText(help)));
    }

    @Test
    public void subscription_showsFreePlanAndItsLimits() {
        SubscriptionActivity subscription = fromDrawer(R.id.nav_subscription, SubscriptionActivity.class);
        View content = subscription.findViewById(R.id.contentLayout);
        // The content layout is visible only once the plan has loaded, so waiting for VISIBLE
        // avoids reading placeholder values.
        MainLooper.idleUntil(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(subscription.getString(R.string.title_activity_subscription), subscription.getSupportActionBar().getTitle().toString());
        assertEquals(subscription.getString(R.string.plan_free), ((TextView) subscription.findViewById(R.id.planName)).getText().toString());
        // For the free plan the next-payment field is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, subscription.findViewById(R.id.planNextPayment).getVisibility());
        LinearLayout limits = subscription.findViewById(R.id.limitsLayout);
        // one label and one bar a limit: users, points of sale, products, locations, suppliers, sales orders
        assertEquals(12, limits.getChildCount());
        // Child 2 is the second label, points of sale, and it reads used/limit, here 1 of 2.
        assertEquals(subscription.getString(R.string.limit_point_of_sales) + " 1/2", ((TextView) limits.getChildAt(2)).getText().toString());
    }

    @Test
    public void limitError_moreInfoOpensSubscription() {
        server.get().repository("pointOfSales").insert(companyId, Json.object("name", "Second store"));
        PointOfSaleAddEditActivity form = Robolectric.buildActivity(PointOfSaleAddEditActivity.class,
                new Intent(main, PointOfSaleAddEditActivity.class).putExtra("action", "create")).setup().get();
        // An always-true condition just drains pending main-looper work so the form finishes
        // loading.
        MainLooper.idleUntil(() -> true);
        ((TextView) form.findViewById(R.id.name)).setText("Third store");
        form.findViewById(R.id.save_action_button).performClick();
        // The expected snackbar is the limit message formatted with the limit, 2.
        String limit = form.getString(R.string.subscription_limit_pointOfSale_exceeded, "2");
        MainLooper.idleUntil(() -> limit.equals(snackbarText(form)));
        // There are still two rows, so the rejected create stored nothing.
        assertEquals(2, server.get().repository("pointOfSales").count(companyId));

        // The snackbar sits in the window's decor view, so its action button is looked up there;
        // tapping it must start the subscription screen.
        form.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The drawer item as a user taps it, and the screen it starts. */
    private <T extends Activity> T fromDrawer(int item, Class<T> screen) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Calls the activity's own navigation listener, as a tap would, without opening the
        // drawer.
        main.onNavigationItemSelected(drawer.getMenu().findItem(item));
        // The started intent is taken from the shadow and its target class is checked before the
        // screen is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains queued main-thread work so the new screen's start-up tasks have run before the
        // caller inspects it.
        MainLooper.idleUntil(() -> true);
        return activity;
    }

    /** Swipes the help screen to a tab and returns the fragment shown there. */
    private static <F extends Fragment> F tab(AppCompatActivity help, int position, Class<F> type) {
        ((ViewPager) help.findViewById(R.id.viewpager)).setCurrentItem(position);
        // The page's fragment may not be attached right after setCurrentItem, so the test waits
        // until one of the requested type is.
        MainLooper.idleUntil(() -> help.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // Searches every attached fragment, because the list can also hold neighbouring pages.
        for (Fragment f : help.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Reached only if no fragment of that type is attached after the wait; the message names
        // the missing tab type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
