package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_debug (the supplies debug page): its toolbar, the server choice (dev or live) and
 * the button under it; no variables, nothing bound.
 */
public class ActivityHpDebugBinding extends EmptyBindingBase {
    public final View toolbar;
    public final RadioGroup environmentGroup;
    public final RadioButton DEV_URL;
    public final RadioButton LIVE_URL;
    public final Button disableGroup;

    public ActivityHpDebugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        toolbar = root.findViewById(R.id.toolbar);
        environmentGroup = root.findViewById(R.id.environment_group);
        DEV_URL = root.findViewById(R.id.dev_url);
        LIVE_URL = root.findViewById(R.id.live_url);
        disableGroup = root.findViewById(R.id.disable_group);
        setRootTag(root);
    }
}
