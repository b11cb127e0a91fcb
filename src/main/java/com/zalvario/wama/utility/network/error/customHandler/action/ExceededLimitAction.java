/*
 * Click listener that opens SubscriptionActivity, building the intent from and starting it with
 * the context of whichever view was clicked.
 */
package com.zalvario.wama.utility.network.error.customHandler.action;

import android.content.Intent;
import android.view.View;

import com.zalvario.wama.view.SubscriptionActivity;

public class ExceededLimitAction implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(view.getContext(), SubscriptionActivity.class);
        view.getContext().startActivity(myIntent);
    }

}
