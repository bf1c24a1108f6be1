package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_notification, as its mapper constructs it: the notifications page's back and settings
 * buttons and its list; no variables, nothing bound.
 */
public class ActivityHpNotificationBinding extends EmptyBindingBase {
    public final View backButton;
    public final View settingsButton;
    public final RecyclerView notificationsRv;

    public ActivityHpNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.backButton);
        settingsButton = root.findViewById(R.id.settingsButton);
        notificationsRv = root.findViewById(R.id.notificationsRv);
        setRootTag(root);
    }
}
