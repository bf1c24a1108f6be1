package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

/** View binding for layout_growth_centre_details_fragment; getRoot returns rootLayout. */
public final class GrowthCentreDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SushiTabLayout tabLayout;

  @NonNull
  public final Group tabLayoutGrp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public GrowthCentreDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull NoContentView ncv,
      @NonNull ProgressBar progressBar, @NonNull SushiTabLayout tabLayout, @NonNull Group tabLayoutGrp,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.ncv = ncv;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tabLayoutGrp = tabLayoutGrp;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
