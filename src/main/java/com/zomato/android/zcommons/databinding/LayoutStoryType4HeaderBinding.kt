package com.zomato.android.zcommons.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** The views of layout_story_type_4_header: the row over a type 4 story, its [container]. */
class LayoutStoryType4HeaderBinding private constructor(
    private val rootView: FrameLayout,
    val container: FrameLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Throws when the container is missing from [rootView]. */
        @JvmStatic
        fun bind(rootView: View): LayoutStoryType4HeaderBinding = LayoutStoryType4HeaderBinding(
            rootView as FrameLayout,
            ViewBindings.findChildViewById(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
        )
    }
}
