/*
 * Wraps an already inflated report card view and gives callers typed references to its image and
 * text children. The static bind method looks up each required child by resource ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find; it builds the
 * binding only after every lookup succeeds. The root is cast to MaterialCardView and stored in two
 * fields, so rootCard, cardView and getRoot all refer to one object. Nothing is cached, so each
 * bind call repeats every lookup.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ImageView
import com.application.services.partner.zmfeaturestats.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The constructor takes the views as given and checks nothing; only bind enforces that every child
 * exists.
 */
class BusinessReportCardBinding(
    val rootCard: MaterialCardView,
    val addWidgetImage: ImageView,
    val reportBackgroundImage: ImageView,
    val cardView: MaterialCardView,
    val businessReportText: SushiTextView,
    val subtitleText: SushiTextView,
    val subtitle1Text: SushiTextView,
    val subtitle2Text: SushiTextView,
    val subtitle3Text: SushiTextView,
    val titleText: SushiTextView
) : ViewBinding {
    /**
     * Returns the same card instance that is also held in cardView.
     */
    override fun getRoot(): View = rootCard

    companion object {
        @JvmStatic
        fun bind(view: View): BusinessReportCardBinding {
            // The lookup searches below the passed view rather than the view itself; a null result
            // falls into the run block, which throws instead of returning a partial binding.
            val id: Int = R.id.add_widget
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message, so the text ends in something like id/add_widget.
            val addWidgetImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            val id2 = R.id.ivReportBg
            val reportBackgroundImage = ViewBindings.findChildViewById<ImageView>(view, id2) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id2)
                    )
                )
            }
            // The root card is also exposed as its own field
            val cardView: MaterialCardView = (view as MaterialCardView)
            // The cast just above runs after the two image lookups, so a root that is not a
            // MaterialCardView fails with ClassCastException here, before any text view is
            // checked.
            val id3 = R.id.tvBusinessReport
            val businessReportText = ViewBindings.findChildViewById<SushiTextView>(view, id3) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id3)
                    )
                )
            }
            // Required to be present, but not kept in the binding
            val id4 = R.id.tvBusinessReportDetails
            // Because the value is discarded, this call only raises the exception; changing this
            // ID changes what a valid layout must contain.
            ViewBindings.findChildViewById<SushiIconTextView>(view, id4) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id4)
                    )
                )
            }
            val id5 = R.id.tvSubtitle
            val subtitleText = ViewBindings.findChildViewById<SushiTextView>(view, id5) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id5)
                    )
                )
            }
            val id6 = R.id.tvSubtitle1
            val subtitle1Text = ViewBindings.findChildViewById<SushiTextView>(view, id6) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id6)
                    )
                )
            }
            val id7 = R.id.tvSubtitle2
            val subtitle2Text = ViewBindings.findChildViewById<SushiTextView>(view, id7) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id7)
                    )
                )
            }
            val id8 = R.id.tvSubtitle3
            val subtitle3Text = ViewBindings.findChildViewById<SushiTextView>(view, id8) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id8)
                    )
                )
            }
            val id9 = R.id.tvTitle
            val titleText = ViewBindings.findChildViewById<SushiTextView>(view, id9) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id9)
                    )
                )
            }
            // Arguments are positional: cardView fills both the first and fourth slots, and the
            // four subtitle texts share one type, so reordering them would compile and silently
            // mix up views.
            return BusinessReportCardBinding(cardView, addWidgetImage, reportBackgroundImage, cardView, businessReportText, subtitleText, subtitle1Text, subtitle2Text, subtitle3Text, titleText)
        }
    }
}
