package com.zalvario.wama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backendstandin.BackendStandIn;

/**
 * Starts the app on this machine: the backend stand-in on 127.0.0.1 (port from -Dwama.port, any
 * free one by default), the app's server setting pointed at it, and the manifest's launcher
 * (WelcomeActivity) under Robolectric. With -Dwama.signIn=true it signs in through the login screen
 * with the stand-in's account. The screen shown is saved as target/start-screen.png.
 * Not a test (the normal run skips it): mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        BackendStandIn server = BackendStandIn.start(Integer.getInteger("wama.port", 0));
        try {
            Constants.SERVER_URL = server.url();
            Constants.PRIVATE_SERVER_URL = server.url() + "/company/{0}";
            System.out.println("Backend stand-in on " + server.url());

            Activity shown = StartChain.launch().get();
            if (Boolean.getBoolean("wama.signIn")) {
                shown.findViewById(R.id.log_in_view_button).performClick();
                LoginActivity login = open(shown, LoginActivity.class);
                ((TextView) login.findViewById(R.id.email)).setText(BackendStandIn.ADMIN_LOGIN);
                ((TextView) login.findViewById(R.id.password)).setText(BackendStandIn.ADMIN_PASSWORD);
                login.findViewById(R.id.email_sign_in_button).performClick();
                shown = open(login, MainActivity.class);
            }
            MainLooper.idleUntil(() -> true);
            save(shown.getWindow().getDecorView(), new File("target", "start-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = StartChain.nextStarted(from);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void save(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
