/*
 * Callback that receives the EditText whose text changed.
 */
package com.zalvario.wama.utility;

import android.widget.EditText;

public interface TextWatcherListener {
    void onTextChanged(EditText editText);
}
