/*
 * Row item for an offline order card; orderId is the only field without a default.
 */
package com.zomato.android.zcommons.aerobar.offline

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class OfflineOrderData(val title: String? = null, val imageUrl: String? = null, val orderId: String, val timestamp: Long = 0, val data: String? = null) : RecyclerItemData
