/*
 * The save row at the foot of the timings list: DiyTimingsRowData holds the button text, and the
 * renderer builds a full-width SushiButton for it, sets the text on bind and passes taps, with the
 * row's position, to DiyTimingsListener.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.screens.timings.diyedittimings.DiyTimingsListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The timings list's closing row: the action that saves the week. */
class DiyTimingsRowData(val text: String) : ListItem {
    /**
     * Every instance has this same id, so the adapter takes any two of these rows as the same
     * item, whatever their text.
     */
    override fun getStableId(): String = "timings_action"
}

/** Shows a DiyTimingsRowData as a button; a tap goes to the list's listener. */
class DiyTimingsRowRenderer(private val listener: DiyTimingsListener) :
    ViewRenderer<DiyTimingsRowData, BindingViewHolder<DiyTimingsRowData>>(DiyTimingsRowData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DiyTimingsRowData> {
        // The button is built in code rather than inflated, with a mini-spacing margin on each
        // side.
        val button = SushiButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_mini)
                setMargins(margin, margin, margin, margin)
            }
        }
        val holder = BindingViewHolder<DiyTimingsRowData>(button)
        // The tap reads holder.item when it happens, so it acts on the item the holder holds then;
        // with none, nothing is sent.
        button.setOnClickListener { holder.item?.let { listener.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    /**
     * The cast holds because createViewHolder always makes the item view a SushiButton.
     */
    override fun bindViewHolder(model: DiyTimingsRowData, viewHolder: BindingViewHolder<DiyTimingsRowData>) {
        (viewHolder.itemView as SushiButton).text = model.text
    }
}
