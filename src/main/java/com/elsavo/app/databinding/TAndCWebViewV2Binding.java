package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/t_and_c_web_view_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class TAndCWebViewV2Binding extends EmptyBindingBase {
    public TAndCWebViewV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
