/*
 * View binding whose only view is its ZButton root. getRoot returns that button as passed to the
 * constructor.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.ZButton;

public final class ZButtonBinding implements ViewBinding {
    public final ZButton rootView;

    public ZButtonBinding(ZButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
