/*
 * Keeps six views of an add-to-cart item as public final fields. They are filled from the
 * arguments the concrete binding passes to the constructor, not by lookups in this class. The base
 * ViewDataBinding is told that no local fields are observed.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base of AddToCartItemBinding (layout/adapter_item_hp_sampling): holds the views the binding maps, as its super call hands them in.
 */
public abstract class AddToCartItemBindingBase extends ViewDataBinding {
    public final HPAddToCartViewV3 addToCartView;
    public final ConstraintLayout rootCl;
    public final HPMediaView mediaHpmv;
    public final HPIconTextView primaryTextHitv;
    public final HPIconTextView secondaryTextHitv;
    public final HPIconTextView titleHitv;

    /**
     * Stores each argument as given, with no null check, so a null view passed in stays null in
     * its field.
     */
    protected AddToCartItemBindingBase(Object bindingComponent, View root,
            HPAddToCartViewV3 addToCartView,
            ConstraintLayout rootCl,
            HPMediaView mediaHpmv,
            HPIconTextView primaryTextHitv,
            HPIconTextView secondaryTextHitv,
            HPIconTextView titleHitv) {
        // The third argument, 0, is the number of observable local fields the binding tracks.
        super(bindingComponent, root, 0);
        this.addToCartView = addToCartView;
        this.rootCl = rootCl;
        this.mediaHpmv = mediaHpmv;
        this.primaryTextHitv = primaryTextHitv;
        this.secondaryTextHitv = secondaryTextHitv;
        this.titleHitv = titleHitv;
    }
}
