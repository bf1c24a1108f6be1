package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_dialog_full_image, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentDialogFullImageBinding extends EmptyBindingBase {
    public FragmentDialogFullImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
