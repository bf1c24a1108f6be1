package com.elsavo.app.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of [WidgetType] rows: each row's layout is its view type, inflated through its data binding, and
 * its holder comes from the row's factory and binds the row's model. Row actions go to [listener].
 */
class WidgetAdapter(val listener: OnItemClickListener? = null) :
    RecyclerView.Adapter<WidgetAdapter.BaseViewHolder>() {

    val items: MutableList<WidgetType> = ArrayList()

    /** Shows [list] in place of the current rows. */
    fun setItems(list: List<WidgetType>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun submitList(list: List<WidgetType>?) = setItems(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        val factory = items.first { it.layoutId == viewType }.viewHolderFactory
        return factory(binding, listener) ?: EmptyViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position].model)
    }

    /** A row's holder: shows the row's model. */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any?)
    }

    /** The holder of a row whose factory makes none: its layout as inflated. */
    private class EmptyViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any?) = Unit
    }
}
