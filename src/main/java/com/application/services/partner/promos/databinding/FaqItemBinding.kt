/*
 * Inflates the faq_item layout without attaching it, then checks that the answer, arrow, question
 * and separator views exist before wrapping them. Each lookup runs only after the one before it
 * succeeds, and the first missing view ends inflation with a NullPointerException that names its
 * resource. The returned binding keeps the root and three views for callers to fill. The separator
 * is checked for presence but not stored.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Every field is non-null when built through inflate, because inflate returns only after each
 * required child is found. The constructor itself does no checking.
 */
class FaqItemBinding(
    private val rootView: ConstraintLayout,
    val answer: SushiTextView,
    val downArrow: SushiIconTextView,
    val question: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object{
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): FaqItemBinding {
            // With attachToParent false, the inflater uses the parent only for layout params and
            // returns the view detached, so the caller must add getRoot() itself. parent may be
            // null.
            val view = layoutInflater.inflate(R.layout.faq_item, parent, false)
            // findChildViewById searches the descendants of view, not view itself, and returns
            // null when no descendant has the ID.
            val answer = ViewBindings.findChildViewById<SushiTextView>(view, R.id.answerTv)
            if (answer != null)
            {
                val downArrow = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.down_arrow)
                if (downArrow != null)
                {
                    // The cast runs only after answer and arrow are found, so a root that is not a
                    // ConstraintLayout throws ClassCastException instead of a missing-view error.
                    val ccLayoutItem = view as ConstraintLayout
                    val question = ViewBindings.findChildViewById<SushiTextView>(view, R.id.questionTv)
                    if (question != null)
                    {
                        val separator = ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator)
                        if (separator != null)
                        {
                            return FaqItemBinding(ccLayoutItem, answer, downArrow, question)
                        }
                        else
                        {
                            val missingId: String = view.resources.getResourceName(R.id.separator)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    }
                    else
                    {
                        val missingId: String = view.resources.getResourceName(R.id.questionTv)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                }
                else
                {
                    val missingId: String = view.resources.getResourceName(R.id.down_arrow)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
            else
            {
                // Only the first absent view in lookup order is reported. For example, if both
                // answerTv and questionTv are missing, the message names answerTv alone, in the
                // form package:id/answerTv.
                val missingId: String = view.resources.getResourceName(R.id.answerTv)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }

    }
}
