package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.AutoSuggestInteraction
import com.zomato.android.zcommons.search.viewholders.FooterViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder

class AutoSuggestFooterRenderer(interaction: AutoSuggestInteraction? = null) : SimpleRenderer(AutoSuggestFooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The interaction is set to null, so this renderer gives the footer no interaction
        // callback. The constructor argument is not passed on.
        val footerView = FooterViewHolder(parent.context).apply {
            this.setFooterInteraction(null)
        }
        // The same footer view is passed as both arguments.
        return SimpleViewHolder<FooterViewHolder>(footerView, footerView)
    }
}
