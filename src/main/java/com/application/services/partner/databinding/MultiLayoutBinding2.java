/*
 * Shares one binding type across several layouts by storing a ViewGroup container, three loosely
 * typed child views and an int variant. getRoot switches on the variant to cast the container to
 * the matching root class, handing the ConstraintLayout cases to asConstraintLayout. The variant
 * passed to the constructor must agree with the container's real class, or the cast throws
 * ClassCastException.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MultiLayoutBinding2 implements ViewBinding {
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final ViewGroup container;
    // Selects which layout this binding was created for.
    public final int variant;

    /**
     * Stores the arguments unchecked; nothing validates variantID against the cases getRoot knows.
     */
    public MultiLayoutBinding2(ViewGroup rootView, View v1, View v2, View v3, int variantID) {
        this.variant = variantID;
        this.container = rootView;
        this.primaryView = v1;
        this.secondaryView = v2;
        this.tertiaryView = v3;
    }

    @Override
    public View getRoot() {
        ViewGroup rootView = this.container;
        // Variants 1 and 5 cast to LinearLayout and 4 to MaterialCardView, while 0, 2, 3 and any
        // unlisted value such as 6 go through asConstraintLayout.
        switch (variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                {
                    LinearLayout layout;
                    switch (variant) {
                        case 1:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return (MaterialCardView) rootView;
            case 5:
                {
                    LinearLayout layout;
                    switch (variant) {
                        case 1:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
            default:
                return asConstraintLayout();
        }
    }

    /**
     * Every branch, the default included, casts the container to ConstraintLayout. Calling this on
     * a variant 1, 4 or 5 binding therefore throws ClassCastException unless the container is also
     * a ConstraintLayout.
     */
    public ConstraintLayout asConstraintLayout() {
        ViewGroup rootView = this.container;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
