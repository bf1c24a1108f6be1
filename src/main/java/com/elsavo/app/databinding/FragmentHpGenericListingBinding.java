/*
 * Abstract holder for the listing page's views. Its constructor resolves every field by id from
 * root and builds the sampling block's own binding from that block's root, and the concrete
 * FragmentHpGenericListingBindingImpl calls setRootTag after this constructor finishes. Only the
 * three-argument inflate exists, and it goes through DataBindingUtil so the generated mapper picks
 * the concrete class. Fields are final and public, so callers read and change the views directly;
 * nothing here observes data.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/fragment_hp_generic_listing (the listing page): its app bar with the title and cart button, the offer banners with
 * their page count, the filter bar, the sampling block, the media banner, the product list under its pull-to-refresh,
 * the invalid-state panel and the rows under it; no variables, nothing bound.
 */
public abstract class FragmentHpGenericListingBinding extends EmptyBindingBase {
    /**
     * appBar, mediaBannerContainer and invalidStateContainer are typed as View, so any call
     * specific to their layout class needs a cast by the caller.
     */
    public final View appBar;
    public final HPIconTextView titleHitv;
    public final MaterialCardView cvCart;
    public final ImageView ivCart;
    public final MaterialCardView cvCartCount;
    public final HPIconTextView tvCartCount;
    public final RecyclerView rvMainBanner;
    public final TextView tvPageIndicator;
    public final RecyclerView rvTopWidgets;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvListing;
    public final RecyclerView rvBottomWidgets;
    public final ListingSamplingBinding samplingLayout;
    public final View mediaBannerContainer;
    public final ImageView mediaBannerImage;
    public final ImageView mediaBannerSecondaryImage;
    public final HPIconTextView mediaBannerTitle;
    public final HPIconTextView mediaBannerSubtitle;
    public final View invalidStateContainer;
    public final ImageView invalidStateImage;
    public final TextView invalidStateTitle;
    public final TextView invalidStateSubtitle;
    public final HPIconTextView invalidStateCta;

    /**
     * Protected: only subclasses construct it, and it does not call setRootTag, leaving that to
     * the subclass.
     */
    protected FragmentHpGenericListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        appBar = root.findViewById(R.id.app_bar);
        titleHitv = root.findViewById(R.id.title_hitv);
        cvCart = root.findViewById(R.id.cv_cart);
        ivCart = root.findViewById(R.id.iv_cart);
        cvCartCount = root.findViewById(R.id.cv_cart_count);
        tvCartCount = root.findViewById(R.id.tv_cart_count);
        rvMainBanner = root.findViewById(R.id.rv_main_banner);
        tvPageIndicator = root.findViewById(R.id.tv_page_indicator);
        rvTopWidgets = root.findViewById(R.id.rv_top_widgets);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        rvListing = root.findViewById(R.id.rv_listing);
        rvBottomWidgets = root.findViewById(R.id.rv_bottom_widgets);
        // The sampling block is wrapped in its own ListingSamplingBinding built from the block's
        // root view rather than kept as a bare view; that constructor receives whatever
        // findViewById returns, including null when sampling_layout is absent.
        samplingLayout = new ListingSamplingBinding(root.findViewById(R.id.sampling_layout));
        mediaBannerContainer = root.findViewById(R.id.media_banner_container);
        mediaBannerImage = root.findViewById(R.id.media_banner_image);
        mediaBannerSecondaryImage = root.findViewById(R.id.media_banner_secondary_image);
        mediaBannerTitle = root.findViewById(R.id.media_banner_title);
        mediaBannerSubtitle = root.findViewById(R.id.media_banner_subtitle);
        invalidStateContainer = root.findViewById(R.id.invalid_state_container);
        invalidStateImage = root.findViewById(R.id.invalid_state_image);
        invalidStateTitle = root.findViewById(R.id.invalid_state_title);
        invalidStateSubtitle = root.findViewById(R.id.invalid_state_subtitle);
        invalidStateCta = root.findViewById(R.id.invalid_state_cta);
    }

    /**
     * The declared return type is the abstract class; the mapper's concrete instance is returned,
     * and if the mapper's class does not match this type the return fails with ClassCastException.
     */
    public static FragmentHpGenericListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_generic_listing, parent, attachToParent);
    }
}
