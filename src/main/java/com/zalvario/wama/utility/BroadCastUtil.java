package com.zalvario.wama.utility;

import android.app.Activity;
import android.content.Intent;

/**
 * Used to send notifications to every activity when stock entries or the point of sale change
 */
public class BroadCastUtil {

    /**
     * Plain action strings, so receivers must register for exactly these names.
     */
    public static void sendStockEntryChangeEvent(Activity activity) {
        Intent intent = new Intent("productStockEntryUpdated");
        activity.sendBroadcast(intent);
    }

    public static void sendPointOfSaleChangeEvent(Activity activity) {
        Intent intent = new Intent("pointOfSaleUpdated");
        activity.sendBroadcast(intent);
    }
}
