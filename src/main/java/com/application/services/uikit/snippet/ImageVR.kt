/*
 * Builds each image row in code as a full-width ImageView whose height follows the loaded image.
 * The click is wired once at creation. Each bind stores the model and loads its url through
 * ViewUtils2.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A row of one image ([ImageSnippetData]) across the list's width; a tap goes to [listener] as the row's click. */
class ImageVR(private val listener: ListItemListener? = null) :
    ViewRenderer<ImageSnippetData, BindingViewHolder<ImageSnippetData>>(ImageSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ImageSnippetData> {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a wrap_content height, adjustViewBounds lets the height follow the image's
            // aspect ratio. For example, a 2:1 image across a 1080-pixel row gets about 540
            // pixels.
            adjustViewBounds = true
        }
        val holder = BindingViewHolder<ImageSnippetData>(image)
        // The item is read at tap time, so a recycled view reports the row it shows now.
        image.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: ImageSnippetData, viewHolder: BindingViewHolder<ImageSnippetData>) {
        viewHolder.bindItem(model)
        ViewUtils2.loadImage(viewHolder.itemView as ImageView, model.imageUrl)
    }
}
