/*
 * Inflates a row of a top tag, a title, two subtitles, a button and a footer text beside an image,
 * under a LinearLayout root. All seven child ids are required, and the first missing one is named
 * in a NullPointerException. The binding passes the views along unchanged; filling them and wiring
 * the button is left to callers.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_title_subtitle_button_right_image: tag, title, two subtitles, button and footer beside the image. */
class LayoutTitleSubtitleButtonRightImageBinding(
    val rootView: LinearLayout,
    val topTag: SushiTextView,
    val title: SushiTextView,
    val subtitle1: SushiTextView,
    val subtitle2: SushiTextView,
    val button: SushiButton,
    val footerText: SushiTextView,
    val image: ImageView,
) : ViewBinding {
    /**
     * Returns the root typed as LinearLayout, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutTitleSubtitleButtonRightImageBinding {
            // Attach false returns the inflated row rather than the parent, and the parent still
            // supplies layout params.
            val view = inflater.inflate(R.layout.layout_title_subtitle_button_right_image, parent, false)
            // Attaching requires both the flag and a parent; otherwise the row is returned
            // unattached.
            if (attachToParent) parent?.addView(view)
            // T comes from the constructor parameter each call fills; a view of the wrong class
            // throws ClassCastException rather than this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // After the root cast, the lookups run from top_tag to image, so the first absent id
            // in that order is reported.
            return LayoutTitleSubtitleButtonRightImageBinding(
                view as LinearLayout, required(R.id.top_tag), required(R.id.title), required(R.id.subtitle1),
                required(R.id.subtitle2), required(R.id.button), required(R.id.footer_text), required(R.id.image)
            )
        }
    }
}
