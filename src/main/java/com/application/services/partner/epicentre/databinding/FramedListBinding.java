/*
 * Holds the views of a framed list screen: a ConstraintLayout root, a toolbar, a RecyclerView, a
 * NoContentView and two FrameLayout containers. The caller passes every view to the constructor,
 * no lookup happens here, and getRoot returns the root layout for attaching.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class FramedListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final Toolbar toolbar;

  public FramedListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NoContentView noContentView, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomContainer,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.noContentView = noContentView;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer ConstraintLayout that contains all the other views.
    return rootLayout;
  }
}
