/*
 * Renders TextFieldType5Data rows by building a new TextFieldType5View for each view holder and
 * passing it the renderer's interaction. That interaction may be null, in which case rows still
 * show but report nothing.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class TextFieldType5VR(
    val interaction: TextFieldType5Interaction? = null
) : BaseViewRenderer<TextFieldType5Data, RecyclerView.ViewHolder>(TextFieldType5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BaseViewHolder<TextFieldType5View>(TextFieldType5View(parent.context, interaction = interaction))
    }
}
