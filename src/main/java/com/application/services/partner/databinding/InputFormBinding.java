/*
 * Keeps final references to the views of a ConstraintLayout-rooted input screen: a toolbar, title
 * and subtitle labels, two TextInputEditText fields with a TextInputLayout, two icons, a
 * FrameLayout, content and footer layouts, and a ZButton. The views arrive ready-made through the
 * constructor, which only stores them, and getRoot returns root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class InputFormBinding implements ViewBinding {
    public final ZButton actionButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Declared among the layouts but passed first to the constructor; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputLayout inputLayout;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final FrameLayout frameView;
    public final Toolbar toolbar;
    public final SushiTextView subtitleText;
    public final SushiTextView titleText;

    /**
     * Parameter order differs from the field declaration order (root comes first, titleText before
     * subtitleText), so callers must pass arguments in the order of this signature; each one is
     * stored unchecked.
     */
    public InputFormBinding(ConstraintLayout root, ZButton actionButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputLayout inputLayout, ImageView leadingIcon, ImageView trailingIcon, FrameLayout frameView, Toolbar toolbar, SushiTextView titleText, SushiTextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputLayout = inputLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.frameView = frameView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
