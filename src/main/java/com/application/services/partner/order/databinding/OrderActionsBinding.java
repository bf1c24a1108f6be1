/*
 * Holds references to the views of an order's action area as public final fields set once by the
 * constructor: two buttons, a frame container and several labels. Callers read the fields
 * directly, and getRoot exposes the ConstraintLayout that contains them.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SushiButton acceptButton;
    public final SushiButton actionButton;
    public final FrameLayout actionContainer;
    public final SushiTextView rejectFlag;
    public final SushiTextView callLabel;
    public final SushiTextView printLabel;
    public final SushiTextView icon;
    public final TextView text;
    public final SushiTextView disclaimer;
    public final SushiTextView icon2;

    /**
     * Arguments are assigned by position in the same order as the fields. Six of them share the
     * SushiTextView type, so swapping two of them still compiles and binds the wrong label.
     */
    public OrderActionsBinding(ConstraintLayout rootView, SushiButton acceptButton, SushiButton actionButton, FrameLayout actionContainer, SushiTextView rejectFlag, SushiTextView callLabel, SushiTextView printLabel, SushiTextView icon, TextView text, SushiTextView disclaimer, SushiTextView icon2) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
        this.rejectFlag = rejectFlag;
        this.callLabel = callLabel;
        this.printLabel = printLabel;
        this.icon = icon;
        this.text = text;
        this.disclaimer = disclaimer;
        this.icon2 = icon2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns only the root; the child views are reached through the fields, not by searching
        // under this root.
        return this.rootView;
    }

}
