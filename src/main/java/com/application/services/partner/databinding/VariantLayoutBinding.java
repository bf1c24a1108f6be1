/*
 * Holds a root group and four child views for one of several layouts, and getRoot casts the root
 * according to layoutVariant. Two constructors fix the variant at 0 or 1, while the general one
 * takes it from the caller. The static inflate builds the helpline binding from a layout resource.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

// Shared by several layouts; layoutVariant tells which root type the binding holds.
public final class VariantLayoutBinding implements ViewBinding {
    public final ViewGroup rootGroup;
    public final View bodyView;
    public final View footerView;
    public final View headerView;
    public final View iconView;
    public final int layoutVariant;

    public VariantLayoutBinding(ViewGroup rootGroup, View bodyView, View footerView, View headerView, View iconView,
            int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootGroup;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.iconView = iconView;
    }

    /**
     * Casts without a check, so it throws ClassCastException if the root is not a
     * ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) this.rootGroup;
    }

    @Override
    public final View getRoot() {
        int variant = this.layoutVariant;
        ViewGroup root = this.rootGroup;
        // Variants 0, 1 and 3 go through getConstraintRoot. Variant 2 expects a FrameLayout, 4 a
        // MaterialCardView and 5 a RelativeLayout. Any other value, including negatives, expects a
        // LinearLayout, and a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (FrameLayout) root;
            case 3:
                return getConstraintRoot();
            case 4:
                return (MaterialCardView) root;
            case 5:
                return (RelativeLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Variant 0: the RecyclerView goes into headerView, the ConstraintLayout into bodyView and the
     * Toolbar into iconView.
     */
    public VariantLayoutBinding(ConstraintLayout rootGroup, View footerView, RecyclerView headerView,
            ConstraintLayout bodyView, Toolbar iconView) {
        this.layoutVariant = 0;
        this.rootGroup = rootGroup;
        this.footerView = footerView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.iconView = iconView;
    }

    /**
     * Variant 1: bodyView holds a SushiTextView, iconView a Toolbar and headerView a RecyclerView.
     */
    public VariantLayoutBinding(ConstraintLayout rootGroup, SushiTextView bodyView, Toolbar iconView,
            RecyclerView headerView, View footerView) {
        this.layoutVariant = 1;
        this.rootGroup = rootGroup;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /** The helpline page (fragment_helpline): its toolbar in iconView, its list in footerView. */
    public static VariantLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the layout's own
        // root. The child lookups below then search under that parent.
        View root = inflater.inflate(R.layout.fragment_helpline, parent, attachToParent);
        View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        View list = ViewBindings.findChildViewById(root, R.id.rvHelpline);
        // Both views are required. If both are missing, the toolbar id is reported because it is
        // checked first.
        if (toolbar == null || list == null) {
            int id = toolbar == null ? R.id.toolbar : R.id.rvHelpline;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the inflated root is not a ViewGroup. bodyView and
        // headerView stay null, and variant 1 makes getRoot require a ConstraintLayout root.
        return new VariantLayoutBinding((ViewGroup) root, null, list, null, toolbar, 1);
    }
}
