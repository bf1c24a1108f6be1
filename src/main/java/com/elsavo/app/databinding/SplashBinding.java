package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_splash, as its mapper constructs it: no variables, nothing bound.
 */
public class SplashBinding extends EmptyBindingBase {
    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
