/*
 * Abstract base that holds the 19 views of one credit plan card as public final fields, filled
 * once from the constructor with views the concrete binding found in its inflated layout. Fields
 * are final, so a recycled card keeps the same view objects and only their contents change.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of PlanItemBinding (layout/adapter_item_hp_select_credit_plan): holds the views the binding maps, as its super call hands them in.
 */
public abstract class PlanItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout cardHeaderLyt;
    public final ConstraintLayout ctlServiceFees;
    public final HPTextView image1TextHeading;
    public final HPTextView image1TextSubHeading;
    public final HPTextView image2TextHeading;
    public final HPTextView image2TextSubHeading;
    public final HPTextView image3TextHeading;
    public final HPTextView image3TextSubHeading;
    public final HPMediaView imgPlanHeaderImage;
    public final MaterialCardView planContainerCard;
    public final ConstraintLayout planDetailFooterLyt;
    public final HPIconTextView planFooterText1;
    public final HPIconTextView planFooterText2;
    public final HPIconTextView planFooterText3;
    public final HPTextView planHeadingHtv;
    public final RadioButton planRb;
    public final HPTextView planSubHeadingHtv;
    public final View separator;
    public final HPIconTextView serviceFeeHitv;

    /**
     * Of the 19 parameters, eight are HPTextView, four HPIconTextView and three ConstraintLayout,
     * all passed by position. The image texts alternate heading and subheading for images 1 to 3,
     * so a caller that passes all headings first would set image1TextSubHeading to image2's
     * heading view.
     */
    protected PlanItemBindingBase(Object bindingComponent, View root,
            ConstraintLayout cardHeaderLyt,
            ConstraintLayout ctlServiceFees,
            HPTextView image1TextHeading,
            HPTextView image1TextSubHeading,
            HPTextView image2TextHeading,
            HPTextView image2TextSubHeading,
            HPTextView image3TextHeading,
            HPTextView image3TextSubHeading,
            HPMediaView imgPlanHeaderImage,
            MaterialCardView planContainerCard,
            ConstraintLayout planDetailFooterLyt,
            HPIconTextView planFooterText1,
            HPIconTextView planFooterText2,
            HPIconTextView planFooterText3,
            HPTextView planHeadingHtv,
            RadioButton planRb,
            HPTextView planSubHeadingHtv,
            View separator,
            HPIconTextView serviceFeeHitv) {
        // 0 observable local fields, so ViewDataBinding registers no change tracking for this
        // base.
        super(bindingComponent, root, 0);
        this.cardHeaderLyt = cardHeaderLyt;
        this.ctlServiceFees = ctlServiceFees;
        this.image1TextHeading = image1TextHeading;
        this.image1TextSubHeading = image1TextSubHeading;
        this.image2TextHeading = image2TextHeading;
        this.image2TextSubHeading = image2TextSubHeading;
        this.image3TextHeading = image3TextHeading;
        this.image3TextSubHeading = image3TextSubHeading;
        this.imgPlanHeaderImage = imgPlanHeaderImage;
        this.planContainerCard = planContainerCard;
        this.planDetailFooterLyt = planDetailFooterLyt;
        this.planFooterText1 = planFooterText1;
        this.planFooterText2 = planFooterText2;
        this.planFooterText3 = planFooterText3;
        this.planHeadingHtv = planHeadingHtv;
        // planRb is a plain RadioButton held per card; nothing here groups it with other cards'
        // buttons in a RadioGroup.
        this.planRb = planRb;
        this.planSubHeadingHtv = planSubHeadingHtv;
        // separator is typed as plain View, so only View methods are available on it without a
        // cast.
        this.separator = separator;
        this.serviceFeeHitv = serviceFeeHitv;
    }
}
