/*
 * Binds the meetings list from an inflated root. The constructor is private, so bind is the only
 * way to build this binding. bind looks up the toolbar, search container, swipe refresh, list and
 * bottom button in that order, each lookup nested inside the previous one's success. Before each
 * lookup, id is set to the id being searched. When any lookup fails, control falls through to the
 * one throw, which names the first missing view.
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
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;

/** Views of the meetings list (layout fragment_meetings). */
public final class FragmentMeetingsBinding implements ViewBinding {
  /**
   * This field is private; callers reach the root through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarMeetings;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ZButton bottomButton;

  /**
   * This constructor is private, so every instance comes from bind with all five views found.
   */
  private FragmentMeetingsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbarMeetings,
      @NonNull FrameLayout searchContainer, @NonNull SwipeRefreshLayout viewSwipeRefresh,
      @NonNull RecyclerView rv, @NonNull ZButton bottomButton) {
    this.rootView = rootView;
    this.toolbarMeetings = toolbarMeetings;
    this.searchContainer = searchContainer;
    this.viewSwipeRefresh = viewSwipeRefresh;
    this.rv = rv;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so that the shared throw at the end can
    // name it.
    int id = R.id.toolbar_meetings;
    Toolbar toolbarMeetings = ViewBindings.findChildViewById(rootView, id);
    if (toolbarMeetings != null) {
      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer != null) {
        id = R.id.view_swipe_refresh;
        SwipeRefreshLayout viewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (viewSwipeRefresh != null) {
          id = R.id.rv;
          RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
          if (rv != null) {
            id = R.id.bottom_button;
            ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton != null) {
              // The root is cast only after all five lookups succeed, so it must be a
              // ConstraintLayout or a ClassCastException follows.
              return new FragmentMeetingsBinding((ConstraintLayout) rootView, toolbarMeetings, searchContainer,
                  viewSwipeRefresh, rv, bottomButton);
            }
          }
        }
      }
    }
    // This line is reached only when a lookup returned null. For example, if search_container is
    // missing, id was set to R.id.search_container just before its lookup, so the message names
    // that view.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
