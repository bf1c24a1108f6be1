/*
 * View binding that holds a FrameLayout root and an ImageView, both final and assigned once in the
 * constructor. getRoot returns rootFrame, the view this binding represents.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final ImageView imageView;

    public FrameImageBinding(FrameLayout rootFrame, SushiIconTextView iconTextView, ImageView imageView) {
        this.rootFrame = rootFrame;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
