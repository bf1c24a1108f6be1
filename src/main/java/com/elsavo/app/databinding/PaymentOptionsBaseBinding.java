/*
 * Abstract base holding the ten views of the credit payment page as public final fields, each set
 * once from the constructor argument of the same name. The concrete binding finds the views in its
 * inflated layout and passes them in, and page code then reads them from these fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Base of PaymentOptionsBinding (layout/fragment_hp_credit_payment): holds the views the binding maps, as its super call hands them in.
 */
public abstract class PaymentOptionsBaseBinding extends ViewDataBinding {
    public final HPImageView backHiv;
    public final LinearLayoutCompat bottomContainer;
    public final LinearLayoutCompat containerNeft;
    public final HPIconTextView headerHitv;
    public final View hpPlaceOrderShadow;
    public final HPIconTextView neftOptionHitv;
    public final HPPlaceOrderView payBillHppov;
    public final RecyclerView paymentOptionsRv;
    public final HPRefreshView swipeLayoutSv;
    public final View toolbarStartSpace;

    /**
     * Pairs of parameters share a type (two LinearLayoutCompat, two HPIconTextView and two plain
     * View). Swapping bottomContainer with containerNeft, for one, compiles and crosses the two
     * fields.
     */
    protected PaymentOptionsBaseBinding(Object bindingComponent, View root,
            HPImageView backHiv,
            LinearLayoutCompat bottomContainer,
            LinearLayoutCompat containerNeft,
            HPIconTextView headerHitv,
            View hpPlaceOrderShadow,
            HPIconTextView neftOptionHitv,
            HPPlaceOrderView payBillHppov,
            RecyclerView paymentOptionsRv,
            HPRefreshView swipeLayoutSv,
            View toolbarStartSpace) {
        // The 0 is ViewDataBinding's count of observable local fields; none are tracked here.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.bottomContainer = bottomContainer;
        this.containerNeft = containerNeft;
        this.headerHitv = headerHitv;
        this.hpPlaceOrderShadow = hpPlaceOrderShadow;
        this.neftOptionHitv = neftOptionHitv;
        this.payBillHppov = payBillHppov;
        this.paymentOptionsRv = paymentOptionsRv;
        this.swipeLayoutSv = swipeLayoutSv;
        this.toolbarStartSpace = toolbarStartSpace;
    }
}
