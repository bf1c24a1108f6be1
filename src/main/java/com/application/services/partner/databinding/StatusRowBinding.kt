package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import kotlin.jvm.internal.k_2

/**
 * Binding for a status row rooted in a ConstraintLayout. Every child reference is non-null after
 * bind.
 */
class StatusRowBinding(
    val rootView: ConstraintLayout,
    val imgIcon: ImageView,
    val ivForwardArrow: ImageView,
    val separator: View,
    val tagCount: SushiTextView,
    val tagNew: SushiTag,
    val tvStatusTitle: SushiTextView,
    val tvTitle: SushiTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Checks each child in declaration order and throws NullPointerException naming the first
         * missing ID. A view of the wrong type fails its cast with ClassCastException.
         */
        fun bind(view: View): StatusRowBinding {
            var id: Int

            val imgIcon = k_2.B(R.id.imgIcon, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imgIcon)}")

            id = R.id.ivForwardArrow
            // The same id serves for both lookup and message, so the two cannot drift apart.
            val ivForwardArrow = k_2.B(id, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.separator
            // Kept as a plain View, so any widget type with this ID passes.
            val separator = k_2.B(R.id.separator, view) as View?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tagCount
            val tagCount = k_2.B(R.id.tagCount, view) as SushiTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tagNew
            val tagNew = k_2.B(R.id.tagNew, view) as SushiTag?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvStatusTitle
            val tvStatusTitle = k_2.B(R.id.tvStatusTitle, view) as SushiTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTitle
            val tvTitle = k_2.B(R.id.tvTitle, view) as SushiTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            // Arguments are positional. tvStatusTitle and tvTitle share a type, so swapping them
            // would still compile.
            return StatusRowBinding(
                view as ConstraintLayout,
                imgIcon,
                ivForwardArrow,
                separator,
                tagCount,
                tagNew,
                tvStatusTitle,
                tvTitle
            )
        }
    }
}
