/*
 * One binding class serves several loader layouts: the int variant records which one built it, and
 * getRoot casts the shared container to that layout's root type. The first constructor takes the
 * variant and loosely typed views from the caller. The second fixes the variant at 1 and packs a
 * button, an animation, a progress bar and two labels into the generic fields, so a given field
 * holds a different widget type depending on the variant.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class LoaderBinding implements ViewBinding {

    public final View footerGroup;
    public final View footerView;
    public final View iconView;
    public final TextView captionLabel;
    public final View titleLabel;
    public final ViewGroup container;
    // Selects which layout this binding was created for.
    public final int variant;

    /**
     * Stores each argument unchecked; variantIdx decides how getRoot casts layoutView, so it must
     * match that view's actual class.
     */
    public LoaderBinding(ViewGroup layoutView, View v1, TextView v2, TextView v3, ViewGroup constraintLayout, View v5, int variantIdx) {
        this.variant = variantIdx;
        this.container = layoutView;
        this.iconView = v1;
        this.captionLabel = v2;
        this.titleLabel = v3;
        this.footerGroup = constraintLayout;
        this.footerView = v5;
    }

    /**
     * The field names do not describe what lands in them here: captionLabel holds the SushiButton,
     * iconView the animation, titleLabel the ProgressBar, and footerGroup and footerView the two
     * labels.
     */
    public LoaderBinding(ConstraintLayout rootView, SushiButton button, LottieAnimationView animationView, ProgressBar loadingProgress, SushiTextView firstText, SushiTextView secondText) {
        this.variant = 1;
        this.container = rootView;
        this.captionLabel = button;
        this.iconView = animationView;
        this.titleLabel = loadingProgress;
        this.footerGroup = firstText;
        this.footerView = secondText;
    }

    @Override
    public View getRoot() {
        ViewGroup rootView = this.container;
        // Variants 0 and 1 both return the container cast to ConstraintLayout, since every branch
        // of the inner switch makes the same cast. Any other value, such as 2, casts to
        // LinearLayoutCompat and throws ClassCastException if the container is not one.
        switch (this.variant) {
            case 0:
                {
                    ConstraintLayout layout;
                    switch (this.variant) {
                        case 0:
                            layout = (ConstraintLayout) rootView;
                            break;
                        default:
                            layout = (ConstraintLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 1:
                {
                    ConstraintLayout layout;
                    switch (this.variant) {
                        case 0:
                            layout = (ConstraintLayout) rootView;
                            break;
                        default:
                            layout = (ConstraintLayout) rootView;
                            break;
                    }
                    return layout;
                }
            default:
                return (LinearLayoutCompat) rootView;
        }
    }
}
