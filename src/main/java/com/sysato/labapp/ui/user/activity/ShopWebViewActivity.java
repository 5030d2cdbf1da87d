/*
 * Loads a page in the bound WebView with a progress bar that follows loading, and makes the back
 * key step through the page's history before leaving the activity.
 */
package com.sysato.labapp.ui.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;

/**
 * Web shop page: the "url" extra (a supported device's link) or the shop's front page.
 */
public class ShopWebViewActivity extends SimpleActivity {

    /**
     * Front page of the maker's shop, opened when no link is given.
     */
    static final String SHOP_URL = "https://shop.example/";

    @BindView(R.id.web_base)
    WebView webView;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;

    @Override
    protected int getLayout() {
        return R.layout.view_shop_webview_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.shop_title));
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // case opens SHOP_URL.
        if (TextUtils.isEmpty(url)) {
            url = SHOP_URL;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWebBase.setProgress(newProgress);
                // Progress runs from 0 to 100: at 40 the bar is shown and reads 40, and at 100 it
                // is hidden, coming back when a new page reports less than 100.
                pbWebBase.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first walks the WebView's history: after following two links, two presses return to
        // the first page and a third leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading stops before the activity is torn down, so no page keeps loading for a closed
        // screen.
        webView.stopLoading();
        super.onDestroy();
    }
}
