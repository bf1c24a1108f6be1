/*
 * Holds the order summary page's views, each resolved once by id in the protected constructor,
 * with the order status block getting its own binding through DataBindingUtil.bind. Fields are
 * declared block by block, most groups opening with a layout-class field (names ending in
 * Container, RootCl or Cl) followed by the views listed with it. Nothing is observed or bound;
 * callers fill and show each block through these public final references.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;

/**
 * Binding of layout/fragment_hp_order_details_summary: the order summary's blocks (redirection tags, the order
 * status (layout_order_details_order_status, included), refunds, rating, price and payment details, payment call
 * to action, chat, cancel); no variables, nothing bound.
 */
public abstract class FragmentHpOrderDetailsSummaryBinding extends EmptyBindingBase {
    public final LinearLayout redirectionTagsContainer;
    /**
     * The only field that is not a View, typed LayoutOrderDetailsOrderStatusV2Binding, so the
     * order status layout must map to that binding class.
     */
    public final LayoutOrderDetailsOrderStatusV2Binding orderStatusLayout;
    public final LinearLayout refundContainer;
    public final TextView refundTitle;
    public final HPIconTextView refundActionHitv;
    public final LinearLayout refundInstancesContainer;
    public final HPIconTextView refundNudgeHitv;
    public final ConstraintLayout ratingContainer;
    public final HPIconTextView ratingTitleHitv;
    public final HPIconTextView ratingDateHitv;
    public final HPIconTextView ratingFeedbackHitv;
    /**
     * The one HPRatingView field; it is only located here, and its rating value is not set by this
     * binding.
     */
    public final HPRatingView ratingView;
    public final ConstraintLayout priceDetailsContainer;
    public final HPIconTextView priceDetailsHitv;
    public final RecyclerView priceDetailsRv;
    public final HPIconTextView totalLabelHitv;
    public final HPIconTextView totalValueHitv;
    public final ConstraintLayout paymentDetailsRootCl;
    public final HPIconTextView paymentDetailsHitv;
    public final HPIconTextView paymentDetailsCownloadInvoiceHitv;
    public final LinearLayout paymentDetailsLl;
    public final LinearLayout paymentTotalDetailsLl;
    public final ConstraintLayout paymentCtaRootCl;
    public final ConstraintLayout paymentCtaCl;
    public final HPIconTextView paymentCtaHitv;
    public final ConstraintLayout chatCl;
    public final ImageView chatIv;
    public final HPIconTextView chatHeadingHitv;
    public final HPIconTextView chatSubHeadingHitv;
    public final ConstraintLayout cancelOrderRootCl;
    public final HPIconTextView cancelOrderHeadingHitv;
    public final HPIconTextView cancelOrderSubHeadingHitv;
    public final ImageView cancelOrderIv;
    public final HPIconTextView cancelOrderCtaHitv;
    /**
     * The order info, invoice, reorder and saved-total views come after the cancel block in
     * declaration order but are plain lookups like the rest, with no container field of their own.
     */
    public final HPIconTextView orderInfoTitleHitv;
    public final HPIconTextView orderInfoSubtitleHitv;
    public final HPIconTextView invoiceCtaHitv;
    public final HPIconTextView reorderHitv;
    public final HPIconTextView totalValueSavedHitv;

    /**
     * Does not call setRootTag itself, matching the other abstract bindings here, whose Impl
     * subclasses call it after super.
     */
    protected FragmentHpOrderDetailsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup is scoped to root and its subtree; a missing id leaves the field null rather
        // than failing, while a view of the wrong class throws ClassCastException on assignment.
        redirectionTagsContainer = root.findViewById(R.id.redirectionTagsContainer);
        // DataBindingUtil.bind returns the binding already attached to orderStatusLayout if one
        // exists, otherwise it creates one through the mapper; the result is cast to
        // LayoutOrderDetailsOrderStatusV2Binding, so a mapper returning another class throws
        // ClassCastException here.
        orderStatusLayout = DataBindingUtil.bind(root.findViewById(R.id.orderStatusLayout));
        refundContainer = root.findViewById(R.id.refundContainer);
        refundTitle = root.findViewById(R.id.refundTitle);
        refundActionHitv = root.findViewById(R.id.refundActionHitv);
        refundInstancesContainer = root.findViewById(R.id.refundInstancesContainer);
        refundNudgeHitv = root.findViewById(R.id.refundNudgeHitv);
        ratingContainer = root.findViewById(R.id.ratingContainer);
        ratingTitleHitv = root.findViewById(R.id.ratingTitleHitv);
        ratingDateHitv = root.findViewById(R.id.ratingDateHitv);
        ratingFeedbackHitv = root.findViewById(R.id.ratingFeedbackHitv);
        ratingView = root.findViewById(R.id.ratingView);
        priceDetailsContainer = root.findViewById(R.id.priceDetailsContainer);
        priceDetailsHitv = root.findViewById(R.id.priceDetailsHitv);
        // priceDetailsRv is only located; no adapter is attached here.
        priceDetailsRv = root.findViewById(R.id.priceDetailsRv);
        totalLabelHitv = root.findViewById(R.id.totalLabelHitv);
        totalValueHitv = root.findViewById(R.id.totalValueHitv);
        paymentDetailsRootCl = root.findViewById(R.id.paymentDetailsRootCl);
        paymentDetailsHitv = root.findViewById(R.id.paymentDetailsHitv);
        paymentDetailsCownloadInvoiceHitv = root.findViewById(R.id.paymentDetailsCownloadInvoiceHitv);
        paymentDetailsLl = root.findViewById(R.id.paymentDetailsLl);
        paymentTotalDetailsLl = root.findViewById(R.id.paymentTotalDetailsLl);
        paymentCtaRootCl = root.findViewById(R.id.paymentCtaRootCl);
        paymentCtaCl = root.findViewById(R.id.paymentCtaCl);
        paymentCtaHitv = root.findViewById(R.id.paymentCtaHitv);
        chatCl = root.findViewById(R.id.chatCl);
        chatIv = root.findViewById(R.id.chatIv);
        chatHeadingHitv = root.findViewById(R.id.chatHeadingHitv);
        chatSubHeadingHitv = root.findViewById(R.id.chatSubHeadingHitv);
        cancelOrderRootCl = root.findViewById(R.id.cancelOrderRootCl);
        cancelOrderHeadingHitv = root.findViewById(R.id.cancelOrderHeadingHitv);
        cancelOrderSubHeadingHitv = root.findViewById(R.id.cancelOrderSubHeadingHitv);
        cancelOrderIv = root.findViewById(R.id.cancelOrderIv);
        cancelOrderCtaHitv = root.findViewById(R.id.cancelOrderCtaHitv);
        orderInfoTitleHitv = root.findViewById(R.id.orderInfoTitleHitv);
        orderInfoSubtitleHitv = root.findViewById(R.id.orderInfoSubtitleHitv);
        invoiceCtaHitv = root.findViewById(R.id.invoiceCtaHitv);
        reorderHitv = root.findViewById(R.id.reorderHitv);
        // Thirty-nine fields are assigned, all final; dropping any one assignment stops
        // compilation.
        totalValueSavedHitv = root.findViewById(R.id.totalValueSavedHitv);
    }

    /**
     * Returns the abstract type; the mapper chooses the concrete binding for
     * fragment_hp_order_details_summary, and attachToParent decides whether the root joins parent.
     */
    public static FragmentHpOrderDetailsSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details_summary, parent, attachToParent);
    }
}
