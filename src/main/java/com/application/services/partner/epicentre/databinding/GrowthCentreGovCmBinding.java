package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

/** View binding for growth_centre_gov_cm_fragment (a growth centre tab's list, of the home and of the details screen); getRoot returns rootLayout. */
public final class GrowthCentreGovCmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvGrowthCentreGovCmDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  public GrowthCentreGovCmBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvGrowthCentreGovCmDetails, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.pbLoader = pbLoader;
    this.rvGrowthCentreGovCmDetails = rvGrowthCentreGovCmDetails;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GrowthCentreGovCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.growth_centre_gov_cm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated growth_centre_gov_cm_fragment; a missing view throws, naming its id. */
  @NonNull
  public static GrowthCentreGovCmBinding bind(@NonNull View rootView) {
    int id = R.id.pbLoader;
    ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
    if (pbLoader != null) {
      id = R.id.rvGrowthCentreGovCmDetails;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv != null) {
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh != null) {
          id = R.id.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar != null) {
            return new GrowthCentreGovCmBinding((ConstraintLayout) rootView, pbLoader, rv, swipeRefresh, toolbar);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
