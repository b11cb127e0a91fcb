package com.zalvario.wama.view.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.Constants;

import org.springframework.util.StringUtils;

/**
 * Shows a web page inside the app. The page comes in the "webLink" extra and the toolbar title in
 * "webTitle" (HelpFragment passes both). Links followed on the page stay in this view.
 */
public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra(Constants.Intent.WEB_TITLE);
            if (StringUtils.hasText(title)) {
                getSupportActionBar().setTitle(title);
            } else {
                getSupportActionBar().setTitle(R.string.title_activity_web);
            }
        }

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        String link = getIntent().getStringExtra(Constants.Intent.WEB_LINK);
        // Without a link there is nothing to show.
        if (!StringUtils.hasText(link)) {
            finish();
            return;
        }
        webView.loadUrl(link);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back goes to the previous page first, and leaves the screen from the first page.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
