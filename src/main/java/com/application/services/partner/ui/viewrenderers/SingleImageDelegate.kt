/*
 * Renders SingleImageData rows by inflating ItemSingleImageBinding, optionally fixing the root
 * width to a fraction of the screen width, and wrapping the binding in a SingleImageViewHolder
 * that binds each item and gets the optional listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.application.services.partner.databinding.ItemSingleImageBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlin.math.roundToInt

class SingleImageDelegate(val listener: ListItemListener?,
                          val widthRatio:Float?=null) : ViewRenderer<SingleImageData, SingleImageViewHolder>(SingleImageData::class.java) {
    override fun bindViewHolder(item: SingleImageData, holder: SingleImageViewHolder) {
       holder.bindData(item)
    }

    override fun createViewHolder(parent: ViewGroup): SingleImageViewHolder {
        val binding=ItemSingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        widthRatio?.let {
            binding.root.updateLayoutParams {
                // Width is widthRatio times the display width in pixels from
                // ResourceUtils2.mContext, rounded; for example 0.8 on a 1080 px screen gives 864
                // px. With no ratio the inflated width is kept.
                width=(widthRatio*ResourceUtils2.mContext.resources.displayMetrics.widthPixels).roundToInt()
            }

        }
        return SingleImageViewHolder(binding,listener)
    }
}
