package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_item_tooltip_list_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewItemTooltipListItemBinding extends EmptyBindingBase {
    public ViewItemTooltipListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
