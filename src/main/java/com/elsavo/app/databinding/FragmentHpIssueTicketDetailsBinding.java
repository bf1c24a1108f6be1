/*
 * Abstract holder for a ticket's detail views. The protected constructor resolves each field by id
 * from root and wraps the cancellation block in its own binding.
 * FragmentHpIssueTicketDetailsBindingImpl is the concrete class; it calls this constructor and
 * then setRootTag. Unlike the listing and order bindings, it declares no static inflate method.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_issue_ticket_details: a ticket's back button, header and card titles, the order's
 * cancellation (refund status) block, the resolution block with its refund mode rows, the items count and list, the
 * pickup date, the total and refund rows, the refund's error, the incident information row and the feedback rows;
 * no variables, nothing bound.
 */
public abstract class FragmentHpIssueTicketDetailsBinding extends EmptyBindingBase {
    public final ImageView backHiv;
    public final HPIconTextView headerTextHptv;
    public final HPIconTextView subHeaderTextHptv;
    public final HPIconTextView title1Hitv;
    public final HPIconTextView title2Hitv;
    /**
     * The only field that is not a View: the cancellation-reason block wrapped in its own binding
     * class.
     */
    public final LayoutIssueCancellationReasonBinding iLLCancellationReason;
    /**
     * Each field reads the R.id with the same spelling as its own name, including the capitalised
     * ones; changing an id in the layout breaks compilation of its lookup line until that line is
     * updated.
     */
    public final View RelativeLayoutResolutionReason;
    public final LinearLayout REVResolution;
    public final HPIconTextView itemsCountHitv;
    public final RecyclerView itemsRv;
    public final HPIconTextView pickupDateHitv;
    public final HPIconTextView totalPriceLabelHitv;
    public final HPIconTextView totalPriceValueHitv;
    public final HPIconTextView refundPriceLabelHitv;
    public final HPIconTextView refundPriceValueHitv;
    public final HPIconTextView refundErrorMsgHitv;
    public final HPIconTextView incidentInfoHitv;
    public final FrameLayout flFeedBack;
    public final RecyclerView feedbackRv;

    protected FragmentHpIssueTicketDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backHiv = root.findViewById(R.id.backHiv);
        headerTextHptv = root.findViewById(R.id.headerTextHptv);
        subHeaderTextHptv = root.findViewById(R.id.subHeaderTextHptv);
        title1Hitv = root.findViewById(R.id.title1Hitv);
        title2Hitv = root.findViewById(R.id.title2Hitv);
        // The findViewById result is handed straight to the LayoutIssueCancellationReasonBinding
        // constructor, so the layout must carry this id for that binding to get a view.
        iLLCancellationReason = new LayoutIssueCancellationReasonBinding(root.findViewById(R.id.iLLCancellationReason));
        RelativeLayoutResolutionReason = root.findViewById(R.id.RelativeLayoutResolutionReason);
        REVResolution = root.findViewById(R.id.REVResolution);
        itemsCountHitv = root.findViewById(R.id.itemsCountHitv);
        itemsRv = root.findViewById(R.id.itemsRv);
        pickupDateHitv = root.findViewById(R.id.pickupDateHitv);
        totalPriceLabelHitv = root.findViewById(R.id.totalPriceLabelHitv);
        totalPriceValueHitv = root.findViewById(R.id.totalPriceValueHitv);
        refundPriceLabelHitv = root.findViewById(R.id.refundPriceLabelHitv);
        refundPriceValueHitv = root.findViewById(R.id.refundPriceValueHitv);
        refundErrorMsgHitv = root.findViewById(R.id.refundErrorMsgHitv);
        incidentInfoHitv = root.findViewById(R.id.incidentInfoHitv);
        flFeedBack = root.findViewById(R.id.flFeedBack);
        // The constructor ends without setRootTag; FragmentHpIssueTicketDetailsBindingImpl calls
        // it after super returns.
        feedbackRv = root.findViewById(R.id.feedbackRv);
    }
}
