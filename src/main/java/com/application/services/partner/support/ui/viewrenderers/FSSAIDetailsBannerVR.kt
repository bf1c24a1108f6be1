/*
 * Draws an FSSAIBannerRvData as a bare ImageView built in code, with no layout file, loading the
 * item's imageUrl into it on each bind.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

/** The FSSAI page's banner: its image across the list's width. */
class FSSAIDetailsBannerVR :
    ViewRenderer<FSSAIBannerRvData, BindingViewHolder<FSSAIBannerRvData>>(FSSAIBannerRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FSSAIBannerRvData> =
        BindingViewHolder(ImageView(parent.context).apply {
            // With the height at WRAP_CONTENT, full width plus adjustViewBounds lets the height
            // follow the image's aspect ratio.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        })

    override fun bindViewHolder(model: FSSAIBannerRvData, viewHolder: BindingViewHolder<FSSAIBannerRvData>) {
        // The item is stored on the holder on every bind.
        viewHolder.item = model
        ZImageLoader.o(viewHolder.itemView as ImageView, model.imageUrl, null)
    }
}
