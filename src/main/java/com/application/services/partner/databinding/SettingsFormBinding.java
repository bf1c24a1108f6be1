/*
 * Binds a ScrollView-rooted settings form: a toolbar and title, email, password and confirm
 * SushiTextInputFields, three SwitchButtons, five SushiButtons, a ZButton, a MotionLayout, a
 * progress bar and six labels. The constructor receives every view and stores it, and getRoot
 * returns the ScrollView. Nothing here reads input, toggles switches or drives the MotionLayout;
 * callers do that through the public fields.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.SwitchButton;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class SettingsFormBinding implements ViewBinding {
    public final SushiButton firstButton;
    public final SushiTextView firstLabel;
    public final SushiButton secondButton;
    public final SushiButton thirdButton;
    public final SushiTextView secondLabel;
    public final SushiButton fourthButton;
    public final SushiButton fifthButton;
    public final SushiTextView thirdLabel;
    public final SushiTextView fifthLabel;
    public final SushiTextView fourthLabel;
    public final SushiTextInputField confirmField;
    public final SushiTextInputField emailField;
    public final SushiTextInputField passwordField;
    public final ZButton actionButton;
    public final SwitchButton firstSwitch;
    public final SwitchButton secondSwitch;
    public final SwitchButton thirdSwitch;
    /**
     * A MotionLayout animates between constraint sets defined in layout resources; this binding
     * only holds the reference.
     */
    public final MotionLayout motionLayout;
    public final ProgressBar progressBar;
    /**
     * The constructor parameter named root feeds this field, and getRoot returns it.
     */
    public final ScrollView rootScroll;
    public final SushiTextView sixthLabel;
    public final SushiTextView titleText;
    public final Toolbar toolbar;

    /**
     * Positional order is scrambled against the field list: for example, thirdButton comes third,
     * fifthButton before fourthButton, and thirdSwitch last. With so many same-typed parameters, a
     * misordered call still compiles and binds the wrong widget, so arguments must follow this
     * signature exactly.
     */
    public SettingsFormBinding(ScrollView root, SushiTextView firstLabel, SushiButton thirdButton,
                               ZButton actionButton, SushiButton firstButton, SushiButton secondButton,
                               Toolbar toolbar, SushiTextInputField emailField, SushiTextInputField passwordField,
                               SushiTextInputField confirmField, MotionLayout motionLayout,
                               SwitchButton firstSwitch, SwitchButton secondSwitch, ProgressBar progressBar,
                               SushiButton fifthButton, SushiButton fourthButton, SushiTextView secondLabel, SushiTextView sixthLabel,
                               SushiTextView titleText, SushiTextView fourthLabel, SushiTextView fifthLabel, SushiTextView thirdLabel, SwitchButton thirdSwitch) {
        this.rootScroll = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.motionLayout = motionLayout;
        this.actionButton = actionButton;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthLabel = sixthLabel;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ScrollView, the outermost view, typed as View.
     */
    @Override
    public View getRoot() {
        return this.rootScroll;
    }
}
