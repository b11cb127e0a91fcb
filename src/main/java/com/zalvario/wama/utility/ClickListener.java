package com.zalvario.wama.utility;

import android.view.View;

/**
 * Click events listener on a recycler view
 */
public interface ClickListener {
	/**
	 * Both callbacks receive the clicked view and its row position.
	 */
	void onClick(View v, int position);
	void onLongClick(View v,int position);
}
