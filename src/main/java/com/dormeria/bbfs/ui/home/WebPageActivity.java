/*
 * Loads the URL from the intent into a WebView with JavaScript enabled, and shows the reload view
 * when a load error is reported. onClickReload hides that view and reloads the page. onDestroy
 * unbinds ButterKnife and destroys the WebView before the base class tears down.
 */
package com.dormeria.bbfs.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;

/**
 * Shows the web page whose URL comes as the "id" extra; a failed load offers a reload.
 */
public class WebPageActivity extends BaseUmActivity {
    private WebView mWebView;
    /**
     * Made visible by onReceivedError and set to GONE again by onClickReload.
     */
    private View reload_tv;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        mUnbinder = ButterKnife.bind(this);
        reload_tv = findViewById(R.id.reload_tv);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                reload_tv.setVisibility(View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("id"));
    }

    /**
     * Hides the error view before reloading; a new failure shows it again through onReceivedError.
     */
    public void onClickReload() {
        reload_tv.setVisibility(View.GONE);
        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        // Destroying the WebView frees its resources; it must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
