/*
 * Click callback for a restaurant card row. When invoked, it passes the holder's item and the
 * holder's bindingAdapterPosition, read at that moment, to the renderer's interaction.onItemClick.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class RestaurantCardClickHandler(private val renderer: RestaurantCardRenderer, private val holder: BindingViewHolder<RestaurantCardRVData>) : Function1<View, Unit> {
    override fun invoke(it: View) {
        renderer.interaction.onItemClick(holder.item, holder.bindingAdapterPosition)
    }
}
