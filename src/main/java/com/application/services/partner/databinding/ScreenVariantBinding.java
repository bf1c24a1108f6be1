/*
 * One class binds two unrelated screens by sharing loosely typed fields between them, with the
 * variant telling which screen filled them. The constructor that takes a LinearLayout first builds
 * variant 1 from atomiclib widgets, including a PreviewView and a RecyclerView. The one that takes
 * a ConstraintLayout first builds variant 0 from a form with an EditText, a NestedScrollView, a
 * FlowLayout and seven SushiTextViews. getRoot uses the variant to pick the root field, and code
 * reading any field must check the variant before casting it.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.FlowLayout;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ScreenVariantBinding implements ViewBinding {
    /**
     * In variant 1 this is the root; in variant 0 it holds a LinearLayout inside the screen, and
     * the root sits in firstView.
     */
    public final LinearLayout rootLinear;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final TextView titleLabel;
    public final View emptyView;
    /**
     * Receives a PreviewView in variant 1 and a NestedScrollView in variant 0, both of which the
     * compiler accepts as FrameLayout.
     */
    public final FrameLayout contentView;
    /**
     * Holds a ProgressBar only in variant 0; variant 1 stores a FrameLayout here.
     */
    public final View progressBar;
    public final View fourthView;
    public final TextView subtitleLabel;
    public final View fifthView;
    public final View sixthView;
    public final SushiTextView firstText;
    public final View seventhView;
    public final SushiTextView secondText;
    public final Toolbar toolbar;
    public final ViewGroup containerGroup;
    public final ViewGroup sideContainer;
    // 0 for the ConstraintLayout-rooted layout, 1 for the LinearLayout-rooted one.
    public final int variant;

    /**
     * Fixes the variant at 1. Fields such as titleLabel and subtitleLabel receive a
     * ZIconFontTextView and a ZButton, so the field names do not describe the widgets in this
     * variant.
     */
    public ScreenVariantBinding(LinearLayout linearLayout, ZTextView zTextView, ZIconFontTextView zIconFontTextView, LinearLayout linearLayout1, AppBarLayout appBarLayout, ZIconFontTextView zIconFontTextView1, com.zomato.ui.atomiclib.atom.ZButton zButton, PreviewView previewView, FrameLayout frameLayout, FrameLayout frameLayout1, LinearLayout linearLayout2, com.zomato.ui.atomiclib.atom.ZButton zButton1, com.zomato.android.zcommons.nocontentview.NoContentView noContentView, LinearLayout linearLayout3, ZTextView zTextView1, RecyclerView recyclerView, ZTextView zTextView2, Toolbar toolbar) {
        this.variant = 1;
        this.rootLinear = linearLayout;
        this.firstView = zTextView;
        this.secondView = zIconFontTextView;
        this.containerGroup = linearLayout1;
        this.thirdView = appBarLayout;
        this.titleLabel = zIconFontTextView1;
        this.emptyView = zButton;
        this.contentView = previewView;
        this.progressBar = frameLayout;
        this.sideContainer = frameLayout1;
        this.fourthView = linearLayout2;
        this.subtitleLabel = zButton1;
        this.fifthView = noContentView;
        this.sixthView = linearLayout3;
        this.firstText = zTextView1;
        this.seventhView = recyclerView;
        this.secondText = zTextView2;
        this.toolbar = toolbar;
    }

    /**
     * Fixes the variant at 0 and stores the outer ConstraintLayout in firstView, which getRoot
     * later casts back.
     */
    public ScreenVariantBinding(ConstraintLayout constraintLayout, ZButton zButton, EditText editText, ConstraintLayout constraintLayout1, NoContentView noContentView, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, ProgressBar progressBar, LinearLayout linearLayout, FlowLayout flowLayout, Toolbar toolbar, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7) {
        this.variant = 0;
        this.firstView = constraintLayout;
        this.thirdView = zButton;
        this.titleLabel = editText;
        this.secondView = constraintLayout1;
        this.emptyView = noContentView;
        this.contentView = nestedScrollView;
        this.containerGroup = constraintLayout2;
        this.progressBar = progressBar;
        this.rootLinear = linearLayout;
        this.sideContainer = flowLayout;
        this.toolbar = toolbar;
        this.fourthView = sushiTextView;
        this.subtitleLabel = sushiTextView2;
        this.fifthView = sushiTextView3;
        this.sixthView = sushiTextView4;
        this.firstText = sushiTextView5;
        this.seventhView = sushiTextView6;
        this.secondText = sushiTextView7;
    }

    @Override
    public View getRoot() {
        // Variant 0 casts firstView back to ConstraintLayout; variant 1, the only other value the
        // constructors set, returns rootLinear.
        switch (variant) {
            case 0:
                return (ConstraintLayout) firstView;
            default:
                return this.rootLinear;
        }
    }
}
