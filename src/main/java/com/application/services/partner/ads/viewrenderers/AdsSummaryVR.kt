package com.application.services.partner.ads.viewrenderers

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.AdsLabelValue
import com.application.services.partner.ads.viewrenderers.AdsRowViews.setTextOrGone
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setDebouncedClickListener

/** An ads summary: its title, label/value lines and the link to the bill behind them. */
data class AdsSummaryData(
    val id: String,
    val title: String?,
    val rows: List<AdsLabelValue>,
    val billingInfo: AdsBillingClickableInfo? = null,
) : ListItem {
    override fun getStableId(): String = "ads_summary_$id"
}

/** Shows an [AdsSummaryData]; a tap on its bill's link goes to [listener]. */
class AdsSummaryVR(private val listener: AdsBillingListener?) :
    ViewRenderer<AdsSummaryData, BindingViewHolder<AdsSummaryData>>(AdsSummaryData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AdsSummaryData> {
        val context = parent.context
        val card = AdsRowViews.card(context).apply {
            addView(AdsRowViews.text(context, bold = true, sizeSp = 16f))
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
            addView(AdsRowViews.text(context).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG })
        }
        val holder = BindingViewHolder<AdsSummaryData>(card)
        card.getChildAt(2).setDebouncedClickListener {
            holder.item?.billingInfo?.let { listener?.onBillingInfoClick(it) }
        }
        return holder
    }

    override fun bindViewHolder(model: AdsSummaryData, viewHolder: BindingViewHolder<AdsSummaryData>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).setTextOrGone(model.title)
        val rows = card.getChildAt(1) as LinearLayout
        rows.removeAllViews()
        model.rows.forEach { rows.addView(AdsRowViews.labelValue(card.context, it.label, it.value)) }
        (card.getChildAt(2) as TextView).setTextOrGone(model.billingInfo?.text)
    }
}
