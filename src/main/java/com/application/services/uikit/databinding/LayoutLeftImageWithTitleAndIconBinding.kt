/*
 * Inflates a row with a left image, a title, two subtitles, a right icon, a right text and an
 * action button, and returns them with the LinearLayout root. All seven child ids are required,
 * and the first missing one is named in a NullPointerException. The binding carries no behaviour;
 * callers decide which of the right-side views to show.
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
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_left_image_with_title_and_icon: left image, title, two subtitles, right icon, right text and button. */
class LayoutLeftImageWithTitleAndIconBinding(
    val rootView: LinearLayout,
    val leftImage: ImageView,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val subtitle2: SushiTextView,
    val rightIcon: SushiIconTextView,
    val rightText: SushiTextView,
    val rightActionButton: SushiButton,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout for callers.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutLeftImageWithTitleAndIconBinding {
            // Inflating with attach false returns this row rather than the parent, while the
            // parent still supplies layout params.
            val view = inflater.inflate(R.layout.layout_left_image_with_title_and_icon, parent, false)
            // With attachToParent true and no parent, the row is returned unattached.
            if (attachToParent) parent?.addView(view)
            // T is taken from each constructor parameter, so a view of the wrong class throws
            // ClassCastException rather than this NullPointerException.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run in argument order from left_image to right_action_button, after the
            // root cast, so the earliest missing id is the one reported.
            return LayoutLeftImageWithTitleAndIconBinding(
                view as LinearLayout, required(R.id.left_image), required(R.id.title), required(R.id.subtitle),
                required(R.id.subtitle2), required(R.id.right_icon), required(R.id.right_text), required(R.id.right_action_button)
            )
        }
    }
}
