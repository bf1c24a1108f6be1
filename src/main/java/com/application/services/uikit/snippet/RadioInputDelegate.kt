/*
 * Supplies the renderer for radio input rows. createViewHolder inflates the layout, finds the
 * radio group and title, wraps them in a RadioInputBinding and hands that to a
 * RadioInputViewHolder with the shared interaction. bindViewHolder later passes each
 * RadioInputItem to that holder's bind.
 */
package com.application.services.uikit.snippet

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.application.services.uikit.databinding.RadioInputBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView

class RadioInputDelegate(
    private val interaction: RadioInputViewHolder.Interaction
) : ViewRenderer<RadioInputItem, RecyclerView.ViewHolder>(RadioInputItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            AppUtils.inflateView(parent, "parent", R.layout.layout_radio_input, parent, false)
        // Binds the inflated layout by hand and fails on the first missing child view
        var missingId = R.id.radioInputRadioGroup
        // missingId is updated before each lookup, so the exception names the first view that was
        // not found.
        val radioGroup = ViewBindings.findChildViewById<View>(view, R.id.radioInputRadioGroup) as RadioGroup?
        if (radioGroup != null) {
            missingId = R.id.radioInputTitle
            val title = ViewBindings.findChildViewById<View>(view, R.id.radioInputTitle) as SushiTextView?
            if (title != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                val itemView = RadioInputBinding(view as ConstraintLayout, radioGroup, title)
                return RadioInputViewHolder(itemView, interaction)
            }
        }
        // getResourceName turns the ID into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The holder must come from createViewHolder above; any other holder type fails the cast.
     */
    override fun bindViewHolder(item: RadioInputItem, holder: RecyclerView.ViewHolder) {
        (holder as RadioInputViewHolder).bind(item as RadioInputItem)
    }
}
