/*
 * Renders GrowthCardData rows: the holder inflates the card layout and keeps its two text views,
 * and binding writes the body's title and subtitle into them.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A growth card: its title and subtitle; a tap goes to [listener] as the card's click. */
class GrowthCardVR(private val listener: ListItemListener?) :
    ViewRenderer<GrowthCardData, GrowthCardVR.Holder>(GrowthCardData::class.java) {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_growth_card, parent, false),
    ) {
        var item: GrowthCardData? = null
        val title: TextView = itemView.findViewById(R.id.growth_card_title)
        val subtitle: TextView = itemView.findViewById(R.id.growth_card_subtitle)
    }

    /**
     * The click listener is set once per holder and reads the bound item at tap time, so a
     * recycled holder reports the card it shows now. A tap before any bind, or with no listener,
     * does nothing.
     */
    override fun createViewHolder(parent: ViewGroup): Holder = Holder(parent).also { holder ->
        holder.itemView.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
    }

    override fun bindViewHolder(model: GrowthCardData, viewHolder: Holder) {
        // Stored first so the click listener set in createViewHolder finds this card.
        viewHolder.item = model
        viewHolder.title.text = model.mainBody?.title
        viewHolder.subtitle.text = model.mainBody?.subtitle
    }
}
