/*
 * Looks up the header's views by id once, at construction, and keeps each one in a public final
 * field, so later code reads them without searching the view tree again. It is not a data-binding
 * class: nothing here is generated, tagged or observed. The root passed in is both the starting
 * point of every lookup and a field of its own. Guidelines and images are found the same way as
 * the plain views.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * The supplies home's header (the serviceable page's app bar): the drawer button, the title with its picture, the
 * sub-header card with its close action, the cart tabs' slot, the banner pictures placed by two guidelines, the
 * outlet's two lines, and the serviceability search rows; each view looked up in the header's root.
 */
public final class ServiceableHeaderBinding {
    /**
     * Exposed as given; every other field is this view or one of its descendants, found with
     * findViewById.
     */
    public final View root;
    public final View drawerContainer;
    public final ImageView drawerHpiv;
    public final View headerContentContainer;
    public final View headerInfoLayout;
    public final View titleContainer;
    public final TextView titleTv;
    public final ImageView titleImage;
    public final View cardHeader;
    public final View subHeaderContainer;
    public final HPIconTextView subHeaderHitv;
    public final ImageView subHeaderIconIv;
    public final View headerActionView;
    public final View closeCard;
    public final View cartTabWidget;
    public final ImageView bannerImage;
    public final ImageView secondaryBannerImage;
    /**
     * A Guideline is an invisible anchor inside a ConstraintLayout; moving it through its layout
     * params moves every view constrained to it.
     */
    public final Guideline heightGuideline;
    public final Guideline widthGuideline;
    public final TextView primaryIcon;
    public final TextView primaryTextTv;
    public final TextView secondaryTextTv;
    public final View serviceabilitySearch;
    public final View serviceQueryNotFound;

    /**
     * findViewById searches root and all its descendants and returns null when no view has that
     * id, so a view the inflated header lacks leaves its field null instead of raising an error.
     */
    public ServiceableHeaderBinding(View root) {
        this.root = root;
        // The result is cast to the field's type on assignment; a view with the right id but the
        // wrong class throws ClassCastException here, during construction.
        drawerContainer = root.findViewById(R.id.drawer_container);
        drawerHpiv = root.findViewById(R.id.drawer_hpiv);
        headerContentContainer = root.findViewById(R.id.header_content_container);
        headerInfoLayout = root.findViewById(R.id.header_info_layout);
        titleContainer = root.findViewById(R.id.title_container);
        titleTv = root.findViewById(R.id.title_tv);
        titleImage = root.findViewById(R.id.title_image);
        cardHeader = root.findViewById(R.id.card_header);
        subHeaderContainer = root.findViewById(R.id.sub_header_container);
        subHeaderHitv = root.findViewById(R.id.sub_header_hitv);
        subHeaderIconIv = root.findViewById(R.id.sub_header_icon_iv);
        headerActionView = root.findViewById(R.id.header_action_view);
        closeCard = root.findViewById(R.id.close_card);
        cartTabWidget = root.findViewById(R.id.cart_tab_widget);
        bannerImage = root.findViewById(R.id.banner_image);
        secondaryBannerImage = root.findViewById(R.id.secondary_banner_image);
        heightGuideline = root.findViewById(R.id.height_guideline);
        widthGuideline = root.findViewById(R.id.width_guideline);
        primaryIcon = root.findViewById(R.id.primary_icon);
        primaryTextTv = root.findViewById(R.id.primary_text_tv);
        secondaryTextTv = root.findViewById(R.id.secondary_text_tv);
        serviceabilitySearch = root.findViewById(R.id.serviceability_search);
        serviceQueryNotFound = root.findViewById(R.id.service_query_not_found);
    }
}
