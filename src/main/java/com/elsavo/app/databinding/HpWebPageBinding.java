/*
 * Holds the web page screen's views as fields, each looked up once by id from the inflated root in
 * the constructor, so callers reach them without searching the view tree again.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_web_page, as its mapper constructs it: no variables, nothing bound.
 */
public class HpWebPageBinding extends EmptyBindingBase {
    public final ImageView backIcon;
    public final TextView titleText;
    public final WebView webView;
    public final View progressLayout;
    public final View bottomCtaLayout;
    public final TextView bottomCtaText;

    public HpWebPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById returns null when no view under the root has the id, so any of these fields
        // can be null if the layout lacks that view.
        backIcon = root.findViewById(R.id.back_icon);
        titleText = root.findViewById(R.id.title_text);
        webView = root.findViewById(R.id.web_view);
        progressLayout = root.findViewById(R.id.progress_layout);
        bottomCtaLayout = root.findViewById(R.id.bottom_cta_layout);
        bottomCtaText = root.findViewById(R.id.bottom_cta_text);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding(root) can
        // return it; it runs only after every field is filled.
        setRootTag(root);
    }
}
