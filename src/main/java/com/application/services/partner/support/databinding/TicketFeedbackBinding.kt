/*
 * Inflates the ticket feedback layout, or binds an existing one, and keeps its views in fields.
 * inflate always goes through bind, so both paths do the same lookups.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.google.android.flexbox.FlexboxLayout

/** The views of ticket_feedback that the ticket feedback screen reads. */
class TicketFeedbackBinding private constructor(
    private val rootView: FrameLayout,
    val containerGroup: View,
    val pageTitle: TextView,
    val title: TextView,
    val tagsLayout: FlexboxLayout,
    val feedbackInput: EditText,
    val submitButton: ZButton,
    val dismissButton: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TicketFeedbackBinding {
            // Passing parent with false lets the parent shape the root's layout params without
            // attaching it. The next line attaches the root only if asked and only when a parent
            // exists.
            val root = inflater.inflate(R.layout.ticket_feedback, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(view: View): TicketFeedbackBinding = TicketFeedbackBinding(
            view as FrameLayout,
            view.findViewById(R.id.containerGroup),
            view.findViewById(R.id.pageTitle),
            view.findViewById(R.id.title),
            view.findViewById(R.id.tagsLayout),
            view.findViewById(R.id.feedbackInput),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.dismissButton),
            view.findViewById(R.id.progressBar),
        )
    }
}
