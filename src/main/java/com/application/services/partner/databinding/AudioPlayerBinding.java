/*
 * Holds direct references to the views of one inflated layout whose root is a ConstraintLayout.
 * Callers can reach the audio player, artwork, buttons, texts and group without repeated lookups.
 * The constructor stores each view it receives in a final field. getRoot returns the root to meet
 * the ViewBinding contract.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.screens.locationaudio.AudioPlayerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AudioPlayerBinding implements ViewBinding {

    public final AudioPlayerView audioPlayer;

    public final ImageView artworkImage;

    public final FrameLayout containerLayout;

    public final Group controlsGroup;

    public final SushiTextView durationText;

    public final SushiButton primaryButton;

    public final ConstraintLayout rootView;

    public final SushiButton secondaryButton;

    public final SushiTextView subtitleText;

    public final SushiTextView titleText;

    /**
     * Arguments arrive in a different order from the field declarations: the first, second and
     * last text views go to titleText, subtitleText and durationText. Swapping two same-typed
     * arguments still compiles but shows the wrong text in each place.
     */
    public AudioPlayerBinding(ConstraintLayout constraintLayout, SushiTextView sushiTextView, SushiButton sushiButton, SushiTextView sushiTextView2, SushiButton sushiButton2, AudioPlayerView audioPlayerView, ImageView imageView, Group group, FrameLayout frameLayout, SushiTextView sushiTextView3) {
        this.rootView = constraintLayout;
        this.titleText = sushiTextView;
        this.primaryButton = sushiButton;
        this.subtitleText = sushiTextView2;
        this.secondaryButton = sushiButton2;
        this.audioPlayer = audioPlayerView;
        this.artworkImage = imageView;
        this.controlsGroup = group;
        this.containerLayout = frameLayout;
        this.durationText = sushiTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
