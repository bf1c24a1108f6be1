/*
 * Binds an already-inflated snippet whose root must be a ConstraintLayout, finding its image,
 * title1 and subTitle1 by id. A missing child throws a NullPointerException naming its id. A root
 * of another type fails the cast with a ClassCastException.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of layout_v3_image_text_snippet_type_12: a wide image over a title and a subtitle. */
class V3ImageTextSnippetType12Binding(
    val rootView: ConstraintLayout,
    val image: ImageView,
    val title1: TextView,
    val subTitle1: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): V3ImageTextSnippetType12Binding {
            // Finds one child and throws with its resource name on a miss, so every binding holds
            // all three views.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast is evaluated before the lookups, so a root of the wrong type fails before
            // any child is searched.
            return V3ImageTextSnippetType12Binding(view as ConstraintLayout, required(R.id.image), required(R.id.title1), required(R.id.subTitle1))
        }
    }
}
