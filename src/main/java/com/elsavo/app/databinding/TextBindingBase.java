package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base of TextBinding (layout/adapter_item_hp_delivery_reason): holds the views the binding maps, as its super call hands them in.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final HPTextView textTv;

    protected TextBindingBase(Object bindingComponent, View root,
            ConstraintLayout container,
            HPTextView textTv) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.textTv = textTv;
    }
}
