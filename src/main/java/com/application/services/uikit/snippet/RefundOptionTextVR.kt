package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** A refund option shown as one text; [extraData] is the option it stands for. */
data class RefundOptionTextData(val id: String, val text: TextData?, val extraData: Any? = null) : ListItem, BgConfigAccessor {
    override var bgConfigData: BgConfigData = BgConfigData()

    override fun getStableId(): String = id
}

/** A refund option's text row; a tap goes to [interaction] as the row's click. */
class RefundOptionTextVR(private val interaction: ListItemListener? = null) :
    ViewRenderer<RefundOptionTextData, BindingViewHolder<RefundOptionTextData>>(RefundOptionTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RefundOptionTextData> {
        val holder = BindingViewHolder<RefundOptionTextData>(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        holder.itemView.setOnClickListener { holder.item?.let { interaction?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: RefundOptionTextData, viewHolder: BindingViewHolder<RefundOptionTextData>) {
        viewHolder.item = model
        viewHolder.itemView.applyBgConfig(model.bgConfigData)
        (viewHolder.itemView as TextView).setTextData(model.text)
    }
}
