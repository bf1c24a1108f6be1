package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/view_hp_toolbar, as its mapper constructs it: the back button; no variables, nothing bound.
 */
public class ViewHpToolbarBinding extends EmptyBindingBase {
    public final View backButton;

    public ViewHpToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.backButton);
        setRootTag(root);
    }
}
