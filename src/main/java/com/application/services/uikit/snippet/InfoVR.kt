package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** An information row: a title and, under it, its detail (either may be absent). */
data class InfoData(
    val id: String,
    val title: TextData? = null,
    val subtitle: TextData? = null,
) : ListItem {
    override fun getStableId(): String = id
}

/**
 * A row of two text lines, a title over its detail, from [lines] of the model (a line without text is hidden);
 * a tap on the row goes to [listener] as the row's click.
 */
abstract class TwoLineRowVR<M : ListItem>(modelClass: Class<M>, private val listener: ListItemListener?) :
    ViewRenderer<M, BindingViewHolder<M>>(modelClass) {

    abstract fun lines(model: M): Pair<TextData?, TextData?>

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<M> {
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context))
            addView(TextView(context))
        }
        val holder = BindingViewHolder<M>(row)
        row.setOnClickListener {
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: M, viewHolder: BindingViewHolder<M>) {
        val row = viewHolder.itemView as LinearLayout
        val (title, subtitle) = lines(model)
        (row.getChildAt(0) as TextView).setTextData(title)
        (row.getChildAt(1) as TextView).setTextData(subtitle)
    }
}

/** Shows an [InfoData]; a tap on the row goes to [listener] as the row's click. */
class InfoVR(listener: ListItemListener? = null) : TwoLineRowVR<InfoData>(InfoData::class.java, listener) {
    override fun lines(model: InfoData) = model.title to model.subtitle
}
