/*
 * Shows one page in a WebView with a back arrow and a black title, leaving history navigation to
 * the back key before the screen closes.
 */
package com.hfd.common.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hfd.common.R;
import com.hfd.common.base.BaseActivity;

/**
 * A web page: the extras "title" and "url".
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.common_activity_web;
    }

    @Override
    protected void setView() {
        // setView runs before setData in BaseActivity.onCreate, so webView is set before setData
        // uses it.
        webView = fvbi(R.id.common_web_view);
        setBack();
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title, Color.BLACK);
    }

    @Override
    protected void setData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setClick() {
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
