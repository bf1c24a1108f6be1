/*
 * Holds the order details screen's pager and bottom call-to-action bar, resolved by id in the
 * protected constructor; FragmentHpOrderDetailsBindingImpl completes construction with setRootTag.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_order_details: the order's pages (summary, items, delivery, issues) and the
 * bottom bar's two calls to action; no variables, nothing bound.
 */
public abstract class FragmentHpOrderDetailsBinding extends EmptyBindingBase {
    /**
     * The pager is only located here; its adapter and pages are not set by this binding.
     */
    public final ViewPager2 viewPager;
    public final LinearLayout bottomCtaContainer;
    public final ConstraintLayout primaryCtaLayout;
    public final HPIconTextView primaryCtaHitv;
    public final HPIconTextView secondaryCtaHitv;

    protected FragmentHpOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        viewPager = root.findViewById(R.id.viewPager);
        bottomCtaContainer = root.findViewById(R.id.bottomCtaContainer);
        primaryCtaLayout = root.findViewById(R.id.primaryCtaLayout);
        primaryCtaHitv = root.findViewById(R.id.primaryCtaHitv);
        secondaryCtaHitv = root.findViewById(R.id.secondaryCtaHitv);
    }

    /**
     * The return type is the abstract class; DataBindingUtil builds the concrete binding through
     * the mapper, and attachToParent decides whether the root is added to parent.
     */
    public static FragmentHpOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details, parent, attachToParent);
    }
}
