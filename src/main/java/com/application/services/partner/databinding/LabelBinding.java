/*
 * Holds a label TextView, a divider view and the root group of one of two layouts.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Shared by two layouts; layoutVariant tells which root type the binding holds.
public final class LabelBinding implements ViewBinding {
    public final TextView labelView;
    public final ViewGroup rootGroup;
    public final View dividerView;
    /**
     * A value of 0 means the root is a ConstraintLayout, and any other value means a LinearLayout.
     */
    public final int layoutVariant;

    public LabelBinding(ViewGroup rootGroup, TextView labelView, View dividerView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootGroup;
        this.labelView = labelView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        int variant = this.layoutVariant;
        ViewGroup root = this.rootGroup;
        // The cast checks the stored root against the variant. For example, variant 0 with a
        // LinearLayout root throws ClassCastException here instead of returning.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (LinearLayout) root;
        }
    }
}
