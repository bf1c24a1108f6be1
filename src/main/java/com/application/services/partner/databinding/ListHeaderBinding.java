/*
 * Holds the views of a ConstraintLayout-rooted list header: three icons, five SushiTextView
 * labels, a RecyclerView and three plain View fields. The caller supplies all of them; the
 * constructor stores each one, and getRoot returns root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ListHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView leadingIcon;
    public final ImageView centerIcon;
    public final ImageView trailingIcon;
    public final SushiTextView captionText;
    public final SushiTextView detailText;
    public final SushiTextView subtitleText;
    public final SushiTextView titleText;
    public final SushiTextView descriptionText;
    /**
     * A RecyclerView held by reference only; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerList;
    /**
     * Typed as plain View, so callers get no widget-specific methods on this field, or on
     * footerView and dividerView, without a cast.
     */
    public final View separatorView;
    public final View footerView;
    public final View dividerView;

    /**
     * Arguments follow a different order from the field declarations (titleText and recyclerList
     * come before the other labels, captionText before detailText). Positional calls must match
     * this signature rather than the field list.
     */
    public ListHeaderBinding(ConstraintLayout root, ImageView leadingIcon, ImageView centerIcon,
                             ImageView trailingIcon, SushiTextView titleText, RecyclerView recyclerList, SushiTextView descriptionText, SushiTextView subtitleText,
                             SushiTextView captionText, SushiTextView detailText, View separatorView, View footerView, View dividerView) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.centerIcon = centerIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.separatorView = separatorView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
