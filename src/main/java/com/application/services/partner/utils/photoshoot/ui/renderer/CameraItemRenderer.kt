/*
 * Renders the gallery grid's camera tile: a square tile with a centred take-photo label, whose
 * taps go to the page's selection listener. The click listener is set once, when the holder is
 * created. It reads the holder's item and position only at tap time, so a recycled tile reports
 * the row it currently shows. Binding has nothing to update, because the tile shows no per-item
 * data.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.utils.photoshoot.PhotoItemEvents
import com.application.services.partner.utils.photoshoot.PhotoSelectionListener
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** The gallery grid's camera tile; a tap goes to the page, which opens the camera (asking for the permission first). */
class CameraItemRenderer(private val listener: PhotoSelectionListener) :
    ViewRenderer<CameraItemRVData, BindingViewHolder<CameraItemRVData>>(CameraItemRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CameraItemRVData> {
        val tile = SquareTile(parent.context).apply {
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.take_photo)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return BindingViewHolder<CameraItemRVData>(tile).apply {
            // bindingAdapterPosition is NO_POSITION (-1) when the tile is tapped while it is not
            // bound to a row.
            tile.setOnClickListener {
                listener.onItemClicked(PhotoItemEvents.ListAdapterAction(item, bindingAdapterPosition))
            }
        }
    }

    override fun bindViewHolder(model: CameraItemRVData, viewHolder: BindingViewHolder<CameraItemRVData>) = Unit
}
