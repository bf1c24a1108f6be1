/*
 * Binds a title-and-action item whose root is a FrameLayout. It covers an action text, a start
 * icon, title and subtitle texts, and the LinearLayout holding the titles. bind looks up the five
 * children in a fixed order and sets id before each lookup, so the first missing one is the one
 * reported. The binding is built only after all five are found.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * titleContainer is the LinearLayout found under R.id.title_container. The other children of the
 * root are referenced directly as fields.
 */
class TitleActionItemBinding(
    val rootView: FrameLayout,
    val actionText: SushiTextView,
    val startIcon: ImageView,
    val subtitleText: SushiTextView,
    val titleContainer: LinearLayout,
    val titleText: SushiTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): TitleActionItemBinding {
            // Order of checks: actionText, startIcon, subtitleText, title_container, then
            // titleText. Only the first missing view in this order appears in the error.
            var id = R.id.actionText
            val actionText = ViewBindings.findChildViewById<View>(rootView, R.id.actionText) as SushiTextView?
            if (actionText != null) {
                id = R.id.startIcon
                val startIcon = ViewBindings.findChildViewById<View>(rootView, R.id.startIcon) as ImageView?
                if (startIcon != null) {
                    id = R.id.subtitleText
                    val subtitleText = ViewBindings.findChildViewById<View>(rootView, R.id.subtitleText) as SushiTextView?
                    if (subtitleText != null) {
                        // The resource name is snake case, unlike the field, so a failure here
                        // reports title_container rather than titleContainer.
                        id = R.id.title_container
                        val titleContainer = ViewBindings.findChildViewById<View>(rootView, R.id.title_container) as LinearLayout?
                        if (titleContainer != null) {
                            id = R.id.titleText
                            val titleText = ViewBindings.findChildViewById<View>(rootView, R.id.titleText) as SushiTextView?
                            if (titleText != null) {
                                // Throws ClassCastException if the layout root is not a
                                // FrameLayout. A found child of the wrong class has already failed
                                // its own cast above.
                                return TitleActionItemBinding(
                                    rootView as FrameLayout,
                                    actionText,
                                    startIcon,
                                    subtitleText,
                                    titleContainer,
                                    titleText
                                )
                            }
                        }
                    }
                }
            }
            // Reached when any of the five lookups returns null; the message names the id assigned
            // just before that lookup.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
