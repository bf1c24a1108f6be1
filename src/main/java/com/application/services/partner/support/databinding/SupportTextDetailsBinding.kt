/*
 * Inflates or binds one detail row and holds its four views. inflate goes through bind, and bind
 * fails at once if any of the four views is missing.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of support_text_details: a bullet, the message, a demo image and a separator below. */
class SupportTextDetailsBinding(
    private val rootView: View,
    val bulletPoint: ImageView,
    val tvDetailMessage: SushiTextView,
    val ivDetailDemo: ImageView,
    val demoSeparator: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Always inflates unattached and then adds the view by hand when asked. With a null parent
         * nothing is added, even if attachToParent is true.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SupportTextDetailsBinding =
            bind(inflater.inflate(R.layout.support_text_details, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun bind(view: View): SupportTextDetailsBinding {
            // Looks the id up among the view's children and throws if it is absent, with the
            // message giving the full resource name of that id, for example the one for
            // ivDetailDemo.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SupportTextDetailsBinding(view, required(R.id.bulletPoint), required(R.id.tvDetailMessage),
                required(R.id.ivDetailDemo), required(R.id.demoSeparator))
        }
    }
}
