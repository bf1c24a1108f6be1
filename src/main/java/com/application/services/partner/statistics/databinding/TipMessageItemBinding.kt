/*
 * Unlike the other bindings, this one creates its own view: inflate builds the tip message row
 * from its layout, then checks it for the message text and wraps both.
 */
package com.application.services.partner.statistics.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TipMessageItemBinding(
    val rootLayout: ConstraintLayout,
    val messageText: SushiTextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TipMessageItemBinding {
            // attachToRoot is false, so parent only supplies layout parameters and the caller must
            // add getRoot() to a container itself; with a null parent, the root's layout_
            // attributes are dropped.
            val view = inflater.inflate(com.application.services.partner.zmfeaturestats.R.layout.tip_message_item, parent, false)
            val id: Int = R.id.tvTipMessage
            val messageText = ViewBindings.findChildViewById<SushiTextView>(view, id)
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(id)
                        )
                    )
                }
            return TipMessageItemBinding((view as ConstraintLayout), messageText)
        }
    }
}
