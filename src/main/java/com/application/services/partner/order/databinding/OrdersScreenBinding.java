/*
 * Holds the views of the main orders screen as public final fields set once by the constructor:
 * the toolbar and its controls, tabs, a pull-to-refresh list, load-more and bottom containers, and
 * empty and error states. The empty state is itself a MessageTextBinding, so its text is reached
 * through emptyView.messageTextView, while the error state is a single view. getRoot returns the
 * ConstraintLayout root.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.WobblingBellIcon;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.SwitchButton;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

public final class OrdersScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ZButton retryButton;
    public final LinearLayout bottomContainer;
    /**
     * A nested binding, not a view. To show or hide the empty state, use emptyView.getRoot(),
     * which returns that binding's ConstraintLayout.
     */
    public final MessageTextBinding emptyView;
    public final NoContentView errorView;
    public final WobblingBellIcon iconButton;
    public final Toolbar toolbar;
    public final SushiIconTextView filterText;
    public final SwitchButton switchButton;
    public final FrameLayout loadMoreContainer;
    public final SushiTextView titleTextView;
    public final RecyclerView recyclerView;
    public final SushiButton moreButton;
    public final SushiTextView textView;
    /**
     * A SwipeRefreshLayout, which drives the pull-to-refresh gesture and spinner for the content
     * it wraps.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final SushiTabLayout tabLayout;

    /**
     * Arguments are stored in the same order as the fields. titleTextView and textView share the
     * SushiTextView type, so swapping them still compiles and binds the wrong text.
     */
    public OrdersScreenBinding(ConstraintLayout rootView, ZButton retryButton, LinearLayout bottomContainer, MessageTextBinding emptyView, NoContentView errorView, WobblingBellIcon iconButton, Toolbar toolbar, SushiIconTextView filterText, SwitchButton switchButton, FrameLayout loadMoreContainer, SushiTextView titleTextView, RecyclerView recyclerView, SushiButton moreButton, SushiTextView textView, SwipeRefreshLayout refreshLayout, SushiTabLayout tabLayout) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.bottomContainer = bottomContainer;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.iconButton = iconButton;
        this.toolbar = toolbar;
        this.filterText = filterText;
        this.switchButton = switchButton;
        this.loadMoreContainer = loadMoreContainer;
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
        this.textView = textView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

}
