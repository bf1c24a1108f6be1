/*
 * Binds ZV3ImageTextSnippetDataType25 items to ImageTextSnippetType25View rows in a recycler list.
 * Passing the data class to the base renderer lets it match items to this renderer by type.
 * createViewHolder builds a view holding the optional click listener. rebindView handles partial
 * updates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.BackgroundPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class ZV3ImageTextViewRendererType25(
    val interaction: ZV3ImageTextSnippetType25ClickListener? = null,
    viewWidth: Int = 2
) : BaseViewRenderer<
        ZV3ImageTextSnippetDataType25,
        BaseViewHolder<ImageTextSnippetType25View>
        >(ZV3ImageTextSnippetDataType25::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ImageTextSnippetType25View> {
        val context = parent.context
        val imageTextSnippet = ImageTextSnippetType25View(context, interaction = interaction)
        // The same view instance serves as both the holder's item view and its bound view.
        return BaseViewHolder(imageTextSnippet, imageTextSnippet)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType25,
        holder: BaseViewHolder<ImageTextSnippetType25View>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first. Afterwards each BackgroundPayload repaints only the
        // background, and other payload types are ignored here.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // The as? cast skips a null holder or an item view of another type.
            if (payload is BackgroundPayload) {
                (holder?.itemView as? ImageTextSnippetType25View)?.updateBackground(payload.data)
            }
        }
    }
}
