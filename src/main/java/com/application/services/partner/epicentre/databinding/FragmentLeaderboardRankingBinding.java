/*
 * Holds the leaderboard ranking screen's views, each passed to the public constructor ready-made.
 * Nothing here inflates or looks up views, so the caller finds all nine and passes them in
 * parameter order. The @NonNull marks state the contract, but this constructor does not check
 * them, and each argument is stored as given.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/** View binding for leaderboard_ranking_fragment; getRoot returns rootLayout. */
public final class FragmentLeaderboardRankingBinding implements ViewBinding {
  /**
   * This field is public and is also the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SushiTextView bottomContainerRightButton;

  @NonNull
  public final SushiTextView bottomContainerSubtitle;

  @NonNull
  public final SushiTextView bottomContainerTitle;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final RecyclerView rvLeaderboardRanking;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * The parameter order must match the field order; three of the arguments are SushiTextViews and
   * two are ConstraintLayouts, so swapping any of them still compiles.
   */
  public FragmentLeaderboardRankingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SushiTextView bottomContainerRightButton, @NonNull SushiTextView bottomContainerSubtitle,
      @NonNull SushiTextView bottomContainerTitle, @NonNull NoContentView ncv,
      @NonNull RecyclerView rvLeaderboardRanking, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootLayout = rootLayout;
    this.bottomContainerRightButton = bottomContainerRightButton;
    this.bottomContainerSubtitle = bottomContainerSubtitle;
    this.bottomContainerTitle = bottomContainerTitle;
    this.ncv = ncv;
    this.rvLeaderboardRanking = rvLeaderboardRanking;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Returns the root typed as View; code that needs the ConstraintLayout reads rootLayout
   * directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
