/*
 * Inflates the outlet card layout and fills its picture, name, area and info line from a
 * RestaurantCardRVData. Click handling is attached once per holder, when the holder is created, as
 * a RestaurantCardClickHandler given the renderer and the holder. Between cards, only holder.item
 * changes, and each bind sets it.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickHandler

/** An outlet's card in the outlet picker: its picture, name, area and info line; a tap goes to [interaction]. */
class RestaurantCardRenderer(val interaction: ListItemListener) :
    ViewRenderer<RestaurantCardRVData, BindingViewHolder<RestaurantCardRVData>>(RestaurantCardRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RestaurantCardRVData> {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_card, parent, false)
        return BindingViewHolder<RestaurantCardRVData>(view).also { holder ->
            view.setOnClickHandler(RestaurantCardClickHandler(this, holder))
        }
    }

    override fun bindViewHolder(model: RestaurantCardRVData, viewHolder: BindingViewHolder<RestaurantCardRVData>) {
        viewHolder.item = model
        val view = viewHolder.itemView
        ViewUtils2.setImageData(view.findViewById<ImageView>(R.id.image), model.thumbnailImage)
        view.findViewById<TextView>(R.id.title).text = model.title?.text
        view.findViewById<TextView>(R.id.subtitle).text = model.desc?.text
        view.findViewById<TextView>(R.id.info).apply {
            text = model.infoText?.text
            // A null, empty or blank info text hides the line with GONE, so it takes no space
            // instead of leaving a blank gap under the area.
            visibility = if (model.infoText?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
