/*
 * Returns a spinner's selected position boxed as an Integer, which is -1 when nothing is selected.
 */
package com.zalvario.wama.utility;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerBindingUtil {

    public Integer getSelectedItemPosition(AppCompatSpinner spinner) {
        return spinner.getSelectedItemPosition();
    }

}
