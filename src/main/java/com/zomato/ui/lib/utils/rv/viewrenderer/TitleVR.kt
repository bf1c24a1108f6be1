/*
 * Builds title rows around a plain AppCompatTextView and a TitleRvViewHolder that holds the
 * interaction; the click listener, set at creation, reads the holder's current titleRvData, and
 * bindView hands each item to the holder's bindTitle.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** A list's title rows ([TitleRvViewHolder]); a tap on a row goes to [interaction] as its button's. */
class TitleVR(private val interaction: TitleRvInteraction? = null) :
    BaseViewRenderer<TitleRvData, TitleRvViewHolder>(TitleRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): TitleRvViewHolder {
        val titleView = AppCompatTextView(parent.context)
        titleView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = TitleRvViewHolder(titleView, interaction)
        // The data is read when the tap happens, so a recycled row reports its current item, and
        // while titleRvData is null a tap does nothing.
        titleView.setOnClickListener { holder.titleRvData?.let { holder.onTitleClicked(it) } }
        return holder
    }

    override fun bindView(item: TitleRvData, viewHolder: TitleRvViewHolder?) {
        viewHolder?.bindTitle(item)
    }
}
