/*
 * Click handler that forwards the holder's currently bound RoundImageTagTextData and its adapter
 * position to the renderer's interaction. It does nothing if no item is bound or the interaction
 * is null.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import kotlin.jvm.internal.Lambda

class ItemClickListener2(val callbacks: RoundImageTagTextViewRenderer,
                         val holder: BindingViewHolder<RoundImageTagTextData>
) : Lambda<Unit>(1),Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.item?.let { callbacks.interaction?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
