package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_nudge, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpNudgeBinding extends EmptyBindingBase {
    public ViewHpNudgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
