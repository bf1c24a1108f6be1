/*
 * Shares one binding class between two layouts: variant 0, an OTP form rooted in a ScrollView, and
 * variant 1, a ConstraintLayout form of radio buttons and radio groups. Each constructor fixes its
 * variant and places its views into common fields whose declared types are broad enough for both,
 * so the widget behind a field depends on the variant. getRoot casts the stored root by variant.
 * getOtpInput reads the OTP field, which only variant 0 puts into optionView.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.otp.CustomOtpView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

public final class OtpScreenBinding implements ViewBinding {
    // 0: the root is a ScrollView, otherwise a ConstraintLayout
    public final int variant;

    public final Button actionButton;

    public final ViewGroup auxContainer;

    public final View bodyView;

    public final SushiButton confirmButton;

    public final View contentView;

    /**
     * A Barrier in variant 0 and a nested DateTimeHeaderBinding in variant 1, hence typed Object.
     */
    public final Object extra;

    /**
     * TextView covers both the text view of variant 0 and the radio button of variant 1, since
     * each is assigned here.
     */
    public final TextView firstOption;

    public final View groupView;

    public final SushiTextView headerText;

    public final View optionView;

    public final TextView secondOption;

    public final SushiTextView titleText;

    public final ViewGroup view;

    /** The OTP field of the ScrollView form. */
    public CustomOtpView getOtpInput() {
        // In variant 1 optionView holds a radio button and this cast throws ClassCastException, so
        // call it only on variant 0.
        return (CustomOtpView) this.optionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Any variant other than 0 is cast to ConstraintLayout, which matches the variant 1
        // constructor.
        switch (this.variant) {
            case 0:
                return (ScrollView) this.view;
            default:
                return (ConstraintLayout) this.view;
        }
    }

    /**
     * Variant 0: the barrier goes to extra, the OTP field to optionView, and the two buttons to
     * confirmButton and actionButton. The last three text views fill contentView, firstOption and
     * secondOption.
     */
    public OtpScreenBinding(ScrollView scrollView, Barrier barrier, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, CustomOtpView customOtpView, SushiButton sushiButton, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiButton sushiButton2, Group group, FrameLayout frameLayout) {
        this.variant = 0;
        this.view = scrollView;
        this.extra = barrier;
        this.headerText = sushiTextView;
        this.titleText = sushiTextView2;
        this.bodyView = sushiTextView3;
        this.optionView = customOtpView;
        this.confirmButton = sushiButton;
        this.contentView = sushiTextView4;
        this.firstOption = sushiTextView5;
        this.secondOption = sushiTextView6;
        this.actionButton = sushiButton2;
        this.groupView = group;
        this.auxContainer = frameLayout;
    }

    /**
     * Variant 1: four radio buttons fill firstOption, secondOption, optionView and actionButton in
     * that order. The two radio groups go to groupView and auxContainer, and the included header
     * binding goes to extra.
     */
    public OtpScreenBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, DateTimeHeaderBinding dateTimeHeaderBinding, LinearLayout linearLayout, NestedScrollView nestedScrollView, SushiRadioButton sushiRadioButton, SushiRadioButton sushiRadioButton2, SushiRadioButton sushiRadioButton3, SushiRadioButton sushiRadioButton4, RadioGroup radioGroup, RadioGroup radioGroup2, SushiTextView sushiTextView, SushiTextView sushiTextView2) {
        this.variant = 1;
        this.view = constraintLayout;
        this.confirmButton = sushiButton;
        this.extra = dateTimeHeaderBinding;
        this.bodyView = linearLayout;
        this.contentView = nestedScrollView;
        this.firstOption = sushiRadioButton;
        this.secondOption = sushiRadioButton2;
        this.optionView = sushiRadioButton3;
        this.actionButton = sushiRadioButton4;
        this.groupView = radioGroup;
        this.auxContainer = radioGroup2;
        this.headerText = sushiTextView;
        this.titleText = sushiTextView2;
    }
}
