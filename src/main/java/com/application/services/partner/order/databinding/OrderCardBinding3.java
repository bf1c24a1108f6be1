package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Holds the views of one order card layout. The constructor arguments are not in the same order as
 * these fields.
 */
public final class OrderCardBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This is a nested binding, not a View. Reach its views through its own fields or getRoot().
     */
    public final RatingFeedbackBinding statusContainer;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout headerLayout;
    public final SushiTextView titleTextView;
    public final Group detailsGroup;
    public final LottieAnimationView iconAnimationView;
    public final SushiCircleImageView userAvatar;
    public final ImageView userIcon;
    public final ProgressBar progressBar;
    public final SushiTextView restaurantTextView;
    public final SushiTextView orderIdTextView;
    public final MaterialCardView statusCard;
    public final ZRoundedImageView orderIcon;
    public final SushiTextView dateTextView;
    public final SushiTextView timeTextView;
    public final SushiTextView actionTextView;
    public final SushiTextView priceTextView;
    public final SushiTextView statusDetailTextView;
    public final SushiTextView statusTextView;
    public final AppCompatImageView toggleIcon;

    /**
     * toggleIcon is the second argument even though it is assigned last. Many arguments share the
     * SushiTextView type, so a misordered call compiles and binds the wrong text views.
     */
    public OrderCardBinding3(ConstraintLayout rootView, AppCompatImageView toggleIcon, ConstraintLayout cardLayout, ConstraintLayout headerLayout, SushiTextView titleTextView, Group detailsGroup, RatingFeedbackBinding statusContainer, LottieAnimationView iconAnimationView, SushiCircleImageView userAvatar, ImageView userIcon, ProgressBar progressBar, SushiTextView restaurantTextView, SushiTextView orderIdTextView, MaterialCardView statusCard, ZRoundedImageView orderIcon, SushiTextView dateTextView, SushiTextView timeTextView, SushiTextView actionTextView, SushiTextView priceTextView, SushiTextView statusDetailTextView, SushiTextView statusTextView) {
        this.rootView = rootView;
        this.statusContainer = statusContainer;
        this.cardLayout = cardLayout;
        this.headerLayout = headerLayout;
        this.titleTextView = titleTextView;
        this.detailsGroup = detailsGroup;
        this.iconAnimationView = iconAnimationView;
        this.userAvatar = userAvatar;
        this.userIcon = userIcon;
        this.progressBar = progressBar;
        this.restaurantTextView = restaurantTextView;
        this.orderIdTextView = orderIdTextView;
        this.statusCard = statusCard;
        this.orderIcon = orderIcon;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.actionTextView = actionTextView;
        this.priceTextView = priceTextView;
        this.statusDetailTextView = statusDetailTextView;
        this.statusTextView = statusTextView;
        this.toggleIcon = toggleIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
