/*
 * Singleton function that wraps a binding and an optional click listener in a new BgViewHolder;
 * BackgroundItemWidgetType exposes it as its viewHolderFactory.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener

object BgViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> BgViewHolder {
    override fun invoke(binding: ViewDataBinding, listener: OnItemClickListener?): BgViewHolder {
        return BgViewHolder(
            binding, listener
        )
    }
}
