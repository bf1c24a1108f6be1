package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_icon_text_view_with_underline, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewIconTextViewWithUnderlineBinding2 extends EmptyBindingBase {
    public ViewIconTextViewWithUnderlineBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
