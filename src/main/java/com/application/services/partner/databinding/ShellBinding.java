/*
 * A shared binding for several layouts that holds six loosely typed views and a variant int. Three
 * constructors fill them: one takes the variant and plain Views, one takes a ConstraintLayout root
 * with the caller's variant, and one fixes the variant at 1 for a LinearLayout root with a
 * RecyclerView, a progress bar and a toolbar. getRoot switches on the variant to cast primaryView
 * to the matching root class.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ShellBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final View quaternaryView;
    public final View quinaryView;
    public final View senaryView;

    /**
     * Stores every argument unchecked, so the caller's variantID alone decides how getRoot treats
     * v1.
     */
    public ShellBinding(View v1, View v2, View container, View v4, View v5, View v6, int variantID) {
        this.variant = variantID;
        this.primaryView = v1;
        this.secondaryView = v2;
        this.tertiaryView = container;
        this.quaternaryView = v4;
        this.quinaryView = v5;
        this.senaryView = v6;
    }

    /**
     * Every branch casts primaryView to ConstraintLayout, so on a variant 1 binding built from a
     * LinearLayout this throws ClassCastException.
     */
    public ConstraintLayout asConstraintLayout() {
        View rootView = this.primaryView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public View getRoot() {
        View rootView = this.primaryView;
        // Variants 0, 2 and 3 go through asConstraintLayout, 1 casts to LinearLayout, and any
        // other value returns primaryView uncast.
        switch (variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            default:
                return rootView;
        }
    }

    /**
     * senaryView and quinaryView are passed in reverse of their field order. The variant comes
     * from the caller, so passing 1 here makes getRoot cast a ConstraintLayout to LinearLayout and
     * throw.
     */
    public ShellBinding(ConstraintLayout primaryView, SushiButton secondaryView, View tertiaryView, View quaternaryView, SushiTextView senaryView, SushiTextView quinaryView, int variant) {
        this.variant = variant;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.senaryView = senaryView;
        this.quinaryView = quinaryView;
    }

    /**
     * Fixes the variant at 1, the case getRoot casts to LinearLayout; tertiaryView takes the
     * ProgressBar and quaternaryView the inner LinearLayout.
     */
    public ShellBinding(LinearLayout primaryView, SushiButton secondaryView, LinearLayout quaternaryView, ProgressBar tertiaryView, RecyclerView quinaryView, Toolbar senaryView) {
        this.variant = 1;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.tertiaryView = tertiaryView;
        this.quinaryView = quinaryView;
        this.senaryView = senaryView;
    }
}
