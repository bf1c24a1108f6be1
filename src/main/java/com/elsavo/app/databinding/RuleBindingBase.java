package com.elsavo.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base of RuleBinding (layout/layout_password_rule): holds the views the binding maps, as its super call hands them in.
 */
public abstract class RuleBindingBase extends ViewDataBinding {
    public final HPIconTextView ruleHitv;

    protected RuleBindingBase(Object bindingComponent, View root,
            HPIconTextView ruleHitv) {
        super(bindingComponent, root, 0);
        this.ruleHitv = ruleHitv;
    }
}
