/*
 * View binding for a card with a ConstraintLayout root, two images and three SushiTextView texts
 * for title, subtitle and price. All six references are final and set once in the constructor, and
 * getRoot returns rootLayout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView priceText;

    /**
     * Stores the arguments exactly as given, so a null argument only surfaces when a caller uses
     * that field.
     */
    public ItemCardBinding(ConstraintLayout rootLayout, ImageView iconImage, ImageView badgeImage,
            SushiTextView titleText, SushiTextView subtitleText, SushiTextView priceText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
