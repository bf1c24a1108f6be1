/*
 * Binds the growth centre home from an inflated root: state view, progress bar, tab layout, tab
 * group and pager. bind looks them up in that order, each lookup nested in the last one's success,
 * with id tracking the current lookup. Any miss falls through to one throw naming the first
 * missing view. The constructor is public, so a binding can also be built directly from views
 * found elsewhere.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout_growth_centre_fragment (the growth centre home); getRoot returns rootLayout. */
public final class GrowthCentreBinding implements ViewBinding {
  /**
   * This field is public and is also what getRoot returns, typed as View.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutGrowthCentre;

  /**
   * As a ConstraintLayout Group, this view's visibility applies to every view it references.
   */
  @NonNull
  public final Group tabLayoutGrp;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Storing the views directly skips the lookups, so nothing here checks that the views belong to
   * one layout.
   */
  public GrowthCentreBinding(@NonNull ConstraintLayout rootLayout, @NonNull NoContentView ncv,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutGrowthCentre,
      @NonNull Group tabLayoutGrp, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.ncv = ncv;
    this.progressBar = progressBar;
    this.tabLayoutGrowthCentre = tabLayoutGrowthCentre;
    this.tabLayoutGrp = tabLayoutGrp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an inflated layout_growth_centre_fragment; a missing view throws, naming its id. */
  @NonNull
  public static GrowthCentreBinding bind(@NonNull View rootView) {
    // id is kept in step with each lookup, so the throw at the end reports the one that failed.
    int id = R.id.ncv;
    NoContentView ncv = ViewBindings.findChildViewById(rootView, id);
    if (ncv != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.tabLayoutGrowthCentre;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
          id = R.id.tabLayoutGrp;
          Group group = ViewBindings.findChildViewById(rootView, id);
          if (group != null) {
            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
              // The cast happens only after every lookup succeeds; a root that is not a
              // ConstraintLayout fails here.
              return new GrowthCentreBinding((ConstraintLayout) rootView, ncv, progressBar, tabLayout, group, pager);
            }
          }
        }
      }
    }
    // This line is reached only on a null lookup. For example, a missing view_pager leaves id at
    // R.id.view_pager, so that view's resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
