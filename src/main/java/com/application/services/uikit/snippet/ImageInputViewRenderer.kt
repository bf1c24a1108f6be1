/*
 * Renders an ImageInputItem into the layout_image_input row. Creating a holder inflates the
 * layout, checks that its three child views exist and wraps them in an ImageInputBinding. A full
 * bind fills the image, the action button and the subtitle from the item. The payload bind only
 * replaces the image, taking it from an ImageInputIconPayload whose id starts with the item's id,
 * and leaves the button and subtitle as they are. The interaction listener is not used while
 * binding; it is only handed to each ImageInputViewHolder when the holder is created.
 */
package com.application.services.uikit.snippet

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.ImageInputBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ImageInputViewRenderer(
    val interaction: ListItemListener,
) : ViewRenderer<ImageInputItem, ImageInputViewHolder>(ImageInputItem::class.java) {

    override fun bindViewHolder(item: ImageInputItem, holder: ImageInputViewHolder) {
        // A holder whose binding is not an ImageInputBinding is left unchanged rather than
        // failing.
        val binding = holder.binding as? ImageInputBinding ?: return
        ViewUtils2.setImageData(binding.imageInputImageView, item.imageResource)
        ViewUtils2.bindButtonData(binding.imageInputActionButton, item.buttonData)
        binding.imageInputSubtitle.setTextData(item.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): ImageInputViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_input, parent, false)
        // Look up every child view of the layout; the first missing one is reported by its resource name
        var missingId = R.id.imageInputActionButton
        val actionButton = ViewBindings.findChildViewById<View>(view, R.id.imageInputActionButton) as SushiButton?
        if (actionButton != null) {
            missingId = R.id.imageInputImageView
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageInputImageView) as SushiCircleImageView?
            if (imageView != null) {
                missingId = R.id.imageInputSubtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.imageInputSubtitle) as SushiTextView?
                if (subtitle != null) {
                    // The root is cast to LinearLayout, so a layout with a different root type
                    // fails here with a ClassCastException instead of the NullPointerException
                    // below.
                    val binding = ImageInputBinding(view as LinearLayout, actionButton, imageView, subtitle)
                    return ImageInputViewHolder(binding, interaction)
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds the id of that
        // lookup: with the button present but no image view, the message carries the name of
        // imageInputImageView.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: ImageInputItem, holder: ImageInputViewHolder, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is ImageInputPayload && payload.id.startsWith(item.id)) {
                // return@forEach skips only this payload, so later payloads in the list are still
                // applied.
                val binding = holder.binding as? ImageInputBinding ?: return@forEach
                when (payload) {
                    is ImageInputPayload.ImageInputIconPayload -> {
                        ViewUtils2.setImageData(binding.imageInputImageView, payload.icon)
                    }
                    else -> Unit
                }
            }
        }
    }
}
