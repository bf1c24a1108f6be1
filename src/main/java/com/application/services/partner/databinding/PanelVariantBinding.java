/*
 * Holds a root and four child views as plain View fields, with layoutVariant supplied by the
 * caller.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Shared by several layouts; layoutVariant tells which root type the binding holds.
public final class PanelVariantBinding implements ViewBinding {
    public final int layoutVariant;
    public final View rootView;
    public final View panelView;
    public final View contentView;
    public final View footerView;
    public final View overlayView;

    /**
     * Nothing ties layoutVariant to the root's actual type, so the caller must pass a matching
     * pair.
     */
    public PanelVariantBinding(View rootView, View panelView, View contentView, View footerView, View overlayView,
            int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.panelView = panelView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.overlayView = overlayView;
    }

    @Override
    public final View getRoot() {
        int variant = this.layoutVariant;
        View root = this.rootView;
        // Variants 0 and 1 require a ConstraintLayout root and throw ClassCastException otherwise.
        // Any other variant returns the root uncast; for example, variant 2 with a FrameLayout
        // root returns it unchanged.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return root;
        }
    }
}
