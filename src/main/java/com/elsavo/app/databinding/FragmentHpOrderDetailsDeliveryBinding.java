/*
 * Resolves the delivery page's widget list and chat row by id in the protected constructor. The
 * concrete FragmentHpOrderDetailsDeliveryBindingImpl calls that constructor and then setRootTag,
 * and inflate reaches that class through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_order_details_delivery: the delivery page's widgets and its chat row; no
 * variables, nothing bound.
 */
public abstract class FragmentHpOrderDetailsDeliveryBinding extends EmptyBindingBase {
    /**
     * widgetsRv is only located; no adapter is attached here.
     */
    public final RecyclerView widgetsRv;
    /**
     * chatLayout and the three chat views after it are separate lookups, each null if its id is
     * missing from the layout.
     */
    public final ConstraintLayout chatLayout;
    public final ImageView chatIconIv;
    public final HPIconTextView chatHeadingHitv;
    public final HPIconTextView chatSubHeadingHitv;

    protected FragmentHpOrderDetailsDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        widgetsRv = root.findViewById(R.id.widgetsRv);
        chatLayout = root.findViewById(R.id.chatLayout);
        chatIconIv = root.findViewById(R.id.chatIconIv);
        chatHeadingHitv = root.findViewById(R.id.chatHeadingHitv);
        chatSubHeadingHitv = root.findViewById(R.id.chatSubHeadingHitv);
    }

    /**
     * A null parent with false skips attaching the root and skips applying the root's XML layout
     * params.
     */
    public static FragmentHpOrderDetailsDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details_delivery, parent, attachToParent);
    }
}
