package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/popup_hp_refund_details (an order's refund break-up), as its mapper constructs it: the wrapper
 * its content is sized in, the header, the close and done buttons and the refund rows; no variables, nothing bound.
 */
public class PopupHpRefundDetailsBinding extends EmptyBindingBase {
    public final ConstraintLayout wrapperCl;
    public final HPIconTextView refundDetailsHeaderHitv;
    public final ImageView closeIv;
    public final TextView doneCta;
    public final RecyclerView refundDetailsRv;

    public PopupHpRefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        wrapperCl = root.findViewById(R.id.wrapperCl);
        refundDetailsHeaderHitv = root.findViewById(R.id.refundDetailsHeaderHitv);
        closeIv = root.findViewById(R.id.closeIv);
        doneCta = root.findViewById(R.id.doneCta);
        refundDetailsRv = root.findViewById(R.id.refundDetailsRv);
        setRootTag(root);
    }

    public static PopupHpRefundDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_hp_refund_details, parent, attachToParent);
    }
}
