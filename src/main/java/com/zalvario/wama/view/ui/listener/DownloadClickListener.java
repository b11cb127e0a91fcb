package com.zalvario.wama.view.ui.listener;

public interface DownloadClickListener {
    /**
     * Invoked when the user taps the download button.
     */
    void download();
}
