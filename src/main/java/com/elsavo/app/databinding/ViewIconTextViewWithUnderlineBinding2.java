package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_icon_text_view_with_underline, as its mapper constructs it (the views of
 * ViewIconTextViewWithUnderlineBinding): no variables, nothing bound.
 */
public class ViewIconTextViewWithUnderlineBinding2 extends ViewIconTextViewWithUnderlineBinding {
    public ViewIconTextViewWithUnderlineBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
