package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Binding of layout/activity_rupifi_web_view (the credit partner's checkout page), as its activity reads it: the
 * close button, the page and its loading bar.
 */
public abstract class RupifiWebViewBinding extends EmptyBindingBase {
    public final View ivClose;
    public final WebView webView;
    public final View progressBar;

    protected RupifiWebViewBinding(Object bindingComponent, View root, View ivClose, WebView webView, View progressBar) {
        super(bindingComponent, root, VERSION);
        this.ivClose = ivClose;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
