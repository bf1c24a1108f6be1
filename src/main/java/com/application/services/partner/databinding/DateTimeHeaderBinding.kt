/*
 * Holds the views of a date and time header: a guideline, a date button and heading, and a time
 * button and heading, plus an integer variant that decides how getRoot() casts the root. bind()
 * looks up each child in a fixed order and builds the binding with variant 2, while the secondary
 * constructor builds variant 1 from a different set of view types. The tvDate and tvTime accessors
 * cast the stored buttons back to SushiButton, so they work only on bindings whose buttons are
 * SushiButtons, as the ones bind() builds are.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

class DateTimeHeaderBinding(
    val rootView: ViewGroup,
    val guideline: View,
    val dateButton: View,
    val dateHeading: View,
    val timeButton: View,
    val timeHeading: View,
    // Tells which layout this binding holds and so which type the root view has.
    val variant: Int
) : ViewBinding {

    /**
     * Arguments are passed by name into the primary fields, so timeButton, listed third here,
     * still lands in the timeButton field. The variant is fixed at 1.
     */
    constructor(
        rootView: ConstraintLayout,
        guideline: View,
        timeButton: RecyclerView,
        dateButton: NoContentView,
        dateHeading: FrameLayout,
        timeHeading: Toolbar
    ) : this(rootView, guideline, dateButton, dateHeading, timeButton, timeHeading, 1)

    val layout: ConstraintLayout
        get() = rootView as ConstraintLayout

    /** The date and time buttons of the layouts that bind() reads (date_time_picker). */
    val tvDate: SushiButton get() = dateButton as SushiButton
    val tvTime: SushiButton get() = timeButton as SushiButton

    /**
     * Variant 0 expects a LinearLayout root. Every other variant, including the 1 and 2 that the
     * constructors here set, casts to ConstraintLayout through layout.
     */
    override fun getRoot(): View = when (variant) {
        0 -> rootView as LinearLayout
        1 -> layout
        else -> layout
    }

    companion object {
        fun bind(view: View): DateTimeHeaderBinding {
            // id only names the view in each error message. The guideline lookup uses n instead.
            var id: Int
            val n = R.id.guideline5

            val guideline = ViewBindings.findChildViewById<Guideline>(view, n)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(n)}")

            id = R.id.tvDate
            val dateButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.tvDate)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvDateHeading
            val dateHeading = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvDateHeading)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTime
            val timeButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.tvTime)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTimeHeading
            val timeHeading = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTimeHeading)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            return DateTimeHeaderBinding(
                view as ConstraintLayout, guideline, dateButton, dateHeading, timeButton, timeHeading, 2
            )
        }
    }
}
