/*
 * Binds a ConstraintLayout-rooted list screen that holds an AppBarLayout with a top Toolbar, a
 * bottom Toolbar, a RecyclerView, a LinearLayout, a ProgressBar, a NoContentView, an icon, a title
 * label, and primary and secondary SushiButtons. The constructor takes every view ready-made and
 * stores it, and getRoot returns root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ListScreenBinding implements ViewBinding {
    public final SushiButton primaryButton;
    public final SushiButton secondaryButton;
    /**
     * A ConstraintLayout Group, which applies a visibility change to all the views it references
     * at once; those views are listed in the layout, not here.
     */
    public final Group contentGroup;
    public final Toolbar toolbar;
    public final Toolbar bottomToolbar;
    public final AppBarLayout appBar;
    public final ConstraintLayout root;
    public final NoContentView emptyView;
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    public final LinearLayout listLayout;
    public final ProgressBar progressBar;
    public final SushiTextView titleText;

    /**
     * Positional order here (secondaryButton second, primaryButton near the end) does not follow
     * the field order. Swapping the two SushiButton or the two Toolbar arguments would still
     * compile but bind the wrong view.
     */
    public ListScreenBinding(ConstraintLayout root, SushiButton secondaryButton, LinearLayout listLayout,
                             ImageView iconView, Toolbar toolbar, SushiTextView titleText,
                             AppBarLayout appBar, NoContentView emptyView, ProgressBar progressBar,
                             RecyclerView recyclerView, SushiButton primaryButton, Toolbar bottomToolbar,
                             Group contentGroup) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.bottomToolbar = bottomToolbar;
        this.contentGroup = contentGroup;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
