package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
   * Parameter order differs from field order: progressBar, toolbar and rootLayout come first. All
   * six types differ, so a misplaced argument fails to compile.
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
}
