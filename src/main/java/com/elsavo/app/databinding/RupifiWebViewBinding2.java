package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_rupifi_web_view, as its mapper constructs it: no variables, nothing bound.
 */
public class RupifiWebViewBinding2 extends EmptyBindingBase {
    public RupifiWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
