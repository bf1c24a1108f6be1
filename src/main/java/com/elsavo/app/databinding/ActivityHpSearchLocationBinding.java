package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_search_location, as its mapper constructs it: the search page's views; no variables, nothing bound.
 */
public class ActivityHpSearchLocationBinding extends ActivitySearchLocationBinding {
    public ActivityHpSearchLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
