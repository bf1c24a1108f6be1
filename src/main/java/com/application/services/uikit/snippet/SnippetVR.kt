package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** A plain snippet row of a sheet or details list: an optional image beside its title and subtitle. */
data class SnippetData(
    val id: String,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val image: ImageData? = null,
) : ListItem {
    override fun getStableId(): String = id
}

/** Shows a [SnippetData]; a tap on the row goes to [listener] as the row's click. */
class SnippetVR(private val listener: ListItemListener? = null) :
    ViewRenderer<SnippetData, BindingViewHolder<SnippetData>>(SnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SnippetData> {
        val context = parent.context
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context))
            addView(TextView(context))
        }
        val row = LinearLayout(context).apply {
            setPadding(48, 24, 48, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ImageView(context), LinearLayout.LayoutParams(96, 96).apply { marginEnd = 24 })
            addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val holder = BindingViewHolder<SnippetData>(row)
        row.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: SnippetData, viewHolder: BindingViewHolder<SnippetData>) {
        viewHolder.bindItem(model)
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as ImageView).applyImageData(model.image)
        val texts = row.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).setTextData(model.title)
        (texts.getChildAt(1) as TextView).setTextData(model.subtitle)
    }
}
