/*
 * Pairs a ConstraintLayout root with the single text view inside it, kept as public final fields.
 * getRoot returns that root, so ViewBinding callers get the whole message layout as one view.
 */
package com.application.services.partner.order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class MessageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SushiTextView messageTextView;

    public MessageTextBinding(ConstraintLayout rootView, SushiTextView messageTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
