/*
 * Holds the eight views of a document-choice bottom sheet as public final fields, all supplied by
 * the concrete binding through the constructor; this base only stores them. Callers reach the
 * list, card, button, heading and layouts through these references without searching the tree.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of BottomSheetBinding (layout/bottom_sheet_hp_choose_doc): holds the views the binding maps, as its super call hands them in.
 */
public abstract class BottomSheetBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout contentCl;
    public final HPImageView crossHiv;
    public final MaterialCardView dataMcv;
    public final RecyclerView dataRv;
    public final HPIconTextView headingHitv;
    public final MaterialButton primaryCtaMb;
    public final View transparentTopView;

    /**
     * Parameter order must match the subclass's call. The container and contentCl parameters share
     * a type, so swapping them compiles but puts the wrong layout in each field.
     */
    protected BottomSheetBindingBase(Object bindingComponent, View root,
            ConstraintLayout container,
            ConstraintLayout contentCl,
            HPImageView crossHiv,
            MaterialCardView dataMcv,
            RecyclerView dataRv,
            HPIconTextView headingHitv,
            MaterialButton primaryCtaMb,
            View transparentTopView) {
        // The base is told there are 0 observable local fields, so it watches no variables for
        // changes.
        super(bindingComponent, root, 0);
        this.container = container;
        this.contentCl = contentCl;
        this.crossHiv = crossHiv;
        this.dataMcv = dataMcv;
        this.dataRv = dataRv;
        this.headingHitv = headingHitv;
        this.primaryCtaMb = primaryCtaMb;
        this.transparentTopView = transparentTopView;
    }
}
