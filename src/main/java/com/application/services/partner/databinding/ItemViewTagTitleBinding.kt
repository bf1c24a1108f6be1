/*
 * Wraps the tag row: the status tag, the left and right texts and the right button. The views are
 * read on each property access, not at construction.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.tags.SushiTag

/** The tag row (item_view_tag_title): the status tag, the left and right texts and the right button. */
class ItemViewTagTitleBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each of these getters searches the tree again on every read. A missing id is only noticed
     * when that property is read.
     */
    val statusTag: SushiTag get() = rootView.findViewById(R.id.statusTag)
    val tvLeft: TextView get() = rootView.findViewById(R.id.tvLeft)
    val tvRight: TextView get() = rootView.findViewById(R.id.tvRight)
    val rightButton: SushiButton get() = rootView.findViewById(R.id.rightButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemViewTagTitleBinding {
            // False keeps root as the inflated row rather than the parent that LayoutInflater
            // would otherwise return.
            val root = inflater.inflate(R.layout.item_view_tag_title, parent, false)
            // Adds the row by hand, only when asked and only when parent is not null.
            if (attachToParent) parent?.addView(root)
            return ItemViewTagTitleBinding(root)
        }
    }
}
