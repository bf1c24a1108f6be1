/*
 * Binds plain text suggestions. The title and subtitle are each turned into text data with the
 * same type code and the primary text color attribute, then set on the holder's two views.
 * createViewHolder passes the constructor listener to TextCardViewHolder, and tracking data is the
 * card itself.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.TextCardViewHolder
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class AutoSuggestTextRenderer(private val listener: AutoSuggestActionListener? = null) : BaseRenderer<AutoSuggestTextRenderer.Data, TextCardViewHolder>(Data::class.java) {

    data class Data(val data: AutoSuggestData.TextCard) : RecyclerItemData

    override fun bindView(
        item: Data,
        holder: TextCardViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            // Both text values are rebuilt from the current item on every bind, so nothing from a
            // previous binding of a recycled holder is reused.
            val titleVal = TextDataFactory.create(
                type = 14,
                text = item.data.title,
                colorResId = android.R.attr.textColorPrimary
            )
            ViewUtils2.setTextData(titleView, titleVal)

            val subTitleVal = TextDataFactory.create(
                type = 14,
                text = item.data.subTitle,
                colorResId = android.R.attr.textColorPrimary
            )
            ViewUtils2.setTextData(subTitleView, subTitleVal)
        }
    }

    /**
     * This returns the TextCard itself, so the card type must implement TrackingDataHolder.
     */
    override fun getTrackingDataProvider(item: Data): TrackingDataHolder? = item.data

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TextCardViewHolder(
            parent,
            listener
        )


}
