package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/adapter_item_hp_notification_setting, as its mapper constructs it: the row's switch; no variables, nothing bound.
 */
public class AdapterItemHpNotificationSettingBinding extends EmptyBindingBase {
    public final SwitchCompat settingSwitch;

    public AdapterItemHpNotificationSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        settingSwitch = root.findViewById(R.id.setting_switch);
        setRootTag(root);
    }
}
