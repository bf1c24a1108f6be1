/*
 * Holds the views of a swipe-to-refresh list screen: a ConstraintLayout root, a NoContentView, a
 * FrameLayout, a RecyclerView, a SwipeRefreshLayout and a toolbar. Two constructors take the same
 * six types in different orders, and both store all six fields, so either one gives the same
 * binding. getRoot returns the root layout.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The order is root, NoContentView, FrameLayout, RecyclerView, SwipeRefreshLayout, Toolbar,
   * which matches the field order.
   */
  public SwipeListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NoContentView noContentView, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.noContentView = noContentView;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * In this overload, RecyclerView comes before FrameLayout and Toolbar before SwipeRefreshLayout.
   * No view type appears in the same position in both constructors, so a call with views of these
   * types matches only one of them.
   */
  public SwipeListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NoContentView noContentView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
  }
}
