package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Binding of layout/t_and_c_web_view_v2 (the terms page the sign-up shows in a dialog), as its users read it: the
 * page, its loading bar and the close button.
 */
public abstract class TAndCWebViewV2Binding2 extends EmptyBindingBase {
    public final WebView webView;
    public final ContentLoadingProgressBar progressBar;
    public final View ivClose;

    protected TAndCWebViewV2Binding2(Object bindingComponent, View root, WebView webView,
            ContentLoadingProgressBar progressBar, View ivClose) {
        super(bindingComponent, root, VERSION);
        this.webView = webView;
        this.progressBar = progressBar;
        this.ivClose = ivClose;
    }
}
