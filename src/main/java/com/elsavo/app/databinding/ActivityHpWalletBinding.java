package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_wallet: the container the wallet page is put in; no variables.
 */
public abstract class ActivityHpWalletBinding extends EmptyBindingBase {
    public final FrameLayout fragmentContainer;

    protected ActivityHpWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }
}
