/*
 * Keeps the views of a ConstraintLayout-rooted profile header: a toolbar, three icons, seven
 * SushiTextView labels and a Group. The caller supplies every view; the constructor stores them
 * one by one, and getRoot returns root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView leadingIcon;
    public final ImageView badgeIcon;
    public final ImageView trailingIcon;
    public final SushiTextView captionText;
    public final SushiTextView detailText;
    public final SushiTextView subtitleText;
    public final SushiTextView footerText;
    public final SushiTextView descriptionText;
    public final SushiTextView titleText;
    public final SushiTextView hintText;
    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references in the layout.
     */
    public final Group contentGroup;
    public final Toolbar toolbar;

    /**
     * Argument order (captionText between the icons, detailText last) differs from the field
     * order. Several parameters share the SushiTextView type, so a misordered call still compiles
     * and silently swaps labels.
     */
    public ProfileHeaderBinding(ConstraintLayout root, ImageView leadingIcon, ImageView badgeIcon,
                                SushiTextView captionText, ImageView trailingIcon, Group contentGroup, Toolbar toolbar, SushiTextView subtitleText,
                                SushiTextView footerText, SushiTextView descriptionText, SushiTextView titleText, SushiTextView hintText, SushiTextView detailText) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.badgeIcon = badgeIcon;
        this.captionText = captionText;
        this.trailingIcon = trailingIcon;
        this.contentGroup = contentGroup;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.detailText = detailText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
