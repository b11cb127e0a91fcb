package com.zalvario.wama;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wait indicator shown while a request runs: only a spinning progress view on a transparent
 * window, without title, message or buttons. It is a ProgressDialog, so
 * ProgressDialogUtils.dismiss accepts it.
 */
public class TransparentProgressDialog extends ProgressDialog {

    public TransparentProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
    }

    /**
     * Replaces the ProgressDialog's own title and message layout with the spinner alone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
