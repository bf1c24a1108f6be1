/*
 * Binds a title bar with a back control, a close control, a title and a divider line; the root may
 * be any View type, so no cast is made.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TitleBarBinding(
    val rootView: View,
    val backButton: ImageView,
    val closeButton: SushiTextView,
    val titleText: SushiTextView,
    val divider : View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TitleBarBinding {
            // ID of the view looked up last, reported when it is missing
            var missingId = id.ivBack
            // Each view that is found advances missingId before the next lookup, so if ivBack and
            // ivClose are found but tvTitle is absent, control falls through to the throw with
            // missingId equal to tvTitle.
            val backButton = view.findViewById<ImageView>(id.ivBack)
            if (backButton != null) {
                missingId = id.ivClose
                val closeButton = view.findViewById<SushiTextView>(id.ivClose)
                if (closeButton != null) {
                    missingId = id.tvTitle
                    val titleText = view.findViewById<SushiTextView>(id.tvTitle)
                    if (titleText != null) {
                        missingId = id.viewLine
                        val viewLine = view.findViewById<View>(id.viewLine)
                        if (viewLine != null) {
                            return TitleBarBinding(view, backButton, closeButton, titleText, viewLine)
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null; the success path returns from
            // inside the innermost check.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
    }
}
