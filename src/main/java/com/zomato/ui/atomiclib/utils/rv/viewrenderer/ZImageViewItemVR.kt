/*
 * Builds each image row in code as a full-width FrameLayout holding one ZRoundedImageView, gives
 * both the kit's resource ids, and binds a row by handing its container data to ImageViewHolder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewContainerData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ImageViewHolder

/** Rows of a lone image (ZImageViewContainerData): the image in its container, laid out by ImageViewHolder. */
class ZImageViewItemVR : BaseViewRenderer<ZImageViewContainerData, ImageViewHolder>(ZImageViewContainerData::class.java) {

    /**
     * The container fills the list's width and wraps its height; the image view is added without
     * layout params, so it takes FrameLayout's default ones.
     */
    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        val container = FrameLayout(parent.context).apply {
            id = R.id.zImageContainer
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ZRoundedImageView(parent.context).apply { id = R.id.zImage })
        }
        return ImageViewHolder(container)
    }

    /**
     * A null holder binds nothing.
     */
    override fun bindView(item: ZImageViewContainerData, viewHolder: ImageViewHolder?) {
        viewHolder?.setData(item)
    }
}
