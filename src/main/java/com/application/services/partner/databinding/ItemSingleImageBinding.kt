/*
 * Inflates item_single_image, a FrameLayout holding one ImageView, and binds both.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** Views of item_single_image: a frame holding the tile's picture. */
class ItemSingleImageBinding(val rootView: FrameLayout, val image: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSingleImageBinding {
            // Inflating with false makes LayoutInflater return the FrameLayout itself, not the
            // parent, so the cast and the lookup apply to the item.
            val view = inflater.inflate(R.layout.item_single_image, parent, false) as FrameLayout
            // The add is done by hand. With attachToParent true and parent null, the view stays
            // unattached and no error is raised.
            if (attachToParent) parent?.addView(view)
            // findViewById is not checked here, so a missing image id passes null into the
            // non-null parameter and Kotlin throws at the constructor.
            return ItemSingleImageBinding(view, view.findViewById(R.id.image))
        }
    }
}
