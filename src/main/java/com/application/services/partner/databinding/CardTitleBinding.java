/*
 * Binds a ConstraintLayout root and one SushiTextView: the constructor stores both, getRoot
 * returns the root, and callers reach the text through textView.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class CardTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SushiTextView textView;

    public CardTitleBinding(ConstraintLayout root, SushiTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
