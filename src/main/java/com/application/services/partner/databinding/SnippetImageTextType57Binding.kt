package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.FlowLayout
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Views of fragment_share_feedback: the feedback and callback-number fields, the help topics that match them and the submit button. */
class SnippetImageTextType57Binding(
    private val rootView: ConstraintLayout,
    val btnShareFeedback: SushiButton,
    val flowLayout: FlowLayout,
    val grpSuggestion: Group,
    val inputFeedback: SushiTextInputField,
    val inputNumber: SushiTextInputField,
    val pbShareFeedback: FrameLayout,
    val svRoles: NestedScrollView,
    val tbShareFeedback: Toolbar,
    val tvHelpCentre: SushiTextView,
    val tvPhoneNumberTitle: SushiTextView,
    val tvSuggestionTitle: SushiTextView,
    val tvTitle: SushiTextView,
    /** Which of the layouts sharing this binding it holds; the feedback screen's is 0. */
    val layoutVariant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
