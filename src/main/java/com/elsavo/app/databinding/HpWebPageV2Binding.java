package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_web_page_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class HpWebPageV2Binding extends EmptyBindingBase {
    public HpWebPageV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
