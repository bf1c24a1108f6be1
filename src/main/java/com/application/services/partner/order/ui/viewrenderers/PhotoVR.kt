package com.application.services.partner.order.ui.viewrenderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A picture an order card shows (the banner the backend gives the order). */
data class PhotoRowData(
    val id: String,
    val url: String,
) : ListItem {
    override fun getStableId(): String = "photo_$id"
}

/** An order card's picture row; a tap goes to [listener] as the row's click. */
class PhotoVR(listener: ListItemListener?) :
    CardRowVR<PhotoRowData, ImageView>(PhotoRowData::class.java, { item, position -> listener?.onItemClick(item, position) }) {

    override fun createView(parent: ViewGroup) = ImageView(parent.context).apply {
        adjustViewBounds = true
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(model: PhotoRowData, view: ImageView) = ViewUtils2.loadImage(view, model.url)
}
