/*
 * Holds typed references to a form layout rooted in a FrameLayout. It covers three buttons, an
 * input field, three groups, two inner ConstraintLayouts, an image, a Lottie animation, a progress
 * bar, a list, a footer row, a flow layout of tags and seven text views. The constructor stores
 * each argument in a final field and getRoot returns the root. Every view is supplied by the
 * caller; nothing is looked up here.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.uikit.customviews.FlowLayout;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ZButtonFormBinding implements ViewBinding {

    public final LottieAnimationView animationView;

    public final Group firstGroup;

    public final ConstraintLayout firstContainer;

    public final ImageView imageView;

    public final EditText inputField;

    public final LinearLayout footerLayout;

    public final FlowLayout tagLayout;

    public final Group secondGroup;

    public final ConstraintLayout secondContainer;

    public final ProgressBar loadingBar;

    public final ZButton primaryButton;

    public final ZButton tertiaryButton;

    public final FrameLayout rootView;

    public final SushiTextView headerText;

    public final SushiTextView bodyText;

    public final SushiTextView hintText;

    /**
     * Like the other groups, it changes the visibility of all the views it references together.
     */
    public final Group thirdGroup;

    public final RecyclerView listView;

    public final ZButton secondaryButton;

    public final SushiTextView footerText;

    public final SushiTextView labelText;

    public final SushiTextView noteText;

    public final SushiTextView subtitleText;

    /**
     * Same-typed arguments are assigned purely by position. The three buttons become primary,
     * secondary and tertiary, and the three groups first, second and third. The two
     * ConstraintLayouts become firstContainer and secondContainer. The seven text views become
     * header, subtitle, body, footer, note, label and hint in that order. Reordering same-typed
     * arguments compiles but swaps views on screen.
     */
    public ZButtonFormBinding(FrameLayout frameLayout, ZButton zButton, ZButton zButton2, ZButton zButton3, EditText editText, Group group, Group group2, Group group3, ImageView imageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout linearLayout, FlowLayout flowLayout, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7) {
        this.rootView = frameLayout;
        this.primaryButton = zButton;
        this.secondaryButton = zButton2;
        this.tertiaryButton = zButton3;
        this.inputField = editText;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.thirdGroup = group3;
        this.imageView = imageView;
        this.animationView = lottieAnimationView;
        this.firstContainer = constraintLayout;
        this.secondContainer = constraintLayout2;
        this.loadingBar = progressBar;
        this.listView = recyclerView;
        this.footerLayout = linearLayout;
        this.tagLayout = flowLayout;
        this.headerText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.bodyText = sushiTextView3;
        this.footerText = sushiTextView4;
        this.noteText = sushiTextView5;
        this.labelText = sushiTextView6;
        this.hintText = sushiTextView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
