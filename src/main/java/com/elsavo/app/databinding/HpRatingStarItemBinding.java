package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_rating_star, as its mapper constructs it: no variables, nothing bound.
 */
public class HpRatingStarItemBinding extends EmptyBindingBase {
    public HpRatingStarItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
