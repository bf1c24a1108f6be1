/*
 * Holds typed references to a restaurant card layout rooted in a ConstraintLayout, with fields
 * named after its view ids. The constructor receives the root, a submit button, two cards, two
 * rounded images, a progress bar, a rating view, a toolbar and eight text views, and stores each
 * one. getRoot returns the root. No views are looked up here; the caller supplies them all.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.rating.ResRatingView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RestaurantCardBinding implements ViewBinding {

    public final SushiButton btnSubmit;

    public final SushiRoundedImageView ivResLogoPic;

    public final SushiRoundedImageView ivResCoverPic;

    public final MaterialCardView cardLogo;

    public final ProgressBar progressBar;

    public final MaterialCardView cardOutletInfo;

    public final SushiTextView tvLastOrders;

    public final SushiTextView tvResCuisines;

    /**
     * The first constructor argument, and the view getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final ResRatingView resRating;

    public final SushiTextView tvCost;

    public final SushiTextView tvAddress;

    public final Toolbar toolbar;

    public final SushiTextView tvResName1;

    public final SushiTextView tvTop;

    public final SushiTextView tvEDT;

    public final SushiTextView tvResName;

    /**
     * The first card is cardLogo and the second cardOutletInfo. The first rounded image is the
     * cover picture and the second the logo, the reverse of their field order. Same-typed
     * arguments are matched by position only, so swapping them compiles but shows the wrong image
     * or card.
     */
    public RestaurantCardBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, MaterialCardView materialCardView, MaterialCardView materialCardView2, SushiRoundedImageView sushiRoundedImageView, SushiRoundedImageView sushiRoundedImageView2, ProgressBar progressBar, ResRatingView resRatingView, Toolbar toolbar, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7, SushiTextView sushiTextView8) {
        this.rootView = constraintLayout;
        this.btnSubmit = sushiButton;
        this.cardLogo = materialCardView;
        this.cardOutletInfo = materialCardView2;
        this.ivResCoverPic = sushiRoundedImageView;
        this.ivResLogoPic = sushiRoundedImageView2;
        this.progressBar = progressBar;
        this.resRating = resRatingView;
        this.toolbar = toolbar;
        // The eight SushiTextViews come in their ids' order: address, cost, EDT, last orders,
        // cuisines, name, second name and top message.
        this.tvAddress = sushiTextView;
        this.tvCost = sushiTextView2;
        this.tvEDT = sushiTextView3;
        this.tvLastOrders = sushiTextView4;
        this.tvResCuisines = sushiTextView5;
        this.tvResName = sushiTextView6;
        this.tvResName1 = sushiTextView7;
        this.tvTop = sushiTextView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
