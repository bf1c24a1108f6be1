/*
 * Binds an expandable bill row: bind looks up four required child views by ID and wraps them with
 * the root, failing fast when any is absent.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag

class BillRowBinding(
    val rootView: ConstraintLayout,
    val expandIcon: ImageView,
    val leftTag: SushiTag,
    val leftText: SushiTextView,
    val rightText: SushiTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BillRowBinding {
            // Each lookup throws NullPointerException carrying the missing ID's resource name, so
            // a layout without ivExpandBill fails here before the remaining views are checked.
            val expandIcon = view.findViewById<ImageView>(id.ivExpandBill) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.ivExpandBill)}")
            val leftTag = view.findViewById<SushiTag>(id.leftTag) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.leftTag)}")
            val leftText = view.findViewById<SushiTextView>(id.tvLeft) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvLeft)}")
            val rightText = view.findViewById<SushiTextView>(id.tvRight) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvRight)}")
            // The root itself must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException, even after every lookup has passed.
            return BillRowBinding(
                view as ConstraintLayout,
                expandIcon,
                leftTag,
                leftText,
                rightText
            )
        }
    }
}
