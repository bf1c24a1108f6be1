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

/**
 * Fields are bound by argument position, so same-typed arguments in the wrong order still compile.
 */
public final class RestaurantCardBinding implements ViewBinding {

    public final SushiButton actionButton;

    public final SushiRoundedImageView avatarImage;

    public final SushiRoundedImageView coverImage;

    public final MaterialCardView firstCard;

    public final ProgressBar loadingBar;

    public final MaterialCardView secondCard;

    public final SushiTextView cuisineText;

    public final SushiTextView priceText;

    public final ConstraintLayout rootView;

    public final ResRatingView ratingView;

    public final SushiTextView timeText;

    public final SushiTextView titleText;

    public final Toolbar toolbar;

    public final SushiTextView deliveryText;

    public final SushiTextView etaText;

    public final SushiTextView addressText;

    public final SushiTextView distanceText;

    public RestaurantCardBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, MaterialCardView materialCardView, MaterialCardView materialCardView2, SushiRoundedImageView sushiRoundedImageView, SushiRoundedImageView sushiRoundedImageView2, ProgressBar progressBar, ResRatingView resRatingView, Toolbar toolbar, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7, SushiTextView sushiTextView8) {
        this.rootView = constraintLayout;
        this.actionButton = sushiButton;
        // The two cards and the two rounded images are taken in order: firstCard, secondCard, then
        // coverImage and avatarImage.
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.coverImage = sushiRoundedImageView;
        this.avatarImage = sushiRoundedImageView2;
        this.loadingBar = progressBar;
        this.ratingView = resRatingView;
        this.toolbar = toolbar;
        // The eight SushiTextViews go to title, time, address, cuisine, price, distance, delivery
        // and eta, which differs from the declaration order of the fields.
        this.titleText = sushiTextView;
        this.timeText = sushiTextView2;
        this.addressText = sushiTextView3;
        this.cuisineText = sushiTextView4;
        this.priceText = sushiTextView5;
        this.distanceText = sushiTextView6;
        this.deliveryText = sushiTextView7;
        this.etaText = sushiTextView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
