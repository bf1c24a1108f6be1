package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_submit_review, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpSubmitReviewBinding extends EmptyBindingBase {
    public ViewHpSubmitReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
