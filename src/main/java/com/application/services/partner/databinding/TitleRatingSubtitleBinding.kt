/*
 * Inflates the title-rating-subtitle layout and binds its title, rating view and subtitle under
 * the LinearLayout root. The layout is inflated detached and is added to parent only when
 * attachToParent is set. Any child not found throws a NullPointerException carrying that id's
 * resource name.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.rating.ResRatingView

/** Views of title_rating_subtitle: a title with its rating badge, over a subtitle. */
class TitleRatingSubtitleBinding(
    val rootView: LinearLayout,
    val tvTitle: TextView,
    val ratingView: ResRatingView,
    val tvSubtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleRatingSubtitleBinding {
            val view = inflater.inflate(R.layout.title_rating_subtitle, parent, false)
            // With a null parent, attachToParent does nothing.
            if (attachToParent) parent?.addView(view)
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast runs first, then the lookups in the order tvTitle, ratingView and
            // tvSubtitle, so the first missing one is reported.
            return TitleRatingSubtitleBinding(view as LinearLayout, required(R.id.tvTitle), required(R.id.ratingView), required(R.id.tvSubtitle))
        }
    }
}
