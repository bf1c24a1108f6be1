package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on a package card: the item bound at tap time goes to the renderer's listener. */
class PackageCardClickListener(
    private val holder: BindingViewHolder<PackageSelectionItem>,
    private val renderer: PackageSelectionVR,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.item?.let { renderer.interactionListener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
