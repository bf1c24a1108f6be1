package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/rv_item_hp_cart_expandable_category, as its mapper constructs it: no variables, nothing bound.
 */
public class RvItemHpCartExpandableCategoryBinding extends EmptyBindingBase {
    public RvItemHpCartExpandableCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
