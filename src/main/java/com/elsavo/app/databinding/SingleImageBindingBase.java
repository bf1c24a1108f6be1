package com.elsavo.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base of SingleImageBinding (layout/fragment_hp_intro): holds the views the binding maps, as its super call hands them in.
 */
public abstract class SingleImageBindingBase extends ViewDataBinding {
    public final HPImageView imageView;

    protected SingleImageBindingBase(Object bindingComponent, View root,
            HPImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
