/*
 * Renders an image-and-text row. A bind fills the top tag, image, title, subtitle, action text,
 * right text and the arrow from the data and applies the row's background and layout config. The
 * click listener is attached once when the holder is created. It passes the holder's current item
 * and adapter position to the listener.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutImageTextSnippetType1Binding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyLayoutGravity
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class LeftImageWithTitleAndSubtitleVR(val mListener: ListItemListener?) :
    ViewRenderer<LeftImageWithTitleAndSubtitleData, BindingViewHolder<LeftImageWithTitleAndSubtitleData>>(
        LeftImageWithTitleAndSubtitleData::class.java
    ) {

    /**
     * The binding cast is null-safe, so a holder with another binding type is left untouched
     * rather than failing.
     */
    override fun bindViewHolder(data: LeftImageWithTitleAndSubtitleData, holder: BindingViewHolder<LeftImageWithTitleAndSubtitleData>) {
        val itemView = holder.binding as? LayoutImageTextSnippetType1Binding
        itemView?.root?.let { view ->
            ViewUtils2.applyBgConfig(view, data.bgConfig)
            ViewUtils2.applyLayoutConfig(view, data.layoutConfig)
        }
        itemView?.topTag?.let { ViewUtils2.setTextData(it, data.topTag) }
        itemView?.image?.let { ViewUtils2.setImageData(it, data.image) }
        // The image's gravity comes from its own layout config, and a missing image or config
        // passes null.
        itemView?.image?.applyLayoutGravity(data.image?.layoutConfig?.gravity)
        itemView?.title?.let { ViewUtils2.setTextData(it, data.title) }
        itemView?.subtitle?.let { ViewUtils2.setTextData(it, data.subtitle) }
        itemView?.tvAction?.let { ViewUtils2.setTextData(it, data.actionText) }
        // The arrow shows only when showArrow is exactly true. A null or false value uses GONE, so
        // the arrow takes no space.
        itemView?.ivArrow?.visibility = if(data.showArrow ==true) View.VISIBLE else View.GONE
        itemView?.rightText?.let { ViewUtils2.setTextData(it, data.rightText) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LeftImageWithTitleAndSubtitleData> {
        // The view is inflated against the parent for its layout params but not attached, because
        // the RecyclerView adds it itself.
        val binding = LayoutImageTextSnippetType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click action is attached once per holder rather than in bind; it reads the holder's
        // item at tap time, because the holder is rebound to other items.
        val holder = BindingViewHolder<LeftImageWithTitleAndSubtitleData>(binding)
        (holder.binding as? LayoutImageTextSnippetType1Binding)?.let {
            // If no item has been bound yet, the tap is ignored.
            ViewUtils2.setClickListener(it.root) { holder.item?.let { item -> mListener?.onItemClick(item, holder.bindingAdapterPosition) } }
        }
        return holder
    }

}
