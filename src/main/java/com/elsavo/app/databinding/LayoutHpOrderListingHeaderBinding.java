package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.services.partner.R;

/**
 * Views of layout/layout_hp_order_listing_header (included, not data-bound): the orders page's title and description
 * block, its rating button and its notifications button.
 */
public final class LayoutHpOrderListingHeaderBinding {
    public final View root;
    public final View llMain;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final ImageView ivNps;
    public final TextView tvNotification;

    private LayoutHpOrderListingHeaderBinding(View root) {
        this.root = root;
        llMain = root.findViewById(R.id.llMain);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDesc = root.findViewById(R.id.tvDesc);
        ivNps = root.findViewById(R.id.ivNps);
        tvNotification = root.findViewById(R.id.tvNotification);
    }

    public static LayoutHpOrderListingHeaderBinding bind(View root) {
        return new LayoutHpOrderListingHeaderBinding(root);
    }
}
