/*
 * Collects the order status card's views into fields so a screen can fill its refund block or its
 * delivery block. The refund block has a title, a subtitle and media; the delivery block has
 * media, a tag, a header, a subheader, a NEFT detail, extra info, a call to action, an image and
 * an OTP card. Every view is looked up once by id in the constructor. None is written here, so the
 * caller decides what each view shows and which block is visible.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding of layout/layout_order_details_order_status_v2, as its mapper constructs it: the order summary's delivery or
 * refund status (the refund's title, subtitle and image; the delivery's image, tag, header, subheader, NEFT detail,
 * call to action, picture and OTP card); no variables, nothing bound.
 */
public class LayoutOrderDetailsOrderStatusV2Binding extends EmptyBindingBase {
    public final View orderStatusRoot;
    public final View refundOrderStatusContainer;
    public final HPIconTextView refundOrderStatusTitleHitv;
    public final HPIconTextView refundOrderStatusSubtitleHitv;
    public final HPMediaView refundOrderStatusImageHpmv;
    public final View deliveryInfoContainer;
    public final HPMediaView orderStatusHpmv;
    public final HPIconTextView orderStatusTagHitv;
    public final HPIconTextView deliveryInfoHeaderHitv;
    public final HPIconTextView deliveryInfoSubHeaderHitv;
    public final HPIconTextView neftDetailHitv;
    public final View additionalInfoView;
    public final HPIconTextView deliveryCtaHitv;
    public final ImageView deliveryImage;
    public final CardView otpCard;
    public final HPIconTextView otpHitv;

    public LayoutOrderDetailsOrderStatusV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // orderStatusRoot is the root itself rather than a lookup, so it is never null and gives
        // callers the whole card.
        orderStatusRoot = root;
        // Each of these lookups is null if the layout lacks that id, since findViewById does not
        // throw.
        refundOrderStatusContainer = root.findViewById(R.id.refundOrderStatusContainer);
        refundOrderStatusTitleHitv = root.findViewById(R.id.refundOrderStatusTitleHitv);
        refundOrderStatusSubtitleHitv = root.findViewById(R.id.refundOrderStatusSubtitleHitv);
        refundOrderStatusImageHpmv = root.findViewById(R.id.refundOrderStatusImageHpmv);
        deliveryInfoContainer = root.findViewById(R.id.deliveryInfoContainer);
        orderStatusHpmv = root.findViewById(R.id.orderStatusHpmv);
        orderStatusTagHitv = root.findViewById(R.id.orderStatusTagHitv);
        deliveryInfoHeaderHitv = root.findViewById(R.id.deliveryInfoHeaderHitv);
        deliveryInfoSubHeaderHitv = root.findViewById(R.id.deliveryInfoSubHeaderHitv);
        neftDetailHitv = root.findViewById(R.id.neftDetailHitv);
        additionalInfoView = root.findViewById(R.id.additionalInfoView);
        deliveryCtaHitv = root.findViewById(R.id.deliveryCtaHitv);
        deliveryImage = root.findViewById(R.id.deliveryImage);
        otpCard = root.findViewById(R.id.otpCard);
        otpHitv = root.findViewById(R.id.otpHitv);
        // The root is tagged only after all sixteen fields are filled.
        setRootTag(root);
    }
}
