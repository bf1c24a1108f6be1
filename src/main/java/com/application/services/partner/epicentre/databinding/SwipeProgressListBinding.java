package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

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
   * All six parameter types differ, so a misplaced argument fails to compile; getRoot returns
   * rootLayout.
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
}
