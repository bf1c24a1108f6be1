/*
 * Abstract base holding a RecyclerView, a ConstraintLayout container, an HPIconTextView and a
 * ShimmerFrameLayout as final fields. A subclass passes them once, and ViewDataBinding tracks no
 * observable fields here.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {
    public static final int sDefault = 0;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconText;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * Each parameter has a distinct declared type, so a misordered call with these view types
     * fails to compile rather than silently swapping fields.
     */
    public ShimmerListBinding(Object dataBindingComponent, View root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconText
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
    ) {
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.container = container;
        this.iconText = iconText;
        this.shimmerLayout = shimmerLayout;
    }
}
