/*
 * Binds the photo picker sheet to typed fields: its banner, the camera, phone gallery and other
 * gallery options, two retry texts, and the photoshoot request group with its option. Only bind is
 * given, so the sheet's view must already be inflated.
 */
package com.application.services.partner.menu.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of the photo picker sheet (bottom_sheet_photo_picker): banner, the three options with their retries, the photoshoot request. */
class PhotoPickerBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val topBannerIv: ImageView,
    @JvmField val optionCamera: SushiTextView,
    @JvmField val retryOption: SushiTextView,
    @JvmField val optionPhoneGallery: SushiTextView,
    @JvmField val retryOption2: SushiTextView,
    @JvmField val optionZGallery: SushiTextView,
    @JvmField val requestPhotoShootGrp: LinearLayout,
    @JvmField val optionRequestPhotoshoot: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PhotoPickerBinding {
            // Throws on the first id not found, naming it by resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a LinearLayout. Lookups run in argument order, so the first missing
            // view in this list is the one reported.
            return PhotoPickerBinding(
                view as LinearLayout, find(R.id.topBannerIv), find(R.id.optionCamera), find(R.id.retryOption),
                find(R.id.optionPhoneGallery), find(R.id.retryOption2), find(R.id.optionZGallery),
                find(R.id.requestPhotoShootGrp), find(R.id.optionRequestPhotoshoot),
            )
        }
    }
}
