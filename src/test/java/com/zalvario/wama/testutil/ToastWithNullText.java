package com.zalvario.wama.testutil;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast shadow fails on Toast.makeText(context, null, duration), which Android
 * accepts (the text is set later, as BarChartService does): here a null text is an empty one.
 * Registered for every test in robolectric.properties.
 */
@Implements(Toast.class)
public class ToastWithNullText extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
