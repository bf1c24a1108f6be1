/*
 * Holds final references to the views of one ConstraintLayout-rooted screen: a toolbar, a
 * NestedScrollView, two TextInputEditText fields, two icons, a list container, a NoContentView, an
 * overlay FrameLayout, a ZButton and five SushiTextView labels. The caller builds or finds every
 * view and passes it to the constructor, which only stores it. The class does no inflation, lookup
 * or null checking of its own. getRoot exposes the root so the binding can be used through the
 * ViewBinding interface.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AccountFormBinding implements ViewBinding {
    /**
     * getRoot returns this as the binding's top-level view; nothing here checks that the other
     * fields sit under it.
     */
    public final ConstraintLayout root;
    public final ZButton actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final LinearLayout listContainer;
    public final NoContentView emptyView;
    public final FrameLayout overlayFrame;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final SushiTextView firstText;
    public final SushiTextView fourthText;
    public final SushiTextView secondText;
    public final SushiTextView thirdText;
    public final SushiTextView fifthText;

    /**
     * Copies each argument into the field of the same name with no check, so a null passed here
     * stays null in the public field and only surfaces when a caller uses it.
     */
    public AccountFormBinding(ConstraintLayout root, ZButton actionButton, ConstraintLayout headerLayout,
                              ConstraintLayout bodyLayout, ConstraintLayout footerLayout, TextInputEditText firstInput,
                              TextInputEditText secondInput, ImageView leadingIcon, ImageView trailingIcon, LinearLayout listContainer, NoContentView emptyView, FrameLayout overlayFrame,
                              NestedScrollView scrollView, Toolbar toolbar, SushiTextView firstText, SushiTextView fourthText, SushiTextView secondText,
                              SushiTextView thirdText, SushiTextView fifthText) {
        this.root = root;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.listContainer = listContainer;
        this.emptyView = emptyView;
        this.overlayFrame = overlayFrame;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fifthText = fifthText;
    }

    /**
     * Returns the same root instance on every call, typed as View as the ViewBinding contract
     * requires.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
