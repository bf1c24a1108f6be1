/*
 * Keeps ten views of the credit terms and conditions screen in final fields set once in the
 * constructor. A subclass finds the views and hands them in. The class extends ViewDataBinding
 * directly and declares no observable fields, so nothing here reacts to data changes.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base of CreditOnboardBinding (layout/fragment_credit_terms_and_conditions): holds the views the binding maps, as its super call hands them in.
 */
public abstract class CreditOnboardBindingBase extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final HPIconTextView creditOnboardTandcToolbar;
    public final HPIconTextView headingHitv;
    public final AppCompatButton proceedBtn;
    public final HPIconTextView term1;
    public final HPIconTextView term2;
    public final HPIconTextView term3;
    public final HPMediaView termsImg1;
    public final HPMediaView termsImg2;
    public final HPMediaView termsImg3;

    /**
     * Order matters: term1 to term3 and termsImg1 to termsImg3 are runs of the same type. A
     * subclass that passes them out of order still compiles but stores each view under the wrong
     * field.
     */
    protected CreditOnboardBindingBase(Object bindingComponent, View root,
            AppCompatImageView backIcon,
            HPIconTextView creditOnboardTandcToolbar,
            HPIconTextView headingHitv,
            AppCompatButton proceedBtn,
            HPIconTextView term1,
            HPIconTextView term2,
            HPIconTextView term3,
            HPMediaView termsImg1,
            HPMediaView termsImg2,
            HPMediaView termsImg3) {
        // Zero local fields, so the binding observes nothing.
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
        this.creditOnboardTandcToolbar = creditOnboardTandcToolbar;
        this.headingHitv = headingHitv;
        this.proceedBtn = proceedBtn;
        this.term1 = term1;
        this.term2 = term2;
        this.term3 = term3;
        this.termsImg1 = termsImg1;
        this.termsImg2 = termsImg2;
        this.termsImg3 = termsImg3;
    }
}
