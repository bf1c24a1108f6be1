/*
 * Holds the views of a swipe-to-refresh list screen with an action button: a ConstraintLayout
 * root, a ZButton, a NoContentView, a RecyclerView, a FrameLayout, a toolbar and a
 * SwipeRefreshLayout. All of them are supplied through the constructor, and getRoot returns the
 * root layout.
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
import com.application.services.uikit.customviews.ZButton;

public final class SwipeListWithButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public SwipeListWithButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ZButton actionButton, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameContainer,
      @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the enclosing ConstraintLayout, which holds the button and list together.
    return rootLayout;
  }
}
