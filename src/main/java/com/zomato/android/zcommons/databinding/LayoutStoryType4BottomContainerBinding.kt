/*
 * Binds the bottom container of a story, found as bottom_container inside fragment_story_type_4 by
 * FragmentStoryType4Binding.bind, and keeps its ten views as typed fields. It has no inflate of
 * its own; it only reaches views already under the root it is given.
 */
package com.zomato.android.zcommons.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

/** The views of layout_story_type_4_bottom_container: a story's top container row, its rating and bottom texts. */
class LayoutStoryType4BottomContainerBinding private constructor(
    private val rootView: ConstraintLayout,
    val bottomLeftText: ZTextView,
    val bottomRightText: ZTextView,
    val clickContainer: LinearLayout,
    val containerImage: ZRoundedImageView,
    val containerSubtitle: ZTextView,
    val containerSubtitle2: ZTextView,
    val containerSubtitleDivider: View,
    val containerTitle: ZTextView,
    val ratingSnippetItem: RatingSnippetItem,
    val topRightCloseIcon: ZIconFontTextView
) : ViewBinding {
    /**
     * Always the ConstraintLayout handed to bind.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Throws when a view of the layout is missing from [rootView]. */
        @JvmStatic
        fun bind(rootView: View): LayoutStoryType4BottomContainerBinding {
            // Lookups are scoped to this container's root, so an id that sits elsewhere in the
            // story fragment is not found here. T is inferred from each constructor slot, and the
            // thrown message names the missing resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws when bottom_container is not a ConstraintLayout; the ten lookups
            // follow the constructor's order by position, alphabetically by id, so a new view
            // takes the same slot in both lists.
            return LayoutStoryType4BottomContainerBinding(
                rootView as ConstraintLayout,
                find(R.id.bottom_left_text),
                find(R.id.bottom_right_text),
                find(R.id.click_container),
                find(R.id.container_image),
                find(R.id.container_subtitle),
                find(R.id.container_subtitle2),
                find(R.id.container_subtitle_divider),
                find(R.id.container_title),
                find(R.id.rating_snippet_item),
                find(R.id.top_right_close_icon)
            )
        }
    }
}
