/*
 * Binds a swipe-to-refresh list screen that also has a progress bar: a ConstraintLayout root, a
 * NoContentView, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and a toolbar. The static
 * bind looks up the five children in turn under an inflated root and builds the binding only when
 * all are present. Otherwise it throws, naming the first missing id.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class SwipeProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order, the same order bind passes them in.
   */
  public SwipeProgressListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NoContentView noContentView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds an inflated swipe-progress list layout; a missing view throws, naming its id. */
  @NonNull
  public static SwipeProgressListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always names the view currently being searched
    // for.
    int id = R.id.ncv;
    NoContentView ncv = ViewBindings.findChildViewById(rootView, id);
    // The lookups stop at the first null. For example, with rv missing, swipe_refresh and toolbar
    // are never searched, and the exception names R.id.rv.
    if (ncv != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv != null) {
          id = R.id.swipe_refresh;
          SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
          if (swipeRefresh != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
              // rootView is cast to ConstraintLayout, so a root of another type throws
              // ClassCastException after all five lookups succeed.
              return new SwipeProgressListBinding((ConstraintLayout) rootView, ncv, progressBar, rv, swipeRefresh, toolbar);
            }
          }
        }
      }
    }
    // Reached only when a lookup failed, and the message gives that id's full resource name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
