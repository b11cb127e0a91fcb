package com.zalvario.wama.model;

/**
 * Items that can be listed in a MultiSpinner: the text shown for the item in the choice dialog
 * and in the spinner summary.
 */
public interface DiplayableInformation {

    String getDisplayableInformation();
}
