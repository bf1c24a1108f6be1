package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_reward_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpRewardV2Binding extends EmptyBindingBase {
    public AdapterItemHpRewardV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
