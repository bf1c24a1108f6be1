/*
 * Inflates or binds activity_scratch_card_detailed and keeps its six views as typed fields, so the
 * scratch card screen reaches them without lookups of its own. Both inflate overloads end in bind,
 * which finds every view under the root by id and builds the binding in one step; the one-argument
 * inflate passes no parent and does not attach.
 */
package com.zomato.android.zcommons.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.view.ScratchRevealView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * The views of activity_scratch_card_detailed: the card image under its scratch layer, the dim
 * overlay behind it and the view that slides in once the card is revealed.
 */
class ActivityScratchCardDetailedBinding private constructor(
    private val rootView: FrameLayout,
    val cardImage: ZRoundedImageView,
    val cardImageContainer: FrameLayout,
    val closeView: ZIconFontTextView,
    val overlay: View,
    val revealView: View,
    val scratchRevealView: ScratchRevealView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScratchCardDetailedBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityScratchCardDetailedBinding {
            // The layout is always inflated unattached, so a non-null parent only lends its layout
            // params; the root is added to parent by hand when attachToParent is true, and with a
            // null parent nothing is attached.
            val root = inflater.inflate(R.layout.activity_scratch_card_detailed, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws when a view of the layout is missing from [rootView]. */
        @JvmStatic
        fun bind(rootView: View): ActivityScratchCardDetailedBinding {
            // Shared lookup for every field; T is inferred from the constructor parameter each
            // call fills, and a missing id fails here with the resource's name in the message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // rootView as FrameLayout throws a ClassCastException when the layout's root is
            // another type; arguments match the constructor by position, so a view added later
            // must take the same slot in both lists.
            return ActivityScratchCardDetailedBinding(
                rootView as FrameLayout,
                find(R.id.card_image),
                find(R.id.card_image_container),
                find(R.id.close_view),
                find(R.id.overlay),
                find(R.id.reveal_view),
                find(R.id.scratch_reveal_view)
            )
        }
    }
}
