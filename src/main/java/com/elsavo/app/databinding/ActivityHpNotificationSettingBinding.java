package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_notification_setting, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpNotificationSettingBinding extends EmptyBindingBase {
    public ActivityHpNotificationSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
