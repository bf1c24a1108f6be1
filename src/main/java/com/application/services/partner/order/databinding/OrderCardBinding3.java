/*
 * Holds the views of an order card's rider section as public final fields: pickup info, delay
 * notice, rider message, a second subtitle and a call button, plus a nested feedback binding. The
 * constructor only stores what it is given and checks nothing, including null. Callers must supply
 * the arguments in parameter order, which differs from the field order. getRoot returns the outer
 * ConstraintLayout.
 */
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

public final class OrderCardBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding object rather than a view, so the feedback section's views are reached through it.
     * It is passed as the seventh constructor argument, not in its field position.
     */
    public final RatingFeedbackBinding itemViewRiderFeedback;
    public final ConstraintLayout clOrderDelay;
    public final ConstraintLayout clRiderPickupInfo;
    public final SushiTextView goToMapButton;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references and
     * shows or hides them together.
     */
    public final Group grpRiderMsg;
    public final LottieAnimationView ivLateImage;
    public final SushiCircleImageView ivRiderImage;
    public final ImageView msgIcon;
    public final ProgressBar progressBarRiderPickup;
    public final SushiTextView riderMsg;
    public final SushiTextView subtitle2;
    public final MaterialCardView subtitle2Container;
    public final ZRoundedImageView subtitle2Icon;
    public final SushiTextView tvOrderDelay;
    public final SushiTextView tvOrderDelaymsg;
    public final SushiTextView tvRiderArriving;
    public final SushiTextView tvRiderOtpHeader;
    public final SushiTextView tvRiderPickupMsg;
    public final SushiTextView tvRiderPickupTime;
    public final AppCompatImageView btnCallRider;

    /**
     * btnCallRider is the second argument even though it is assigned last. Many arguments share the
     * SushiTextView type, so a misordered call compiles and binds the wrong text views.
     */
    public OrderCardBinding3(ConstraintLayout rootView, AppCompatImageView btnCallRider, ConstraintLayout clOrderDelay, ConstraintLayout clRiderPickupInfo, SushiTextView goToMapButton, Group grpRiderMsg, RatingFeedbackBinding itemViewRiderFeedback, LottieAnimationView ivLateImage, SushiCircleImageView ivRiderImage, ImageView msgIcon, ProgressBar progressBarRiderPickup, SushiTextView riderMsg, SushiTextView subtitle2, MaterialCardView subtitle2Container, ZRoundedImageView subtitle2Icon, SushiTextView tvOrderDelay, SushiTextView tvOrderDelaymsg, SushiTextView tvRiderArriving, SushiTextView tvRiderOtpHeader, SushiTextView tvRiderPickupMsg, SushiTextView tvRiderPickupTime) {
        // Assignments follow field order, not parameter order, so each field must be matched to
        // its argument by name rather than by position.
        this.rootView = rootView;
        this.itemViewRiderFeedback = itemViewRiderFeedback;
        this.clOrderDelay = clOrderDelay;
        this.clRiderPickupInfo = clRiderPickupInfo;
        this.goToMapButton = goToMapButton;
        this.grpRiderMsg = grpRiderMsg;
        this.ivLateImage = ivLateImage;
        this.ivRiderImage = ivRiderImage;
        this.msgIcon = msgIcon;
        this.progressBarRiderPickup = progressBarRiderPickup;
        this.riderMsg = riderMsg;
        this.subtitle2 = subtitle2;
        this.subtitle2Container = subtitle2Container;
        this.subtitle2Icon = subtitle2Icon;
        this.tvOrderDelay = tvOrderDelay;
        this.tvOrderDelaymsg = tvOrderDelaymsg;
        this.tvRiderArriving = tvRiderArriving;
        this.tvRiderOtpHeader = tvRiderOtpHeader;
        this.tvRiderPickupMsg = tvRiderPickupMsg;
        this.tvRiderPickupTime = tvRiderPickupTime;
        this.btnCallRider = btnCallRider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the outer card root; the nested feedback binding is reached through
        // itemViewRiderFeedback, not through this call.
        return this.rootView;
    }
}
