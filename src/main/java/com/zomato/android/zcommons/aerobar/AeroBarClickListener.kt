/*
 * Passes a tap on an aerobar card to the multi-card actions set on that card, if there are any.
 */
package com.zomato.android.zcommons.aerobar

import android.view.View

class AeroBarClickListener(private val owner: V2AeroBarItemView, private val data: AeroBarItemData) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.multiCardInteraction?.onItemClick()
    }

}
