/*
 * Shows a loading tile in the photo grid. Each view holder is a square tile with a centred
 * indeterminate spinner. Binding changes nothing, since the model carries no data to show.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.services.partner.utils.photoshoot.PhotoSelectionListener
import com.application.services.partner.utils.photoshoot.ui.model.ProgressItemRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A loading tile in the gallery grid: a spinner. */
class ProgressItemRenderer(@Suppress("unused") private val listener: PhotoSelectionListener) :
    ViewRenderer<ProgressItemRVData, BindingViewHolder<ProgressItemRVData>>(ProgressItemRVData::class.java) {

    /**
     * The tile is built in code with no layout inflated. Its square shape comes from SquareTile,
     * which measures its height from its width.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ProgressItemRVData> =
        BindingViewHolder(SquareTile(parent.context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        })

    /**
     * There is nothing to bind: every progress row looks the same.
     */
    override fun bindViewHolder(model: ProgressItemRVData, viewHolder: BindingViewHolder<ProgressItemRVData>) = Unit
}
