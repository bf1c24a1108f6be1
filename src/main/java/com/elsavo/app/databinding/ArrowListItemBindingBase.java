/*
 * Holds the six views of an arrow list row as public final fields: heading, subheading, tag, tag
 * container, arrow image and separator. They are taken from the constructor arguments that the
 * concrete subclass supplies.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base of ArrowListItemBinding (layout/adapter_item_outlet_item_view): holds the views the binding maps, as its super call hands them in.
 */
public abstract class ArrowListItemBindingBase extends ViewDataBinding {
    public final View bottomSeparator;
    public final HPIconTextView headingHitv;
    public final HPImageView rightArrowHpiv;
    public final HPIconTextView subHeadingHitv;
    public final HPIconTextView tagHitv;
    public final LinearLayoutCompat tagLlc;

    /**
     * Arguments map to fields by position. Swapping two arguments of the same type, such as the
     * three HPIconTextView ones, would compile but put the wrong views in those fields.
     */
    protected ArrowListItemBindingBase(Object bindingComponent, View root,
            View bottomSeparator,
            HPIconTextView headingHitv,
            HPImageView rightArrowHpiv,
            HPIconTextView subHeadingHitv,
            HPIconTextView tagHitv,
            LinearLayoutCompat tagLlc) {
        // Zero observable local fields means the base watches no variables for changes.
        super(bindingComponent, root, 0);
        this.bottomSeparator = bottomSeparator;
        this.headingHitv = headingHitv;
        this.rightArrowHpiv = rightArrowHpiv;
        this.subHeadingHitv = subHeadingHitv;
        this.tagHitv = tagHitv;
        this.tagLlc = tagLlc;
    }
}
