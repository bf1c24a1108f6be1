/*
 * Builds recycler view holders for type-42 image-text snippets; each holder wraps a new
 * ImageTextSnippetType42View that is given the optional listener and sized so a set number of
 * items fit across the screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

/**
 * Passing the data class to the base renderer ties this renderer to ZV3ImageTextSnippetDataType42
 * items.
 */
class ZV3ImageTextViewRendererType42(
    val interaction: Type42Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType42, RecyclerView.ViewHolder>(
    ZV3ImageTextSnippetDataType42::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ImageTextSnippetType42View(context, interaction = interaction).apply {
            // The item count comes from a dimen resource, and viewWidth, which defaults to 1, is
            // passed on to the width calculation.
            ViewUtils2.setItemWidthForItemsPerScreen(
                this,
                R.dimen.items_per_screen_image_text_v3_type_42,
                viewWidth
            )
        }
        return BaseViewHolder<ZV3ImageTextSnippetDataType42>(view, view)
    }
}
