/*
 * One binding type serves two layouts. The primary constructor stores only the root and the
 * layoutVariant tag, and each secondary constructor fills the lateinit views of its own layout.
 * The ConstraintLayout-rooted constructor sets the feedback-screen views, and the
 * FrameLayout-rooted one sets the card views. Reading a property that the running constructor did
 * not set throws UninitializedPropertyAccessException. A caller must therefore check
 * layoutVariant, or know which constructor built the binding, before touching a view.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.FlowLayout
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.databinding.OuterRightActionBinding

/**
 * Views of the two layouts that share this binding, told apart by layoutVariant: fragment_share_feedback (0: the
 * feedback and callback-number fields, the help topics that match them and the submit button) and image-text v2
 * type 57's card (1). Only the views of the binding's own layout are set.
 */
class SnippetImageTextType57Binding private constructor(
    private val rootView: View,
    /** Which of the layouts sharing this binding it holds; the feedback screen's is 0. */
    val layoutVariant: Int
) : ViewBinding {
    /**
     * These are the feedback-screen views. Only the ConstraintLayout constructor sets them, and
     * the private setters keep each one fixed once it is bound.
     */
    lateinit var btnShareFeedback: SushiButton
        private set
    lateinit var flowLayout: FlowLayout
        private set
    lateinit var grpSuggestion: Group
        private set
    lateinit var inputFeedback: SushiTextInputField
        private set
    lateinit var inputNumber: SushiTextInputField
        private set
    lateinit var pbShareFeedback: FrameLayout
        private set
    lateinit var svRoles: NestedScrollView
        private set
    lateinit var tbShareFeedback: Toolbar
        private set
    lateinit var tvHelpCentre: SushiTextView
        private set
    lateinit var tvPhoneNumberTitle: SushiTextView
        private set
    lateinit var tvSuggestionTitle: SushiTextView
        private set
    lateinit var tvTitle: SushiTextView
        private set

    /**
     * These are the card views. Only the FrameLayout constructor sets them, so on a
     * feedback-screen binding any read of them throws UninitializedPropertyAccessException.
     */
    lateinit var circularViewsSwitcher: LinearLayout
        private set
    lateinit var gradientView: View
        private set
    lateinit var imageView: ZRoundedImageView
        private set
    lateinit var imageTagText: ZTextView
        private set
    /**
     * Once inflated, a ViewStub replaces itself in its parent with the inflated layout. This
     * reference points at the stub, not at what it becomes.
     */
    lateinit var mediaStub: ViewStub
        private set
    /**
     * This is a nested binding for an included layout, not a View; its own views are reached
     * through it.
     */
    lateinit var outerRightAction: OuterRightActionBinding
        private set
    lateinit var ratingSnippetItem: RatingSnippetItem
        private set
    lateinit var separator1: View
        private set
    lateinit var tagLayout: LinearLayout
        private set
    lateinit var tagTriangleView: View
        private set
    lateinit var tvSubtitle: ZTextView
        private set

    /**
     * Builds the feedback-screen binding. It hands the root and variant to the primary
     * constructor, then assigns each feedback view. layoutVariant is stored exactly as passed and
     * is never checked against the root type, so the caller must pass the matching value (0 here).
     */
    constructor(
        rootView: ConstraintLayout,
        btnShareFeedback: SushiButton,
        flowLayout: FlowLayout,
        grpSuggestion: Group,
        inputFeedback: SushiTextInputField,
        inputNumber: SushiTextInputField,
        pbShareFeedback: FrameLayout,
        svRoles: NestedScrollView,
        tbShareFeedback: Toolbar,
        tvHelpCentre: SushiTextView,
        tvPhoneNumberTitle: SushiTextView,
        tvSuggestionTitle: SushiTextView,
        tvTitle: SushiTextView,
        layoutVariant: Int,
    ) : this(rootView, layoutVariant) {
        this.btnShareFeedback = btnShareFeedback
        this.flowLayout = flowLayout
        this.grpSuggestion = grpSuggestion
        this.inputFeedback = inputFeedback
        this.inputNumber = inputNumber
        this.pbShareFeedback = pbShareFeedback
        this.svRoles = svRoles
        this.tbShareFeedback = tbShareFeedback
        this.tvHelpCentre = tvHelpCentre
        this.tvPhoneNumberTitle = tvPhoneNumberTitle
        this.tvSuggestionTitle = tvSuggestionTitle
        this.tvTitle = tvTitle
    }

    /**
     * Builds the card binding, with the FrameLayout root going to the primary constructor. As with
     * the other constructor, the caller's layoutVariant is stored unchecked, so the card's value
     * must be passed here.
     */
    constructor(
        rootView: FrameLayout,
        circularViewsSwitcher: LinearLayout,
        gradientView: View,
        imageView: ZRoundedImageView,
        imageTagText: ZTextView,
        mediaStub: ViewStub,
        outerRightAction: OuterRightActionBinding,
        ratingSnippetItem: RatingSnippetItem,
        separator1: View,
        tagLayout: LinearLayout,
        tagTriangleView: View,
        tvSubtitle: ZTextView,
        tvTitle: ZTextView,
        layoutVariant: Int,
    ) : this(rootView, layoutVariant) {
        this.circularViewsSwitcher = circularViewsSwitcher
        this.gradientView = gradientView
        this.imageView = imageView
        this.imageTagText = imageTagText
        this.mediaStub = mediaStub
        this.outerRightAction = outerRightAction
        this.ratingSnippetItem = ratingSnippetItem
        this.separator1 = separator1
        this.tagLayout = tagLayout
        this.tagTriangleView = tagTriangleView
        this.tvSubtitle = tvSubtitle
        this.tvTitle = tvTitle
    }

    /**
     * Returns the root of whichever layout was bound: a ConstraintLayout for the feedback screen
     * or a FrameLayout for the card, typed as View.
     */
    override fun getRoot(): View = rootView
}
