package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.RadioGroupWithTextLeft;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The two options are nested DateTimeHeaderBinding instances, each holding its own views, not
 * single View objects.
 */
public final class RadioFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final SushiButton firstButton;
    public final ProgressBar progressBar;
    public final SushiButton secondButton;
    public final DateTimeHeaderBinding firstOption;
    public final DateTimeHeaderBinding secondOption;
    public final SushiTextView headerText;
    public final RadioGroupWithTextLeft radioGroup;
    public final SushiTextView footerText;

    /**
     * root and contentLayout are separate ConstraintLayouts. getRoot returns root, not
     * contentLayout.
     */
    public RadioFormBinding(ConstraintLayout root, SushiButton firstButton, SushiButton secondButton, DateTimeHeaderBinding firstOption, DateTimeHeaderBinding secondOption, ConstraintLayout contentLayout, SushiTextView headerText, ProgressBar progressBar, RadioGroupWithTextLeft radioGroup, SushiTextView footerText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
