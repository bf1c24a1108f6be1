package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_full_screen_video, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpFullScreenVideoBinding extends EmptyBindingBase {
    public ActivityHpFullScreenVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
