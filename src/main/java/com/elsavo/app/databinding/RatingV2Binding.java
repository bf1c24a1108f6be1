package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_rating_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class RatingV2Binding extends EmptyBindingBase {
    public RatingV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
