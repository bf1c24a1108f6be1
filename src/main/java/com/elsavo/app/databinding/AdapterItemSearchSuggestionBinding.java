package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_search_suggestion, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemSearchSuggestionBinding extends EmptyBindingBase {
    public AdapterItemSearchSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
