/*
 * Builds the RecyclerView view holder for ZV3ImageTextSnippetDataType40 items. Each holder wraps a
 * fresh V3ImageTextSnippetType40View that receives this renderer's interaction. The view's width
 * is set from the items_per_screen_image_text_v3_type_40 dimension and viewWidth before it is
 * handed to SnippetViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * interaction may be null and is passed to every view as is. viewWidth defaults to 1 and goes both
 * to the base renderer and to the width helper.
 */
class V3ImageTextViewRendererType40(
    val interaction: V3ImageTextSnippetType40Interaction? = null,
    viewWidth: Int = 1
) : SnippetViewRenderer<ZV3ImageTextSnippetDataType40>(
    ZV3ImageTextSnippetDataType40::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippetType39 = V3ImageTextSnippetType40View(parent.context, interaction = interaction)
        ViewUtils2.setItemWidthForItemsPerScreen(
            snippetType39,
            R.dimen.items_per_screen_image_text_v3_type_40,
            viewWidth
        )
        return SnippetViewHolder<ZV3ImageTextSnippetDataType40>(snippetType39, snippetType39)
    }
}
