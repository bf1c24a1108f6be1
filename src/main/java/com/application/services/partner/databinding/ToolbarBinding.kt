package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of the photo pages' toolbar (layout toolbar): back, title and the action at its end. */
class ToolbarBinding(
    private val rootView: View,
    val ivBack: ImageView,
    val tvTitle: SushiTextView,
    val tvAction: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Finds the toolbar's views under [view], the page's root that includes the toolbar. */
        @JvmStatic
        fun bind(view: View): ToolbarBinding {
            var id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, id)
                if (tvTitle != null) {
                    id = R.id.tvAction
                    val tvAction = ViewBindings.findChildViewById<SushiTextView>(view, id)
                    if (tvAction != null) return ToolbarBinding(view, ivBack, tvTitle, tvAction)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
