package com.zalvario.wama.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.WelcomeActivity;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start as a user meets it: the launcher (WelcomeActivity) and, once signed in, the
 * activity the start chain opens (MainActivity, or CountrySelectActivity on a first run).
 */
public final class StartChain {

    private StartChain() {
    }

    /** Signs in through the app's UserService (the tokens the launcher finds). */
    public static void signIn(String login, String password) {
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        boolean[] done = {false, false};
        users.login(RuntimeEnvironment.getApplication(), login, password, null, new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = done[1] = true;
            }

            @Override
            public void onFailure() {
                done[0] = true;
            }
        });
        MainLooper.idleUntil(() -> done[0]);
        if (!done[1]) throw new AssertionError("login refused for " + login);
    }

    /** Starts the launcher; signed in, it goes on by itself to the next screen. */
    public static ActivityController<WelcomeActivity> launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    /** Waits until the activity has started the next screen, and returns that intent. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = {null};
        MainLooper.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in, starts the launcher and opens the main screen it leads to. */
    public static MainActivity openMainScreen(String login, String password) {
        signIn(login, password);
        Intent next = nextStarted(launch().get());
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the start chain opened " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
