/*
 * View binding whose only view is its SushiTextView root. getRoot returns that view as given to
 * the constructor.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class SushiTextBinding implements ViewBinding {
    public final SushiTextView rootView;

    public SushiTextBinding(SushiTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
