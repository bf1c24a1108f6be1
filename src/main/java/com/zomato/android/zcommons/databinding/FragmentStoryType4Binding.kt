/*
 * Binds an already inflated fragment_story_type_4 and keeps its views as typed fields, two of them
 * being nested bindings for the bottom container and the header. There is no inflate here: the
 * caller inflates the layout and then calls bind on its root, which finds each view by id and
 * builds the binding in one step.
 */
package com.zomato.android.zcommons.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of fragment_story_type_4: a full-screen image or video story with its progress bar, header, icons, call-to-action row, gradient overlay and bottom container. */
class FragmentStoryType4Binding private constructor(
    private val rootView: ConstraintLayout,
    val animationMessage: ZTextView,
    val bgImage: ZRoundedImageView,
    val bookmarkContainer: FrameLayout,
    val bottomContainer: LayoutStoryType4BottomContainerBinding,
    val bottomGradientContainer: FrameLayout,
    val bottomRightBookmark: ZButton,
    val bottomRightMore: ZIconFontTextView,
    val bottomRightShare: ZIconFontTextView,
    val centerView: View,
    val dummyAnimationView: View,
    val playerView: PlayerView,
    val progressBar: ProgressBar,
    val progressContainer: FrameLayout,
    val stickerContainer: FrameLayout,
    val vibesProgressBar: ZProgressBar,
    val volumeIcon: ZIconFontTextView,
    val contentView: FrameLayout,
    val overlayView: View,
    val gradientBackgroundContainer: FrameLayout,
    val flAnimationContainer: FrameLayout,
    val animationBackground: View,
    val placeholderView: View,
    val headerLayout: LayoutStoryType4HeaderBinding,
    val ctaContainer: FrameLayout,
    val gradientOverlay: View
) : ViewBinding {
    /**
     * Always the ConstraintLayout that bind was given.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Throws when a view of the layout is missing from [rootView]. */
        @JvmStatic
        fun bind(rootView: View): FragmentStoryType4Binding {
            // Shared lookup for every field: T is inferred from the constructor slot each call
            // fills, and a missing id throws with the resource's name, so a layout lacking any
            // view fails at bind time.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws when the root is not a ConstraintLayout. bottom_container and
            // header_layout are found as plain views and passed to their own bind, so a view
            // missing inside either one throws from that bind rather than from this one. Arguments
            // match the constructor by position, and the later ones do not follow id order, so a
            // new view must go into the same slot in both lists.
            return FragmentStoryType4Binding(
                rootView as ConstraintLayout,
                find(R.id.animation_message),
                find(R.id.bg_image),
                find(R.id.bookmark_container),
                LayoutStoryType4BottomContainerBinding.bind(find(R.id.bottom_container)),
                find(R.id.bottom_gradient_container),
                find(R.id.bottom_right_bookmark),
                find(R.id.bottom_right_more),
                find(R.id.bottom_right_share),
                find(R.id.center_view),
                find(R.id.dummy_animation_view),
                find(R.id.player_view),
                find(R.id.progress_bar),
                find(R.id.progress_container),
                find(R.id.sticker_container),
                find(R.id.vibes_progress_bar),
                find(R.id.volume_icon),
                find(R.id.content_view),
                find(R.id.overlay_view),
                find(R.id.gradient_background_container),
                find(R.id.fl_animation_container),
                find(R.id.animation_background),
                find(R.id.placeholder_view),
                LayoutStoryType4HeaderBinding.bind(find(R.id.header_layout)),
                find(R.id.cta_container),
                find(R.id.gradient_overlay)
            )
        }
    }
}
