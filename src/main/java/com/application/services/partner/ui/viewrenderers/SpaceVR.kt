/*
 * Draws a SpaceVRModel as a bare View, taking its height, margins and background colour from the
 * model on each bind.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** Draws a SpaceVRModel: an empty row of its height and colour, inset by its margins. */
class SpaceVR : ViewRenderer<SpaceVRModel, BindingViewHolder<SpaceVRModel>>(SpaceVRModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SpaceVRModel> =
        BindingViewHolder(View(parent.context).apply {
            // The height starts at 0, and bindViewHolder sets the real one.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })

    override fun bindViewHolder(model: SpaceVRModel, viewHolder: BindingViewHolder<SpaceVRModel>) {
        viewHolder.item = model
        val view = viewHolder.itemView
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.height = model.height ?: 0
        val side = model.sideMargin ?: 0
        val vertical = model.verticalMargins ?: 0
        // For example, verticalMargins 16 with removeTopPadding gives a top margin of 0 and a
        // bottom margin of 16. Null margins count as 0.
        params.setMargins(
            side,
            if (model.removeTopPadding) 0 else vertical,
            side,
            if (model.removeBottomPadding) 0 else vertical,
        )
        // Setting the params back makes the view lay out again with the new height and margins.
        view.layoutParams = params
        // A null colour becomes 0, which is fully transparent.
        view.setBackgroundColor(model.bckColorInt ?: 0)
    }
}
