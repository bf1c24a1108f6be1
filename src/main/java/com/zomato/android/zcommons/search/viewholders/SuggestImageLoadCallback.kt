package com.zomato.android.zcommons.search.viewholders

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.search.data.AsLayoutType
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.zimageloader.ZImageLoader

/**
 * Takes the info line's icon for a suggestion row: when it arrives and the row still shows the card
 * it was asked for (same icon url), the row keeps it and rebinds its info line with it.
 */
class SuggestImageLoadCallback(
    private val imageUrl: String,
    private val data: AutoSuggestData.GenericCard,
    private val holder: AutoSuggestGenericViewHolder
) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        val current = holder.renderData ?: return
        if (current.card.iconText?.imageData?.url != imageUrl) return
        holder.iconBitmap = bitmap
        holder.bindInfoText(current.card, if (current.additionalInfo?.type == AsLayoutType.LITE) 12 else null)
    }
}
