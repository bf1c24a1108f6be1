/*
 * Plain view binding for layout hp_cart_tabs: inflate builds the view tree, and the private
 * constructor takes the root frame plus nine child views out of it once. getRoot hands back that
 * frame.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of layout/hp_cart_tabs (the cart's two-tab switch): the padded frame, the tabs' background and each
 * tab with its icon, text and subtext.
 */
public final class HpCartTabsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout tabsBgPadding;
    @NonNull
    public final View tabsBg;
    @NonNull
    public final View tab1;
    @NonNull
    public final View tab2;
    @NonNull
    public final ImageView tabIcon1;
    @NonNull
    public final ImageView tabIcon2;
    @NonNull
    public final TextView tabText1;
    @NonNull
    public final TextView tabText2;
    @NonNull
    public final TextView tabSubText1;
    @NonNull
    public final TextView tabSubText2;

    private HpCartTabsBinding(@NonNull FrameLayout root) {
        // The root itself is the padded frame, so getRoot and this field return the same object.
        this.tabsBgPadding = root;
        this.tabsBg = root.findViewById(R.id.tabs_bg);
        this.tab1 = root.findViewById(R.id.tab1);
        this.tab2 = root.findViewById(R.id.tab2);
        this.tabIcon1 = root.findViewById(R.id.tab_icon1);
        this.tabIcon2 = root.findViewById(R.id.tab_icon2);
        this.tabText1 = root.findViewById(R.id.tab_text1);
        this.tabText2 = root.findViewById(R.id.tab_text2);
        this.tabSubText1 = root.findViewById(R.id.tab_sub_text1);
        this.tabSubText2 = root.findViewById(R.id.tab_sub_text2);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return tabsBgPadding;
    }

    @NonNull
    public static HpCartTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params for the root.
        // The view is added by hand only when attaching is asked for and a parent exists, so a
        // null parent with true just returns a detached view.
        View root = inflater.inflate(R.layout.hp_cart_tabs, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Throws ClassCastException if the layout's root view is not a FrameLayout.
        return new HpCartTabsBinding((FrameLayout) root);
    }
}
