package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener

/** Builds a [SpaceViewHolder] for each binding, as [BgViewHolderFactory] does for its rows. */
object SpaceViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> SpaceViewHolder {
    override fun invoke(binding: ViewDataBinding, listener: OnItemClickListener?): SpaceViewHolder = SpaceViewHolder(binding)
}
