package com.zalvario.wama;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.utility.Constants;

/**
 * The application object. It holds the point-of-sale cart, which CartRestoralServiceImpl saves and
 * restores, so the cart outlives the sale screens. On start it publishes the build's version to
 * Constants and starts Firebase (messaging, analytics, crash reports) from the configuration in the
 * resources.
 */
public class WAMAApplication extends Application {

    /**
     * Null until a cart is saved and again after it is removed.
     */
    private SaleOrder saleOrder;

    @Override
    public void onCreate() {
        super.onCreate();
        Constants.setVersionName(BuildConfig.VERSION_NAME);
        Constants.setVersionCode(String.valueOf(BuildConfig.VERSION_CODE));
        FirebaseApp.initializeApp(this);
    }

    public SaleOrder getSaleOrder() {
        return saleOrder;
    }

    public void setSaleOrder(SaleOrder saleOrder) {
        this.saleOrder = saleOrder;
    }
}
