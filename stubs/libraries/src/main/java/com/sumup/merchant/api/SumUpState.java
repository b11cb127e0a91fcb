// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: the
// SDK's start-up hook. There is no card reader service to prepare, so it does nothing.
package com.sumup.merchant.api;

import android.content.Context;

public final class SumUpState {

    private SumUpState() {
    }

    public static void init(Context context) {
    }
}
