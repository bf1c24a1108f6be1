/*
 * Wraps an inflated rating-feedback layout, whose root must be a LinearLayout, in typed references
 * to its children. bind looks up each required child by id and throws NullPointerException
 * carrying the missing resource name, so an incomplete layout fails at bind time. The root is cast
 * only after every lookup succeeds and is passed in twice, so rootView and container are the same
 * object.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.application.services.partner.order.ui.customview.ExtraRiderRequestView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.AutoScrollableRecyclerView
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Constructor order matters: bind passes arguments positionally, with the root given again last as
 * container.
 */
class RatingFeedbackBinding(
    val rootView: LinearLayout,
    val btnFeedbackSubmit: ZButton,
    val dividerTop: LineSeparator,
    val extraRiderAutoScrollableRV: AutoScrollableRecyclerView,
    val extraRiderSeparator: LineSeparator,
    val extraRiderView: ExtraRiderRequestView,
    val rvRatingData: RecyclerView,
    val tvFeedbackSubtitle: SushiTextView,
    val tvFeedbackTitle: SushiTextView,
    val container: LinearLayout,
) : ViewBinding {

    /**
     * Returns the LinearLayout that bind received.
     */
    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): RatingFeedbackBinding {
            // findViewById searches the given view and its descendants; a null here throws before
            // later views are looked up, so only the first missing id is reported.
            val btnFeedbackSubmit = view.findViewById<ZButton>(R.id.btnFeedbackSubmit)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.btnFeedbackSubmit,
                        )
                    }",
                )

            val dividerTop = view.findViewById<LineSeparator>(R.id.dividerTop)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.dividerTop)}",
                )

            // The view with this id must be an AutoScrollableRecyclerView or a subclass, otherwise
            // the typed assignment fails with ClassCastException.
            val extraRiderAutoScrollableRV = view.findViewById<AutoScrollableRecyclerView>(R.id.extraRiderAutoScrollableRV)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(R.id.extraRiderAutoScrollableRV)
                    }",
                )

            val extraRiderSeparator = view.findViewById<LineSeparator>(R.id.extraRiderSeparator)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(R.id.extraRiderSeparator)
                    }",
                )

            val extraRiderView = view.findViewById<ExtraRiderRequestView>(R.id.extraRiderView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.extraRiderView)}",
                )

            // Plain RecyclerView; its adapter and layout manager are not set here.
            val rvRatingData = view.findViewById<RecyclerView>(R.id.rvRatingData)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.rvRatingData)}",
                )

            val tvFeedbackSubtitle = view.findViewById<SushiTextView>(R.id.tvFeedbackSubtitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(R.id.tvFeedbackSubtitle)
                    }",
                )

            val tvFeedbackTitle = view.findViewById<SushiTextView>(R.id.tvFeedbackTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(R.id.tvFeedbackTitle)
                    }",
                )

            // The cast comes after all lookups, so a missing child is reported before a wrong root
            // type; a non-LinearLayout root throws ClassCastException here.
            val rootView = view as LinearLayout
            // rootView fills both the first and the last parameter, making container an alias of
            // the root.
            return RatingFeedbackBinding(
                rootView,
                btnFeedbackSubmit,
                dividerTop,
                extraRiderAutoScrollableRV,
                extraRiderSeparator,
                extraRiderView,
                rvRatingData,
                tvFeedbackSubtitle,
                tvFeedbackTitle,
                rootView,
            )
        }
    }
}
