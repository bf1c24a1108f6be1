package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ProfileCardBinding implements ViewBinding {

    public final SushiRoundedImageView avatarImage;

    public final SushiTextView badgeText;

    public final FrameLayout containerLayout;

    public final SushiTextView dateText;

    public final SushiTextView footerText;

    public final SushiTextView nameText;

    public final SushiTextView priceText;

    public final SushiButton primaryButton;

    public final SushiTextView ratingText;

    public final ConstraintLayout rootView;

    public final SushiButton secondaryButton;

    public final SushiTextView subtitleText;

    public final SushiTextView titleText;

    /**
     * The first SushiTextView argument, before the image, becomes titleText. The seven after the
     * FrameLayout become name, subtitle, rating, price, date, footer and badge, in that order.
     */
    public ProfileCardBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, SushiButton sushiButton2, SushiTextView sushiTextView, SushiRoundedImageView sushiRoundedImageView, FrameLayout frameLayout, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7, SushiTextView sushiTextView8) {
        this.rootView = constraintLayout;
        // The two SushiButtons come first: primary, then secondary.
        this.primaryButton = sushiButton;
        this.secondaryButton = sushiButton2;
        this.titleText = sushiTextView;
        this.avatarImage = sushiRoundedImageView;
        this.containerLayout = frameLayout;
        this.nameText = sushiTextView2;
        this.subtitleText = sushiTextView3;
        this.ratingText = sushiTextView4;
        this.priceText = sushiTextView5;
        this.dateText = sushiTextView6;
        this.footerText = sushiTextView7;
        this.badgeText = sushiTextView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
