/*
 * Holds two RoundedSquareImageView references, rootView and rightImage, each final and set once in
 * the constructor. getRoot returns rootView exactly as it was passed in, with no null check.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.RoundedSquareImageView;

public final class DualImageBinding implements ViewBinding {
    public final RoundedSquareImageView rootView;
    public final RoundedSquareImageView rightImage;

    public DualImageBinding(RoundedSquareImageView rootView, RoundedSquareImageView rightImage) {
        this.rootView = rootView;
        this.rightImage = rightImage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
