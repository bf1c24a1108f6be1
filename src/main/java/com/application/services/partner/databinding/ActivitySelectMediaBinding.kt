/*
 * Holds the views of the media picker screen's layout, looked up once so that callers use fields
 * instead of searching by id. inflate builds the layout with no parent and hands it to bind, which
 * stops at the first missing view.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of activity_select_media (the media kit's picker screen): the covers its view model sizes, the grid and the done button. */
class ActivitySelectMediaBinding(
    private val rootView: View,
    val cameraCover: FrameLayout,
    val uploadCover: FrameLayout,
    val nestedScroll: NestedScrollView,
    val btnDone: Button,
    val rvMedia: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With no parent, the root's XML layout parameters are not applied until the view is
         * attached somewhere.
         */
        fun inflate(inflater: LayoutInflater): ActivitySelectMediaBinding =
            bind(inflater.inflate(R.layout.activity_select_media, null, false))

        fun bind(view: View): ActivitySelectMediaBinding {
            // Searches below the root for id and throws a NullPointerException carrying the
            // resource's name when the view is absent, so a layout that lacks one of the five
            // views fails at binding time.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order, and each required() call takes its view
            // type from the parameter it fills.
            return ActivitySelectMediaBinding(
                view, required(R.id.cameraCover), required(R.id.uploadCover), required(R.id.nestedScroll), required(R.id.btnDone), required(R.id.rvMedia),
            )
        }
    }
}
