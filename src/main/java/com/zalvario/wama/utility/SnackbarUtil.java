/*
 * Creates styled Material snackbars and tracks the most recent one in a static field. Each make
 * variant first dismisses the tracked snackbar, creates a new one, then passes it to getSnackbar,
 * which adds an optional icon and bold text. The error, warning and success variants then recolor
 * the background and bold the action button. A separate helper checks network responses for a
 * subscription-limit marker.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    private static SnackbarUtil mInstance;
    private static Snackbar mSnackBar;
    /**
     * Lazily creates one shared instance on the first call.
     */
    public static SnackbarUtil getInstance() {
        if (mInstance == null) {
           mInstance = new SnackbarUtil();
        }
        return mInstance;
    }

    public static void hideSnackBar() {
        if(mSnackBar != null) mSnackBar.dismiss();
    }

    /**
     * Dismisses the given snackbar and leaves the tracked one untouched.
     */
    public static void hideSnackBar(Snackbar snackbar){
        if(snackbar!=null) snackbar.dismiss();
    }

    /**
     * make already dismisses the previous snackbar, so this variant has no hideSnackBar call of
     * its own.
     */
    public static Snackbar makeError(View view, Context context, String text, int duration, boolean bold, Integer icon) {
        mSnackBar= make(view, context, text, duration, bold, icon);
        return getSnackbarError(context, mSnackBar);
    }

    public static Snackbar makeError(View view, Context context, int textId, int duration, boolean bold, Integer icon) {
        hideSnackBar();
        mSnackBar= make(view, context, textId, duration, bold, icon);
       return getSnackbarError(context, mSnackBar);
    }

    private static Snackbar getSnackbarError(Context context,Snackbar snackbar) {
        // Context.getColor exists only from API 23, so older versions resolve the same color
        // through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackbar.getView().setBackgroundColor(context.getColor(R.color.offline));
        } else {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.offline));
        }
        snackbar.setActionTextColor(Color.YELLOW);
        // Only the action button is made bold here. The message text is made bold by getSnackbar
        // when bold is set.
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        return snackbar;
    }

    public static Snackbar makeWarning(View view, Context context, int textId, int duration, boolean bold, Integer icon) {
        mSnackBar=make(view, context, textId, duration, bold, icon);
        mSnackBar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.warning));
        TextView textView = mSnackBar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            return mSnackBar;
    }

    public static Snackbar makeSuccess(View view, Context context, String text, int duration, boolean bold, Integer icon) {
        mSnackBar=make(view, context, text, duration, bold,  icon);
        mSnackBar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.success));
        TextView textView = mSnackBar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        return mSnackBar;
    }

    public static Snackbar make(View view, Context context, int textId, int duration, boolean bold, Integer icon) {
        hideSnackBar();
        mSnackBar=Snackbar.make(view, context.getString(textId), duration);
        return getSnackbar(context, bold, icon, mSnackBar);
    }

    public static Snackbar make(View view, Context context, String text, int duration, boolean bold, Integer icon) {
        hideSnackBar();
        mSnackBar=Snackbar.make(view, text, duration);
        return getSnackbar(context, bold, icon, mSnackBar);
    }


    public static Snackbar makeSimple(View view, int textId, int duration, boolean bold, Integer icon) {
        hideSnackBar();
        mSnackBar=Snackbar.make(view, view.getContext().getString(textId), duration);
        return getSnackbar(view.getContext(), bold, icon, mSnackBar);
    }

    /**
     * The parameter shadows the static field, so this styles exactly the snackbar passed in. The
     * icon is a drawable resource ID drawn to the left of the message with a fixed padding, and
     * null adds no icon.
     */
    private static Snackbar getSnackbar(Context context, boolean bold, Integer icon, Snackbar mSnackBar) {
        android.widget.TextView mainTextView =
                mSnackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (icon != null) {
            mainTextView.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, icon),
                    null, null, null);
            mainTextView.setCompoundDrawablePadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        }
        if (bold) {
            mainTextView.setTypeface(mainTextView.getTypeface(), Typeface.BOLD);
        }
        return mSnackBar;
    }

    public static boolean isLimitReached(NetworkResponse response) {
        // Decodes the body with the platform default charset and looks for the
        // "subscription.error" text. A null response or a null body gives false.
        return (response != null) && (response.data != null) && (new String(response.data).contains("subscription.error"));
    }
}
