/*
 * Binds an inflated tip panel to typed references for its button, card, nested layouts, photo,
 * list and two texts. bind resolves eight children under the root in a fixed order and stops at
 * the first missing one with a NullPointerException naming its resource; the root itself is cast
 * to ConstraintLayout last. The resulting binding only exposes views, so attaching an adapter to
 * tipDataRecyclerView or filling textListLayout is up to the caller.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * rootLayout and contentLayout are both ConstraintLayout, but the first is the view passed to bind
 * and the second is the child with ID cl, so they are different views.
 */
class TipInfoBinding(
    val rootLayout: ConstraintLayout,
    val tipButton: SushiButton,
    val tipInfoCard: MaterialCardView,
    val contentLayout: ConstraintLayout,
    val textListLayout: LinearLayout,
    val photoImage: ImageView,
    val tipDataRecyclerView: RecyclerView,
    val tipSubtitleText: SushiTextView,
    val tipTitleText: SushiTextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): TipInfoBinding {
            val id: Int = R.id.btnTip
            // Lookups run in constructor-argument order, so the message names the earliest missing
            // view in that sequence.
            val tipButton = ViewBindings.findChildViewById<SushiButton>(view, id) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            val id2 = R.id.cardTipInfo
            val tipInfoCard = ViewBindings.findChildViewById<MaterialCardView>(view, id2) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id2)
                    )
                )
            }
            val id3 = R.id.cl
            // Because the search looks only below the root, this resolves to a nested
            // ConstraintLayout rather than the root passed in.
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id3) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id3)
                    )
                )
            }
            val id4 = R.id.llTextList
            val textListLayout = ViewBindings.findChildViewById<LinearLayout>(view, id4) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id4)
                    )
                )
            }
            val id5 = R.id.photoTip
            val photoImage = ViewBindings.findChildViewById<ImageView>(view, id5) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id5)
                    )
                )
            }
            val id6 = R.id.rvTipData
            // Only the RecyclerView instance is captured; bind sets no adapter or layout manager
            // on it.
            val tipDataRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id6) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id6)
                    )
                )
            }
            val id7 = R.id.tvTipSubtitle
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
            // Nine arguments follow in a row, and the two SushiTextView values go subtitle before
            // title to match the field order.
            return TipInfoBinding((view as ConstraintLayout), tipButton, tipInfoCard, contentLayout, textListLayout, photoImage, tipDataRecyclerView, tipSubtitleText, tipTitleText)
        }
    }
}
