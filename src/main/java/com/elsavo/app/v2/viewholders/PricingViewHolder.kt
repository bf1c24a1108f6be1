package com.elsavo.app.v2.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.beans.PricingDetails

/** A price break-up row of the cart summary: its info icon's tap goes to [listener] with the row's [pricingDetails]. */
class PricingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var listener: CartSummaryAdapter? = null

    var pricingDetails: PricingDetails? = null
}
