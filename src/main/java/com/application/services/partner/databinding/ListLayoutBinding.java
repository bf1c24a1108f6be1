/*
 * Holds references to a list screen layout rooted in a FrameLayout: header, footer and content
 * rows, an icon, title and message texts, three buttons, a loading bar and an overlay. The
 * constructor copies the views it is given into final fields, and getRoot returns the root
 * FrameLayout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ListLayoutBinding implements ViewBinding {

    public final SushiButton primaryButton;

    public final LinearLayout contentLayout;

    public final ImageView iconImage;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final SushiTextView messageText;

    public final ProgressBar loadingBar;

    public final FrameLayout overlayLayout;

    public final FrameLayout rootView;

    public final SushiButton retryButton;

    public final SushiTextView titleText;

    public final SushiButton secondaryButton;

    /**
     * Argument order differs from field order. The first and second LinearLayouts are header and
     * footer and the third is contentLayout. The three buttons become primary, secondary and retry
     * in that order, and the second FrameLayout is overlayLayout. Reordering same-typed arguments
     * compiles but swaps views.
     */
    public ListLayoutBinding(FrameLayout frameLayout, LinearLayout linearLayout, AppUpdateBarBinding appUpdateBarBinding, LinearLayout linearLayout2, ImageView imageView, SushiTextView sushiTextView, SushiButton sushiButton, SushiButton sushiButton2, ProgressBar progressBar, SushiButton sushiButton3, RecyclerView recyclerView, SushiTextView sushiTextView2, LinearLayout linearLayout3, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.headerLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.iconImage = imageView;
        this.titleText = sushiTextView;
        this.primaryButton = sushiButton;
        this.secondaryButton = sushiButton2;
        this.loadingBar = progressBar;
        this.retryButton = sushiButton3;
        this.messageText = sushiTextView2;
        this.contentLayout = linearLayout3;
        this.overlayLayout = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
