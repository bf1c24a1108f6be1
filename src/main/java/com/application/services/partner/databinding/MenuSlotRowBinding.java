/*
 * Holds the views of one of two layouts in broadly typed fields so that either constructor can
 * fill them. layoutVariant records which constructor ran, and getRoot uses it to cast the root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

// Shared by two layouts; layoutVariant tells which root type the binding holds.
public final class MenuSlotRowBinding implements ViewBinding {
    public final ViewGroup rootGroup;
    /**
     * Holds a ZButton in variant 0 and a Toolbar in variant 1.
     */
    public final View buttonView;
    /**
     * Holds a NoContentView in variant 0 and a SushiButton in variant 1.
     */
    public final View noContentView;
    /**
     * Holds a RecyclerView in variant 0 and an ImageView in variant 1, so cast according to
     * layoutVariant.
     */
    public final View recyclerView;
    public final View secondaryView;
    /**
     * Holds a plain View in variant 0 and a ProgressBar in variant 1. In variant 1, secondaryView
     * holds a SushiButton.
     */
    public final View trailingView;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final int layoutVariant;

    @Override
    public final View getRoot() {
        int variant = this.layoutVariant;
        ViewGroup root = this.rootGroup;
        // Variant 0 casts to ConstraintLayout and every other value to LinearLayout. Each
        // constructor sets the variant that matches its root parameter type, so this cast does not
        // fail for bindings built here.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Variant 0. The parameter order differs from the other constructor: titleText is the third
     * argument here but the seventh there.
     */
    public MenuSlotRowBinding(ConstraintLayout rootGroup, ZButton buttonView, SushiTextView titleText,
            NoContentView noContentView, RecyclerView recyclerView, SushiTextView subtitleText, View secondaryView,
            View trailingView) {
        this.layoutVariant = 0;
        this.rootGroup = rootGroup;
        this.buttonView = buttonView;
        this.titleText = titleText;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
    }

    public MenuSlotRowBinding(LinearLayout rootGroup, Toolbar buttonView, SushiButton noContentView,
            ImageView recyclerView, SushiButton secondaryView, ProgressBar trailingView, SushiTextView titleText,
            SushiTextView subtitleText) {
        this.layoutVariant = 1;
        this.rootGroup = rootGroup;
        this.buttonView = buttonView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
