/*
 * Builds each type-75 row as an ImageTitleCardView typed to this data, full width and as tall as
 * its content; no listener is passed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v3 type 75's cards (image, title, subtitle); they take no taps. */
class V3ImageTextViewRendererType75 :
    BaseViewRenderer<V3ImageTextSnippetDataType75, BaseViewHolder<V3ImageTextSnippetDataType75>>(V3ImageTextSnippetDataType75::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<V3ImageTextSnippetDataType75> {
        val view = ImageTitleCardView<V3ImageTextSnippetDataType75>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The card view fills both arguments, serving as the row and as the DataBindable its data
        // is bound through.
        return BaseViewHolder(view, view)
    }
}
