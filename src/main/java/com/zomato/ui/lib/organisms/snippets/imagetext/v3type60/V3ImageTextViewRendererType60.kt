/*
 * Builds list view holders for type 60 cards. Each holder wraps a new V3ImageTextType60View that
 * shares the renderer's single listener, and its width is set before the holder is made.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

/**
 * Items are bound as ZV3ImageTextSnippetDataType60, not the Gson-read class. viewWidth, which
 * defaults to 2, is also passed on to the base renderer.
 */
class V3ImageTextViewRendererType60(
    val interaction: V3ImageTextType60View.Type60Listener? = null,
    viewWidth: Int = 2
) : BaseViewRenderer<ZV3ImageTextSnippetDataType60, RecyclerView.ViewHolder>(ZV3ImageTextSnippetDataType60::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val dummyLayout = V3ImageTextType60View(context, interactor = interaction)
        // The width depends on both the dimension resource and viewWidth, so changing either
        // changes every card's width.
        ViewUtils2.setItemWidthForItemsPerScreen(dummyLayout, R.dimen.items_per_screen_image_text_v3_type_60, viewWidth)
        return BaseViewHolder<ZV3ImageTextSnippetDataType60>(dummyLayout, dummyLayout)
    }
}
