/*
 * Holds two SushiButtons, with the constructor mapping ignoreTransformButton to negativeButton and
 * transformButton to positiveButton.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class DualButtonBinding implements ViewBinding {
    public final SushiButton negativeButton;
    public final SushiButton positiveButton;

    public DualButtonBinding(SushiButton ignoreTransformButton, SushiButton transformButton) {
        this.negativeButton = ignoreTransformButton;
        this.positiveButton = transformButton;
    }

    /**
     * Reports negativeButton itself as the root view, so anything that uses getRoot works with
     * that button.
     */
    @Override
    public View getRoot() {
        return this.negativeButton;
    }
}
