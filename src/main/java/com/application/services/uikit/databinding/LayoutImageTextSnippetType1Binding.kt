/*
 * Inflates an image-and-text snippet and finds its top tag, image, title, subtitle, action text,
 * arrow and right text under a ConstraintLayout root. All seven ids are required, and the first
 * one missing is named in a NullPointerException. The caller decides what each view shows and
 * which ones stay hidden.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_image_text_snippet_type_1: top tag, image, title, subtitle, action, arrow and right text. */
class LayoutImageTextSnippetType1Binding(
    val rootView: ConstraintLayout,
    val topTag: SushiTextView,
    val image: ImageView,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val tvAction: SushiTextView,
    val ivArrow: ImageView,
    val rightText: SushiTextView,
) : ViewBinding {
    /**
     * Narrows the root's type to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutImageTextSnippetType1Binding {
            // Attach false returns the inflated view rather than the parent; the parent only
            // supplies layout params.
            val view = inflater.inflate(R.layout.layout_image_text_snippet_type_1, parent, false)
            // Attaching happens only when both the flag is set and a parent exists.
            if (attachToParent) parent?.addView(view)
            // T is taken from the receiving constructor parameter, so a view of the wrong class
            // throws ClassCastException instead of the message below.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast runs first, then the lookups from top_tag to right_text, so the
            // earliest missing id in that order is the one reported.
            return LayoutImageTextSnippetType1Binding(
                view as ConstraintLayout, required(R.id.top_tag), required(R.id.image), required(R.id.title),
                required(R.id.subtitle), required(R.id.tv_action), required(R.id.iv_arrow), required(R.id.right_text)
            )
        }
    }
}
