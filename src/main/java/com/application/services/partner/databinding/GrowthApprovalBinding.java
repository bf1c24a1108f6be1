/*
 * Holds final view references for either of two screens. The fields are typed broadly as View,
 * ViewGroup or Object so that each constructor can store differently typed views in them. The
 * first constructor takes a label header, two buttons, a filter RadioGroup, a RecyclerView and a
 * Toolbar. The second takes frames, a ViewPager2, a bottom navigation view and a
 * CoordinatorLayout. getRoot returns the ConstraintLayout root from either constructor.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.utils.aerobar.AerobarContainerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

// Shared by two layouts; each constructor fills the fields with the views of its own layout.
public final class GrowthApprovalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed Object because the first constructor stores a LabelBinding here, not a view, while the
     * second stores a ConstraintLayout. Check the type before casting.
     */
    public final Object header;
    /**
     * Holds a SushiButton in the first layout and a ConstraintLayout in the second.
     */
    public final View primaryButton;
    /**
     * Holds a SushiButton in the first layout and an AerobarContainerView in the second.
     */
    public final View secondaryButton;
    public final View dividerView;
    public final View shadowView;
    /**
     * Holds a NoContentView in the first layout and a FrameLayout content frame in the second.
     */
    public final ViewGroup noContentView;
    public final ProgressBar progressBar;
    /**
     * Holds a RadioGroup in the first layout and an overlay FrameLayout in the second.
     */
    public final ViewGroup filterGroup;
    public final SushiTextView titleText;
    /**
     * Holds a RecyclerView in the first layout and a ViewPager2 in the second, so cast according
     * to which constructor built the binding.
     */
    public final ViewGroup listView;
    /**
     * Holds a plain View in the first layout and a SushiBottomNavigationView in the second.
     */
    public final View separatorView;
    /**
     * Holds a Toolbar in the first layout and a CoordinatorLayout in the second.
     */
    public final ViewGroup toolbar;
    public final SushiIconTextView iconText;
    public final SushiTextView subtitleText;

    public GrowthApprovalBinding(ConstraintLayout rootView, LabelBinding header, SushiButton primaryButton,
            SushiButton secondaryButton, View dividerView, View shadowView, NoContentView noContentView,
            ProgressBar progressBar, RadioGroup filterGroup, SushiTextView titleText, RecyclerView listView,
            View separatorView, Toolbar toolbar, SushiIconTextView iconText, SushiTextView subtitleText) {
        this.rootView = rootView;
        this.header = header;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.filterGroup = filterGroup;
        this.titleText = titleText;
        this.listView = listView;
        this.separatorView = separatorView;
        this.toolbar = toolbar;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter names here differ from the field names. For example, viewPager is stored in
     * listView, bottomNavigationView in separatorView and coordinatorLayout in toolbar. The
     * assignments below are the only record of which view each field holds.
     */
    public GrowthApprovalBinding(ConstraintLayout rootLayout, AerobarContainerView aerobarContainerView,
            FrameLayout contentFrame, View dividerView, FrameLayout overlayFrame, ViewPager2 viewPager,
            SushiIconTextView iconText, SushiBottomNavigationView bottomNavigationView, ConstraintLayout headerLayout,
            CoordinatorLayout coordinatorLayout, ProgressBar progressBar, ConstraintLayout primaryLayout,
            SushiTextView titleText, SushiTextView subtitleText, View shadowView) {
        this.rootView = rootLayout;
        this.secondaryButton = aerobarContainerView;
        this.noContentView = contentFrame;
        this.dividerView = dividerView;
        this.filterGroup = overlayFrame;
        this.listView = viewPager;
        this.iconText = iconText;
        this.separatorView = bottomNavigationView;
        this.header = headerLayout;
        this.toolbar = coordinatorLayout;
        this.progressBar = progressBar;
        this.primaryButton = primaryLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shadowView = shadowView;
    }
}
