package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base of RatingBinding (layout/layout_hp_nps_item): holds the views the binding maps, as its super call hands them in.
 */
public abstract class RatingBindingBase extends ViewDataBinding {
    public final HPIconTextView ratingHitv;
    public final HPMediaView ratingHmv;
    public final ConstraintLayout rootLayout;

    protected RatingBindingBase(Object bindingComponent, View root,
            HPIconTextView ratingHitv,
            HPMediaView ratingHmv,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.ratingHitv = ratingHitv;
        this.ratingHmv = ratingHmv;
        this.rootLayout = rootLayout;
    }
}
