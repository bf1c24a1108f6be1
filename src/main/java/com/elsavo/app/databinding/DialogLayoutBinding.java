package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/dialog_layout: a dialog of a header, a middle and a footer, which its users look up on the root;
 * no variables, nothing bound.
 */
public class DialogLayoutBinding extends EmptyBindingBase {
    public DialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_layout, parent, attachToParent);
    }
}
