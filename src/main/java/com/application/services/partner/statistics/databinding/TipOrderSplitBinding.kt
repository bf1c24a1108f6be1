/*
 * Binds an order-split tip layout to typed references for a divider, primary and secondary order
 * labels with their counts, and three title texts. bind searches below the root for nine IDs in a
 * fixed sequence and throws a NullPointerException naming the first absent one; only after all
 * succeed is the root cast to ConstraintLayout. One of the two divider IDs is checked but not
 * stored.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * tipSeparator is typed as a plain View, so callers can change its visibility or layout but get no
 * subclass API.
 */
class TipOrderSplitBinding(
    val rootLayout: ConstraintLayout,
    val tipSeparator: View,
    val primaryOrderText: SushiTextView,
    val primaryOrderCountText: SushiTextView,
    val secondaryOrderText: SushiTextView,
    val secondaryOrderCountText: SushiTextView,
    val tipSubtitleText: SushiTextView,
    val tipTitleText: SushiTextView,
    val titleText: SushiTextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): TipOrderSplitBinding {
            // Required to be present, but not kept in the binding
            val id: Int = R.id.separator
            // This ID is distinct from tipSeparator below; the layout must contain both dividers
            // even though only the second one reaches the binding.
            ViewBindings.findChildViewById<View>(view, id) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            val id2 = R.id.tipSeparator
            val tipSeparator = ViewBindings.findChildViewById<View>(view, id2) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id2)
                    )
                )
            }
            val id3 = R.id.tvPrimaryOrder
            // The primary and secondary rows each need a label and a count, looked up label first;
            // all four are SushiTextView, so the compiler cannot catch a mixed-up ID.
            val primaryOrderText = ViewBindings.findChildViewById<SushiTextView>(view, id3) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id3)
                    )
                )
            }
            val id4 = R.id.tvPrimaryOrderCount
            val primaryOrderCountText = ViewBindings.findChildViewById<SushiTextView>(view, id4) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id4)
                    )
                )
            }
            val id5 = R.id.tvSecondaryOrder
            val secondaryOrderText = ViewBindings.findChildViewById<SushiTextView>(view, id5) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id5)
                    )
                )
            }
            val id6 = R.id.tvSecondaryOrderCount
            val secondaryOrderCountText = ViewBindings.findChildViewById<SushiTextView>(view, id6) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id6)
                    )
                )
            }
            val id7 = R.id.tvTipSubtitle
            // The tip subtitle is resolved before the tip title, and the plain title comes last.
            val tipSubtitleText = ViewBindings.findChildViewById<SushiTextView>(view, id7) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id7)
                    )
                )
            }
            val id8 = R.id.tvTipTitle
            val tipTitleText = ViewBindings.findChildViewById<SushiTextView>(view, id8) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id8)
                    )
                )
            }
            val id9 = R.id.tvTitle
            // Here tvTitle is the general title, kept apart from tvTipTitle, and both IDs must
            // exist.
            val titleText = ViewBindings.findChildViewById<SushiTextView>(view, id9) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id9)
                    )
                )
            }
            // The constructor is positional and seven of its arguments are SushiTextView, so this
            // order must track the field order exactly: primary label, primary count, secondary
            // label, secondary count, tip subtitle, tip title, title.
            return TipOrderSplitBinding((view as ConstraintLayout), tipSeparator, primaryOrderText, primaryOrderCountText, secondaryOrderText, secondaryOrderCountText, tipSubtitleText, tipTitleText, titleText)
        }
    }
}
