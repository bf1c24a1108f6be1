/*
 * Holds a title, an end icon and a start icon over a root whose type depends on variant. The two
 * secondary constructors differ only in the view types they accept, and they set variant 2 or 4.
 * bind() passes a SushiIconTextView and a SushiRoundedImageView, so overload resolution picks the
 * constructor that sets 4. bind() does not check the dialog accessors' views, so a layout without
 * them still binds.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

class IconTitleItemBinding(
    val rootView: ViewGroup,
    val title: View,
    val endIcon: View,
    val iconStart: View,
    // Tells which layout this binding holds and so which type the root view has.
    val variant: Int
) : ViewBinding {

    constructor(
        rootView: ConstraintLayout,
        endIcon: ImageView,
        title: SushiTextView,
        iconStart: SushiTextView
    ) : this(rootView, title, endIcon, iconStart, 2)

    constructor(
        rootView: ConstraintLayout,
        endIcon: SushiIconTextView,
        iconStart: SushiRoundedImageView,
        title: SushiTextView
    ) : this(rootView, title, endIcon, iconStart, 4)

    val layout: ConstraintLayout
        get() = rootView as ConstraintLayout

    /** The order timeline's info dialog (dialog_order_timeline_info): its rows and its button, looked up when read. */
    val rvDetails: RecyclerView get() = rootView.findViewById(R.id.rvDetails)
    val btnOkay: View get() = rootView.findViewById(R.id.btnOkay)

    /**
     * Variants 0, 1 and 3 need a card, frame or linear root. Variants 2 and 4, the ones the
     * constructors here set, both resolve to the ConstraintLayout from layout.
     */
    override fun getRoot(): View = when (variant) {
        0 -> rootView as MaterialCardView
        1 -> rootView as FrameLayout
        2 -> layout
        3 -> rootView as LinearLayout
        else -> layout
    }

    companion object {
        fun bind(view: View): IconTitleItemBinding {
            // id only names the view in each error message. The first lookup uses n.
            var id: Int
            val n = R.id.ivEndIcon

            val endIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, n)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(n)}")

            id = R.id.ivIconStart
            val iconStart = ViewBindings.findChildViewById<SushiRoundedImageView>(view, R.id.ivIconStart)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTitle
            val title = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            // A root that is not a ConstraintLayout fails here with ClassCastException, and only
            // after all three children were found.
            return IconTitleItemBinding(
                view as ConstraintLayout, endIcon, iconStart, title
            )
        }
    }
}
