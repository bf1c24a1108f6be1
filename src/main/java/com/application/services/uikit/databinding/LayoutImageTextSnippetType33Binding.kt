/*
 * Builds the binding for a card snippet with a start icon, start image and Lottie animation, a
 * start text, a title, two subtitles, and an end icon and text. inflate creates the view and hands
 * it to bind, so both entry points share one lookup path. bind also accepts a view inflated
 * elsewhere. Every one of the ten child ids is required.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView

/** Binding of layout_image_text_snippet_type_33: a card with start icon/image/lottie, texts and an end icon/text. */
class LayoutImageTextSnippetType33Binding(
    val rootView: MaterialCardView,
    val containerLayout: LinearLayout,
    val startIcon: TextView,
    val startImage: ImageView,
    val startLottie: LottieAnimationView,
    val tvStart: TextView,
    val title: TextView,
    val subtitle1: TextView,
    val subtitle2: TextView,
    val endIcon: TextView,
    val tvEnd: TextView
) : ViewBinding {
    /**
     * Returns the card typed as MaterialCardView.
     */
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutImageTextSnippetType33Binding {
            // Attach false keeps the inflated card as the result; the parent only shapes its
            // layout params.
            val root = inflater.inflate(R.layout.layout_image_text_snippet_type_33, parent, false)
            // A null parent with attachToParent true leaves the card unattached without error.
            if (attachToParent) parent?.addView(root)
            // Delegating keeps the id checks in one place, so a change to the layout's ids needs
            // editing only in bind.
            return bind(root)
        }

        /**
         * Accepts any view, but it must be a MaterialCardView whose subtree holds all ten ids, or
         * the cast or a lookup throws.
         */
        @JvmStatic
        fun bind(rootView: View): LayoutImageTextSnippetType33Binding {
            // The first id missing from the layout is named in the exception.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            // The root cast is the first argument and is checked before any lookup; the lookups
            // then run from containerLayout to tvEnd.
            return LayoutImageTextSnippetType33Binding(
                rootView as MaterialCardView, find(R.id.containerLayout), find(R.id.startIcon), find(R.id.startImage),
                find(R.id.startLottie), find(R.id.tvStart), find(R.id.title), find(R.id.subtitle1), find(R.id.subtitle2),
                find(R.id.endIcon), find(R.id.tvEnd)
            )
        }
    }
}
