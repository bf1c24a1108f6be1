/*
 * Binds a layout whose root is a rounded square image, keeping a second such image as rightImage;
 * getRoot returns the first.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.RoundedSquareImageView;

public final class RoundedImagesBinding implements ViewBinding {

    public final RoundedSquareImageView rightImage;

    public final RoundedSquareImageView rootView;

    /**
     * The first argument is the root and the second the right image; they share a type, so
     * swapping them still compiles.
     */
    public RoundedImagesBinding(RoundedSquareImageView roundedSquareImageView, RoundedSquareImageView roundedSquareImageView2) {
        this.rootView = roundedSquareImageView;
        this.rightImage = roundedSquareImageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
