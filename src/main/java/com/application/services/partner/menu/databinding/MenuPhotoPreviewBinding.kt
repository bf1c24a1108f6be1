/*
 * Binds the menu photo preview, which shows a dish's photo, food type icon, name, price and
 * description on two cards, plus a submit button. Fields ending in 2 belong to the second card.
 * inflate builds the layout and delegates to bind, which looks each view up and fails with the
 * id's resource name when one is absent.
 */
package com.application.services.partner.menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the menu photo preview (menu_photo_preview): the photo on two dish cards (list and grid) and the submit button. */
class MenuPhotoPreviewBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val ivPhoto: ImageView,
    @JvmField val ivVegIcon: TextView,
    @JvmField val tvDishName: TextView,
    @JvmField val tvDishPrice: TextView,
    @JvmField val tvDishDesc: TextView,
    @JvmField val ivPhoto2: ImageView,
    @JvmField val ivVegIcon2: TextView,
    @JvmField val tvDishName2: TextView,
    @JvmField val tvDishPrice2: TextView,
    @JvmField val tvDishDesc2: TextView,
    @JvmField val btnSubmit: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MenuPhotoPreviewBinding {
            val view = inflater.inflate(R.layout.menu_photo_preview, parent, false)
            if (attachToParent) parent!!.addView(view)
            // Every lookup goes through bind, so inflating and binding an existing view follow the
            // same checks.
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): MenuPhotoPreviewBinding {
            // Throws on the first missing id, so no binding is ever returned with only some of its
            // views found.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a LinearLayout. Argument order decides which missing id gets
            // reported first, and a view of the wrong type fails with ClassCastException rather
            // than the missing-view message.
            return MenuPhotoPreviewBinding(
                view as LinearLayout, find(R.id.ivPhoto), find(R.id.ivVegIcon), find(R.id.tvDishName),
                find(R.id.tvDishPrice), find(R.id.tvDishDesc), find(R.id.ivPhoto2), find(R.id.ivVegIcon2),
                find(R.id.tvDishName2), find(R.id.tvDishPrice2), find(R.id.tvDishDesc2), find(R.id.btnSubmit),
            )
        }
    }
}
