/*
 * Types the web page's back icon and web view, found by id in the constructor before the root is
 * tagged. Nothing in this class loads a page or handles a press on the icon.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_web_page, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpWebPageBindingImpl extends EmptyBindingBase {
    public final ImageView backIcon;
    public final WebView webView;

    public FragmentHpWebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backIcon = root.findViewById(R.id.back_icon);
        webView = root.findViewById(R.id.web_view);
        setRootTag(root);
    }
}
