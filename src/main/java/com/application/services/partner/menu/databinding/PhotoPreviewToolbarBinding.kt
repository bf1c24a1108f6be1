/*
 * Binds a photo page's toolbar to its back icon, title and action text, failing with the missing
 * view's resource name if one is absent.
 */
package com.application.services.partner.menu.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of a photo page's toolbar (layout toolbar): back, title and an action text. */
class PhotoPreviewToolbarBinding(
    @JvmField val rootView: View,
    @JvmField val ivBack: ImageView,
    @JvmField val tvTitle: SushiTextView,
    @JvmField val tvAction: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PhotoPreviewToolbarBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is kept as a plain View with no cast, so the toolbar layout may use any
            // root type.
            return PhotoPreviewToolbarBinding(view, find(R.id.ivBack), find(R.id.tvTitle), find(R.id.tvAction))
        }
    }
}
