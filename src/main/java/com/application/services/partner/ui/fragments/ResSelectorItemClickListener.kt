/*
 * Routes clicks in the restaurant selector list. A restaurant card goes to the fragment's card
 * handler, and a row of type 5 starts a merchant OAuth login with a ResSelectorLoginCallback bound
 * to the fragment.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ResSelectorItemClickListener(private val fragment: ResSelectorFragment) :
    ListItemListener {

    override fun onItemClick(item: ListItem?, position: Int) {
        when (item) {
            is RestaurantCardRVData -> {
                fragment.onRestaurantCardClick(item)
            }
            is RowContent -> {
                // Other row types, other item kinds and null items fall through without any
                // effect.
                when (item.type) {
                    5 -> {
                        MerchantOAuthLoginHelperImpl().login(ResSelectorLoginCallback(fragment))
                    }
                }
            }
        }
    }

    override fun onItemAction(item: ListItem?, position: Int, view: String?) {
    }
}
