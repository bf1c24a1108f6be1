/*
 * Abstract base that keeps the 20 views of the order issues page as public final fields, each
 * filled once from the matching constructor argument. A concrete subclass looks the views up in
 * the inflated layout and hands them in. Code that shows the page reaches them only through these
 * fields, so a field the subclass leaves null can fail with a NullPointerException at its first
 * dereference.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of RefundRulesBinding (layout/fragment_hp_order_details_issues): holds the views the binding maps, as its super call hands them in.
 */
public abstract class OrderIssuesBinding extends ViewDataBinding {
    public final MaterialCardView chatDetailsMcv;
    public final HPIconTextView chatHeadingHitv;
    public final HPImageView chatHiv;
    public final HPIconTextView chatSubHeadingHitv;
    public final ConstraintLayout emptyStateCl;
    public final ConstraintLayout footerCl;
    public final ConstraintLayout headerCl;
    public final ConstraintLayout nonEmptyStateCl;
    public final ConstraintLayout refundNotEligibleCl;
    public final HPIconTextView refundNotEligibleSubtitleHitv;
    public final HPIconTextView refundNotEligibleTitleHitv;
    public final ConstraintLayout rulesCl;
    public final RecyclerView rulesRv;
    public final RecyclerView ticketsRv;
    public final HPIconTextView title1Hitv;
    public final HPIconTextView title2Hitv;
    public final HPIconTextView title3Hitv;
    public final HPIconTextView title4Hitv;
    public final HPIconTextView title5Hitv;
    public final HPIconTextView title6Hitv;

    /**
     * Arguments are positional: six ConstraintLayout, ten HPIconTextView and two RecyclerView
     * share types. Passing rulesRv and ticketsRv in swapped order therefore compiles and points
     * each field at the other list's view.
     */
    protected OrderIssuesBinding(Object bindingComponent, View root,
            MaterialCardView chatDetailsMcv,
            HPIconTextView chatHeadingHitv,
            HPImageView chatHiv,
            HPIconTextView chatSubHeadingHitv,
            ConstraintLayout emptyStateCl,
            ConstraintLayout footerCl,
            ConstraintLayout headerCl,
            ConstraintLayout nonEmptyStateCl,
            ConstraintLayout refundNotEligibleCl,
            HPIconTextView refundNotEligibleSubtitleHitv,
            HPIconTextView refundNotEligibleTitleHitv,
            ConstraintLayout rulesCl,
            RecyclerView rulesRv,
            RecyclerView ticketsRv,
            HPIconTextView title1Hitv,
            HPIconTextView title2Hitv,
            HPIconTextView title3Hitv,
            HPIconTextView title4Hitv,
            HPIconTextView title5Hitv,
            HPIconTextView title6Hitv) {
        // 0 observable local fields, so ViewDataBinding registers no change listeners on behalf of
        // this base.
        super(bindingComponent, root, 0);
        // Assignment order does not matter, but every final field must be set here, since Java
        // rejects a constructor that leaves one unassigned.
        this.chatDetailsMcv = chatDetailsMcv;
        this.chatHeadingHitv = chatHeadingHitv;
        this.chatHiv = chatHiv;
        this.chatSubHeadingHitv = chatSubHeadingHitv;
        this.emptyStateCl = emptyStateCl;
        this.footerCl = footerCl;
        this.headerCl = headerCl;
        this.nonEmptyStateCl = nonEmptyStateCl;
        this.refundNotEligibleCl = refundNotEligibleCl;
        this.refundNotEligibleSubtitleHitv = refundNotEligibleSubtitleHitv;
        this.refundNotEligibleTitleHitv = refundNotEligibleTitleHitv;
        this.rulesCl = rulesCl;
        this.rulesRv = rulesRv;
        this.ticketsRv = ticketsRv;
        this.title1Hitv = title1Hitv;
        this.title2Hitv = title2Hitv;
        this.title3Hitv = title3Hitv;
        this.title4Hitv = title4Hitv;
        this.title5Hitv = title5Hitv;
        this.title6Hitv = title6Hitv;
    }
}
