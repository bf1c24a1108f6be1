/*
 * Inflates or binds activity_scratch_card_detailed_v2 and keeps its 21 views as typed fields under
 * a CoordinatorLayout root. Either inflate overload hands the new root to bind, which looks up
 * each view by id and fails at once on the first one missing, so no binding exists with a view
 * absent. The one-argument inflate passes no parent and never attaches.
 */
package com.zomato.android.zcommons.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.view.ScratchRevealView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The views of activity_scratch_card_detailed_v2: the scratch card (its image under the scratch
 * layer, title, shimmer band and reveal animation, with the content frame sized to it) over a dim backdrop with the
 * texts above it and its button below, and the bottom sheet of snippets (title, list, button).
 */
class ActivityScratchCardDetailedV2Binding private constructor(
    private val rootView: CoordinatorLayout,
    val bottomButton: ZButton,
    val bottomSheet: FrameLayout,
    val bottomSheetBackground: View,
    val cardImage: ZRoundedImageView,
    val cardImageContainer: FrameLayout,
    val cardTitle: ZTextView,
    val cardTitlePlaceholder: ZTextView,
    val closeView: ZIconFontTextView,
    val contentFrame: FrameLayout,
    val dimOverlay: View,
    val lottieView: ZLottieAnimationView,
    val recyclerView: RecyclerView,
    val scratchCardContainer: ConstraintLayout,
    val scratchOverlayView: BaseNitroOverlay<NitroOverlayData>,
    val scratchRevealView: ScratchRevealView,
    val sheetButton: ZButton,
    val sheetTitle: ZTextView,
    val snippetContainer: FrameLayout,
    val topSubtitle: ZTextView,
    val topTitle: ZTextView,
    val tvShimmer: View
) : ViewBinding {
    /**
     * Always the same CoordinatorLayout that bind was given, cast once.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Without a parent the root gets no layout params from a container, so the caller must
         * give it a place before it is laid out.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScratchCardDetailedV2Binding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityScratchCardDetailedV2Binding {
            // Inflated unattached whatever the flag says, so parent only supplies layout params
            // here; when attachToParent is true the root is then added to parent by hand, and a
            // null parent means it stays detached.
            val root = inflater.inflate(R.layout.activity_scratch_card_detailed_v2, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws when a view of the layout is missing from [rootView]. */
        @JvmStatic
        fun bind(rootView: View): ActivityScratchCardDetailedV2Binding {
            // Each call casts the found view to the type its constructor slot expects; for
            // scratchOverlayView the NitroOverlayData type argument is erased, so only
            // BaseNitroOverlay itself is checked at runtime.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws when the layout's root is not a CoordinatorLayout. The 21 lookups
            // follow the constructor's order by position, which here runs alphabetically by id; a
            // new view must be slotted into both lists at the same place, or the typed casts fail
            // or views land in the wrong fields.
            return ActivityScratchCardDetailedV2Binding(
                rootView as CoordinatorLayout,
                find(R.id.bottom_button),
                find(R.id.bottom_sheet),
                find(R.id.bottom_sheet_background),
                find(R.id.card_image),
                find(R.id.card_image_container),
                find(R.id.card_title),
                find(R.id.card_title_placeholder),
                find(R.id.close_view),
                find(R.id.content_frame),
                find(R.id.dim_overlay),
                find(R.id.lottie_view),
                find(R.id.recycler_view),
                find(R.id.scratch_card_container),
                find(R.id.scratch_overlay_view),
                find(R.id.scratch_reveal_view),
                find(R.id.sheet_button),
                find(R.id.sheet_title),
                find(R.id.snippet_container),
                find(R.id.top_subtitle),
                find(R.id.top_title),
                find(R.id.tv_shimmer)
            )
        }
    }
}
