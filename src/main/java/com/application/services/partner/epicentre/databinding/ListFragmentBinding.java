/*
 * Binds a list screen: a ConstraintLayout root with a progress bar, a toolbar, a RecyclerView, a
 * NoContentView and a ZButton. The static bind looks up each child by id under an already-inflated
 * root, one after another, and builds the binding only if all five are found. Otherwise it throws,
 * naming the first id that was missing.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;

public final class ListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in the order bind finds the views, with the root third, not in field order, so
   * code that calls the constructor directly must follow this order.
   */
  public ListFragmentBinding(@NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull NoContentView noContentView, @NonNull ZButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds the add-meeting form's views (layout fragment_add_meetings); a missing view throws with its id. */
  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when the cascade fails it names the
    // view that was not found.
    int id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    // The nested checks stop at the first null. For example, if the toolbar is missing,
    // recycler_view and the later views are never searched, and id stays R.id.toolbar.
    if (progressBar != null) {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.no_content_view;
          NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
          if (noContentView != null) {
            id = R.id.action_button;
            ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
              // rootView is cast to ConstraintLayout, so a root of another type throws
              // ClassCastException even when every child is present.
              return new ListFragmentBinding(progressBar, toolbar, (ConstraintLayout) rootView, recyclerView,
                  noContentView, actionButton);
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null, and the message carries that id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
