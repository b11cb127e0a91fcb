/*
 * Contract for any item shown in SpinnerArrayAdapter: showString supplies the label displayed for
 * it.
 */
package com.zalvario.wama.view.adapter;

public interface SpinnerPropertyView {
    String showString();
}
