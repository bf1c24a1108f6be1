package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** Shows a SimpleImageSnippetData: its image, sized as the data says, in a frame with the row's background and layout. */
class SimpleImageVR : ViewRenderer<SimpleImageSnippetData, BindingViewHolder<SimpleImageSnippetData>>(SimpleImageSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SimpleImageSnippetData> {
        val frame = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(ImageView(parent.context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        return BindingViewHolder(frame)
    }

    override fun bindViewHolder(model: SimpleImageSnippetData, viewHolder: BindingViewHolder<SimpleImageSnippetData>) {
        viewHolder.bindItem(model)
        val frame = viewHolder.itemView as FrameLayout
        frame.applyBgConfig(model.bgConfigData)
        frame.applyLayoutConfig(model.layoutConfigData)
        (frame.getChildAt(0) as ImageView).applyImageData(model.imageData)
    }
}
