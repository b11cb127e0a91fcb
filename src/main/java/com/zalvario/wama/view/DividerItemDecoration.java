package com.zalvario.wama.view;

import android.content.Context;

/**
 * A divider between the rows of a list, in the theme's list divider. orientation is
 * LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
