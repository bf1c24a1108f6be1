package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.ads.models.network.ads.AdsStatusStep
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A campaign's steps to going live. */
data class AdsStatusData(val id: String, val steps: List<AdsStatusStep>) : ListItem {
    override fun getStableId(): String = "ads_status_$id"
}

/** Shows the steps, one a line: done ones ticked, the rest open, each with its subtitle. */
class AdsStatusVR(private val listener: AdsCampaignEventListener?) :
    ViewRenderer<AdsStatusData, BindingViewHolder<AdsStatusData>>(AdsStatusData::class.java) {

    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<AdsStatusData>(AdsRowViews.card(parent.context))

    override fun bindViewHolder(model: AdsStatusData, viewHolder: BindingViewHolder<AdsStatusData>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        card.removeAllViews()
        model.steps.forEach { step ->
            card.addView(AdsRowViews.text(card.context, bold = step.isDone).apply {
                text = (if (step.isDone) "✓ " else "○ ") + step.title.orEmpty()
            })
            step.subtitle?.let { card.addView(AdsRowViews.text(card.context, sizeSp = 12f).apply { text = it }) }
        }
    }
}
