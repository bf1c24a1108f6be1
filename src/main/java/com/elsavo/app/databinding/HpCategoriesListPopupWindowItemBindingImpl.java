package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/hp_categories_list_popup_window_item, as its mapper constructs it: no variables, nothing bound.
 */
public class HpCategoriesListPopupWindowItemBindingImpl extends EmptyBindingBase {
    public HpCategoriesListPopupWindowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
