package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class ItemClickListener(val owner:TitleItemDelegate,val holder : BindingViewHolder<TitleItemData>): Function1<View, Unit>{
    override fun invoke(p1: View) {
        // Nothing is reported without a bound item, and adapterPosition is -1 when the holder has no position.
        holder.item?.let { owner.listener?.onItemClick(it, holder.adapterPosition) }
    }
}
