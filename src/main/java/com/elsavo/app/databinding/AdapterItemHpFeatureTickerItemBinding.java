package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_feature_ticker_item, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpFeatureTickerItemBinding extends EmptyBindingBase {
    public AdapterItemHpFeatureTickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
