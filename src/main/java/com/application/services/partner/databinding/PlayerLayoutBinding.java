/*
 * Holds the views of a media player layout rooted in a ConstraintLayout: a PlayerView, several
 * images, a Lottie animation, two progress bars, a button, a group, an icon text and two texts.
 * The constructor only copies its arguments into final fields, and getRoot returns the root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PlayerLayoutBinding implements ViewBinding {

    public final SushiButton actionButton;

    public final ProgressBar bufferingBar;

    public final ImageView coverImage;

    /**
     * A ConstraintLayout Group, which changes the visibility of every view it references together.
     */
    public final Group contentGroup;

    public final ImageView imageView;

    public final SushiIconTextView iconText;

    public final LottieAnimationView lottieView;

    public final ProgressBar loadingBar;

    public final PlayerView playerView;

    public final ImageView posterImage;

    public final ConstraintLayout rootView;

    public final SushiTextView subtitleText;

    public final ImageView thumbnailView;

    public final SushiTextView titleText;

    /**
     * Parameter order is not field order. The first image goes to imageView and the later three to
     * thumbnailView, coverImage and posterImage. The first progress bar is loadingBar and the last
     * one bufferingBar. Swapping same-typed arguments compiles but mixes up the views.
     */
    public PlayerLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LottieAnimationView lottieAnimationView, ProgressBar progressBar, Group group, SushiIconTextView sushiIconTextView, SushiButton sushiButton, ImageView imageView2, PlayerView playerView, ImageView imageView3, ImageView imageView4, SushiTextView sushiTextView, SushiTextView sushiTextView2, ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.lottieView = lottieAnimationView;
        this.loadingBar = progressBar;
        this.contentGroup = group;
        this.iconText = sushiIconTextView;
        this.actionButton = sushiButton;
        this.thumbnailView = imageView2;
        this.playerView = playerView;
        this.coverImage = imageView3;
        this.posterImage = imageView4;
        // The text views come in their ids' order, tv_subtitle before tv_title.
        this.subtitleText = sushiTextView;
        this.titleText = sushiTextView2;
        this.bufferingBar = progressBar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
