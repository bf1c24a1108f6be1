package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemSingleImageBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlin.math.roundToInt

class SingleImageDelegate(val listener: ListItemListener,
                          val widthRatio:Float?=null) : ViewRenderer(SingleImageData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
       // Any item other than SingleImageData throws ClassCastException.
       item as SingleImageData
       (holder as SingleImageViewHolder).bindData(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding=ItemSingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // widthRatio is a fraction of screen width: 0.8 × 1080 px gives 864 px. Null keeps the
        // inflated width. The width is computed once per holder, so holders made before a
        // screen-size change keep their old width.
        widthRatio?.let {
            binding.root.updateLayoutParams {
                width=(widthRatio*ResourceUtils2.mContext.resources.displayMetrics.widthPixels).roundToInt()
            }

        }
        return SingleImageViewHolder(binding,listener)
    }
}
