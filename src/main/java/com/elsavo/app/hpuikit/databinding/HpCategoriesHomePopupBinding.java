package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/hp_categories_home_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class HpCategoriesHomePopupBinding extends EmptyBindingBase {
    public HpCategoriesHomePopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
