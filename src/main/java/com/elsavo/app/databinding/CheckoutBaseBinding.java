/*
 * Stores twelve views of the report-issues checkout layout, which a subclass finds and passes to
 * the constructor, so this class does no lookups of its own. It sits directly on ViewDataBinding
 * instead of the shared empty base. It registers no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base of CheckoutBinding (layout/fragment_hp_report_issues): holds the views the binding maps, as its super call hands them in.
 */
public abstract class CheckoutBaseBinding extends ViewDataBinding {
    public final HPImageView backHiv;
    public final ConstraintLayout footerCl;
    public final HPIconTextView headerHitv;
    public final HPIconTextView headerTextHptv;
    public final ConstraintLayout proceedCl;
    public final HPIconTextView proceedHitv;
    public final RecyclerView productsRv;
    public final ConstraintLayout rulesCl;
    public final RecyclerView rulesRv;
    public final HPIconTextView subHeaderRightTextHptv;
    public final HPIconTextView subHeaderTextHptv;
    public final HPIconTextView title3Hitv;

    /**
     * Arguments are positional, and several share a type: six HPIconTextView, three
     * ConstraintLayout and two RecyclerView. Swapping two of the same type still compiles but
     * stores each view under the wrong field. A null argument leaves its field null.
     */
    protected CheckoutBaseBinding(Object bindingComponent, View root,
            HPImageView backHiv,
            ConstraintLayout footerCl,
            HPIconTextView headerHitv,
            HPIconTextView headerTextHptv,
            ConstraintLayout proceedCl,
            HPIconTextView proceedHitv,
            RecyclerView productsRv,
            ConstraintLayout rulesCl,
            RecyclerView rulesRv,
            HPIconTextView subHeaderRightTextHptv,
            HPIconTextView subHeaderTextHptv,
            HPIconTextView title3Hitv) {
        // The third argument is ViewDataBinding's local field count. Zero means the binding has no
        // observable fields to track.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.footerCl = footerCl;
        this.headerHitv = headerHitv;
        this.headerTextHptv = headerTextHptv;
        this.proceedCl = proceedCl;
        this.proceedHitv = proceedHitv;
        this.productsRv = productsRv;
        this.rulesCl = rulesCl;
        this.rulesRv = rulesRv;
        this.subHeaderRightTextHptv = subHeaderRightTextHptv;
        this.subHeaderTextHptv = subHeaderTextHptv;
        this.title3Hitv = title3Hitv;
    }
}
