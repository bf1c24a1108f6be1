/*
 * Wraps a layout whose only view, a button, is also its root, so getRoot returns that same button.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class ButtonBinding implements ViewBinding {

    public final SushiButton rootView;

    public ButtonBinding(SushiButton sushiButton) {
        this.rootView = sushiButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
