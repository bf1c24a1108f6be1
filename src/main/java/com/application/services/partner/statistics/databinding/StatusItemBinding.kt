/*
 * Binds a status row layout to its icon, title and value views. Each view is checked under the
 * root in that order, and a missing one triggers a NullPointerException with its resource name.
 * The root is cast to ConstraintLayout only after all three are found.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The tvTitle field does not hold the view with ID tvTitle: bind fills it from tvTitleGeneric, so
 * any layout change must keep that ID.
 */
class StatusItemBinding(val rootLayout: ConstraintLayout, val iconStatus: SushiIconTextView, val tvTitle: SushiTextView, val tvValue: SushiTextView) :
    ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): StatusItemBinding {
            val id: Int = R.id.iconStatus
            val statusIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, id) ?: run{
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            val id2 = R.id.tvTitleGeneric
            val titleText = ViewBindings.findChildViewById<SushiTextView>(view, id2) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id2)
                    )
                )
            }
            val id3 = R.id.tvValue
            val valueText = ViewBindings.findChildViewById<SushiTextView>(view, id3) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id3)
                    )
                )
            }
            // Positional order matters here: icon, then title, then value; both texts are
            // SushiTextView, so swapping them would still compile.
            return StatusItemBinding((view as ConstraintLayout), statusIcon, titleText, valueText)
        }
    }
}
