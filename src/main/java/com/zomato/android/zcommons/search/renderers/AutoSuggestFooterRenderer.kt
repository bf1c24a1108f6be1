/*
 * Creates footer rows for the auto-suggest list. Each FooterViewHolder receives the renderer's
 * interaction, which may be null, and is wrapped in a SimpleViewHolder. bindView is not overridden
 * here, so binding is inherited from SimpleRenderer.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.AutoSuggestInteraction
import com.zomato.android.zcommons.search.viewholders.FooterViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder

class AutoSuggestFooterRenderer(private val interaction: AutoSuggestInteraction? = null) : SimpleRenderer(AutoSuggestFooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The interaction passed to the constructor is given to the footer as its
        // interaction callback.
        val footerView = FooterViewHolder(parent.context).apply {
            this.setFooterInteraction(interaction)
        }
        // The footer view is passed as both arguments of SimpleViewHolder.
        return SimpleViewHolder<FooterViewHolder>(footerView, footerView)
    }
}
