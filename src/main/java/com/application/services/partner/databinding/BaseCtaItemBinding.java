/*
 * Holds the CTA item's views for a data binding. The subclass passes each view to the constructor,
 * which stores it in a public final field, set once and never replaced. Callers then read the
 * fields directly instead of searching by id.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of CtaItemBinding (layout/layout_hp_text_image_type_2): holds the views the binding maps, as its super call
 * hands them in.
 */
public abstract class BaseCtaItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat bottomLlc;
    public final LinearLayoutCompat outerLayout;
    public final HPImageView iconHiv1;
    public final HPImageView iconHiv2;
    public final ZRoundedImageView iconImage;
    public final ZTextView label1Tv;
    public final ZTextView label2Tv;
    public final HPIconTextView primaryCtaTv;
    public final LinearLayoutCompat rootLlc;
    public final Space spaceBottom;

    /**
     * Views arrive in the same order as the fields. Swapping two of the same type, such as
     * iconHiv1 and iconHiv2 or label1Tv and label2Tv, would still compile but bind each view to
     * the wrong field.
     */
    protected BaseCtaItemBinding(Object bindingComponent, View root,
            LinearLayoutCompat bottomLlc,
            LinearLayoutCompat outerLayout,
            HPImageView iconHiv1,
            HPImageView iconHiv2,
            ZRoundedImageView iconImage,
            ZTextView label1Tv,
            ZTextView label2Tv,
            HPIconTextView primaryCtaTv,
            LinearLayoutCompat rootLlc,
            Space spaceBottom) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no observable
        // field change triggers a rebind through this base.
        super(bindingComponent, root, 0);
        this.bottomLlc = bottomLlc;
        this.outerLayout = outerLayout;
        this.iconHiv1 = iconHiv1;
        this.iconHiv2 = iconHiv2;
        this.iconImage = iconImage;
        this.label1Tv = label1Tv;
        this.label2Tv = label2Tv;
        this.primaryCtaTv = primaryCtaTv;
        this.rootLlc = rootLlc;
        this.spaceBottom = spaceBottom;
    }
}
