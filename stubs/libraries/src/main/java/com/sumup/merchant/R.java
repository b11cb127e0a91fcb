// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: the
// SDK's resource ids. The app reads the snackbar action view's id through it; that view belongs to
// the Material components library, so the id is Material's.
package com.sumup.merchant;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int snackbar_action = com.google.android.material.R.id.snackbar_action;
    }
}
