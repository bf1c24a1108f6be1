/*
 * Groups the views of a home screen: a toolbar, three SushiTextViews, a ViewPager2, bottom
 * navigation, a progress bar, a NoContentView, a content ConstraintLayout, and a nested
 * ButtonBinding for an included layout. Every reference comes through the constructor, and there
 * is no inflate or bind helper, so the caller must find each view and pass it in. getRoot returns
 * the outer ConstraintLayout.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a whole binding rather than a view, so the included button is reached through
   * includedLayout.actionButton and its layout through includedLayout.rootLayout.
   */
  @NonNull
  public final ButtonBinding includedLayout;

  @NonNull
  public final SushiBottomNavigationView bottomNavigation;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final SushiTextView footerText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores eleven references without run-time null checks. titleText, subtitleText and footerText
   * share a type, as do rootLayout and contentLayout, so swapping either group's arguments still
   * compiles.
   */
  public HomeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ButtonBinding includedLayout, @NonNull SushiBottomNavigationView bottomNavigation,
      @NonNull NoContentView noContentView, @NonNull ProgressBar progressBar,
      @NonNull SushiTextView titleText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull SushiTextView subtitleText,
      @NonNull SushiTextView footerText, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.includedLayout = includedLayout;
    this.bottomNavigation = bottomNavigation;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer root, not contentLayout.
    return rootLayout;
  }
}
