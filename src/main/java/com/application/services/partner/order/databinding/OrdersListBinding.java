/*
 * Holds the views of an orders list screen as public final fields set once by the constructor,
 * from toolbar and tabs to the list, progress, empty-state, overlay and divider views. getRoot
 * returns the ConstraintLayout root.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

public final class OrdersListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomLayout;
    public final NoContentView noContentView;
    public final RecyclerView ordersListView;
    public final View overlayView;
    public final ProgressBar progressBar;
    public final SushiTabLayout tabLayout;
    public final Toolbar toolbar;

    /**
     * The three plain View arguments are matched by position only: the first becomes overlayView,
     * the second topDivider and the third bottomDivider. Passing them in another order still
     * compiles and mixes up the overlay and the dividers.
     */
    public OrdersListBinding(ConstraintLayout rootView, View view, View view2, View view3,
                             RecyclerView ordersListView, LinearLayout bottomLayout, NoContentView noContentView,
                             ProgressBar progressBar, SushiTabLayout tabLayout, Toolbar toolbar, SushiTextView titleTextView) {
        this.rootView = rootView;
        this.overlayView = view;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.ordersListView = ordersListView;
        this.bottomLayout = bottomLayout;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleTextView = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Declared after getRoot but still final, so each is assigned exactly once in the constructor,
     * like the fields above.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final SushiTextView titleTextView;
}
