/*
 * Looks up the change-password page's three views once in the constructor and keeps them in final
 * fields. The two static inflate methods hand creation to DataBindingUtil, which goes through the
 * generated mapper to reach that constructor.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_change_password, as its mapper constructs it: the password rules' container and the call to action under them; no variables, nothing bound.
 */
public class FragmentHpChangePasswordBinding extends EmptyBindingBase {
    public final LinearLayout rulesContainer;
    public final FrameLayout ctaLayout;
    public final HPIconTextView ctaButton;

    public FragmentHpChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById searches root and its subtree; an id absent from the inflated layout leaves
        // the field null, and a view of another class throws ClassCastException on assignment.
        rulesContainer = root.findViewById(R.id.rules_container);
        ctaLayout = root.findViewById(R.id.cta_layout);
        ctaButton = root.findViewById(R.id.cta_button);
        setRootTag(root);
    }

    /**
     * A null parent with false means the root is not attached and its layout_ attributes from XML
     * are not applied.
     */
    public static FragmentHpChangePasswordBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_change_password, null, false);
    }

    public static FragmentHpChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_change_password, parent, attachToParent);
    }
}
