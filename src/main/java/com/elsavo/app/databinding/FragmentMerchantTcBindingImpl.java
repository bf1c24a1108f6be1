package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_merchant_tc, as its mapper constructs it: its two views, no variables, nothing bound.
 */
public class FragmentMerchantTcBindingImpl extends FragmentMerchantTcBinding {
    public FragmentMerchantTcBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ProgressBar) root.findViewById(R.id.pb_loader),
                (FrameLayout) root.findViewById(R.id.mx_container));
        setRootTag(root);
    }
}
