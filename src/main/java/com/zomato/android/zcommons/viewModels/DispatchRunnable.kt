/*
 * Executes one deferred action, chosen by caseId, against a target typed only as Any. Each branch
 * casts target to the type that case handles, so the id and target passed to the constructor must
 * match, or the cast throws ClassCastException when run executes. Ids 0 to 23 have their own
 * branches, and any other value falls through to NativeOTPActivity. The file-level suppression of
 * INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets the branches reach members of other classes that
 * are not normally visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zomato.android.zcommons.viewModels

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.view.ScaleGestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.R
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zmediakit.photos.photos.view.LayoutListener
import com.zomato.android.zmediakit.photos.photos.view.PhotoViewer
import com.zomato.android.zmediakit.photos.photos.view.PinchZoomListener
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.sushilib.organisms.stacks.page.StackPageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.ColoredDotIndicatorProvider
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.ImageTextType57Controller
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextType73View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Host
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import io.grpc.internal.Rescheduler
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import java.util.concurrent.Executor

// Runs the posted action chosen by caseId on target.
class DispatchRunnable(private val target: Any, private val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                (target as AudioPlayerViewModel).apply {
                    // Same -1 reset that AudioPlayerViewModel schedules two seconds after a new
                    // source is set.
                    playbackState.setValue(-1)
                }
            }
            1 -> {
                (target as ZStoryFragmentType1).apply {
                    // Starts the story progress animator only if one exists.
                    progressAnimator?.start()
                }
            }
            2 -> {
                (target as PhotoViewer).apply {
                    // The detector feeds scale gestures into PinchZoomListener and is handed,
                    // together with the root view, to a global layout listener.
                    val pinchZoomListener = PinchZoomListener(this)
                    val scaleGestureDetector = ScaleGestureDetector(context, pinchZoomListener)
                    rootView?.run  {
                        // Inside run, this is rootView, while this@apply is the PhotoViewer.
                        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, this@apply, scaleGestureDetector))
                    }
                    // A layout task is created only when a view is waiting to be shown.
                    if (pendingView != null) {
                        layoutTask = LayoutTask()
                    }
                }
            }
            3 -> {
                (target as ZomatoVideoPlayerView).apply {
                    // The thumbnail stays visible until the view model reports the video as
                    // playable.
                    if (viewModel.isPlayable()) {
                        thumbnailView?.let { it.visibility = View.GONE }
                    }
                }
            }
            4 -> {
                (target as ImagePreviewFragment).apply {
                    // Passing false jumps straight to the page without a scroll animation.
                    viewPager.setCurrentItem(currentItemIndex, false)
                }
            }
            5 -> {
                (target as StackPageView).apply {
                    scroller.refresh()
                }
            }
            6 -> {
                (target as ColoredDotIndicatorProvider).apply {
                    indicatorView?.invalidate()
                }
            }
            // An empty state array leaves the ripple in no state, so pressed or focused feedback
            // ends.
            7 -> {
                (target as RippleDrawable).state = intArrayOf()
            }
            8 -> {
                (target as CrystalVideoSnippetView).setControlsVisible(false, false)
            }
            9 -> {
                (target as MultiSelectDropdownSnippet).apply {
                    // Requests the soft keyboard for the dropdown's edit text; SHOW_IMPLICIT marks
                    // the request as not made directly by the user.
                    inputLayout?.run {
                        (editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(inputLayout?.editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            10 -> {
                (target as ZLottieAnimationView).playAnimation()
            }
            11 -> {
                ZTagLayout5.relayout(target as ZTagLayout5)
            }
            12 -> {
                (target as ImageTextType17View).apply {
                    layoutParams.apply {
                        // Copies parentWrapper's current height into this view's layout params.
                        this.height = parentWrapper.height
                    }
                }
            }
            13 -> {
                (target as ImageTextV2Type15Snippet).apply {
                    // Advances the image carousel. index is incremented and stored, while the
                    // image shown is taken at position count + 1; if that position is outside the
                    // list, the first image is shown instead. Example: count 1 with three images
                    // shows position 2, while count 2 asks for position 3, which is missing, so
                    // position 0 is shown.
                    var updated = false
                    var containerData = snippetData?.imageContainerData()
                    var index = 0
                    if (containerData != null) {
                        index = containerData.index + 1
                        containerData.index = index
                    }
                    containerData = snippetData?.imageContainerData()
                    // Without container data, count is 0.
                    var count: Int = containerData?.count?.plus(1) ?: 0
                    containerData = snippetData?.imageContainerData()
                    val list: List<ImageData?>? = containerData?.getImages()
                    if (list != null) {
                        val imageData = ListUtils.getOrNull(count, list)
                        if (imageData != null) {
                            showImage(imageData, count)
                            updated = true
                        }
                    }
                    if (updated.not()) {
                        containerData = snippetData?.imageContainerData()
                        var localImageData: ImageData? = null
                        if (containerData != null) {
                            val list: List<ImageData?>? = containerData.getImages()
                            if (list != null) {
                                localImageData = ListUtils.getOrNull(0, list)
                            }
                        }
                        // Also reached when there is no container data at all, in which case null
                        // is passed as the image.
                        showImage(localImageData, 0)
                    }
                    refresh()
                }
            }
            14 -> {
                V2ImageTextSnippetType32Holder.runPostedUpdate(target as V2ImageTextSnippetType32Holder)
            }
            15 -> {
                (target as ImageTextType57Controller).view.setPressed(true)
            }
            16 -> {
                V3ImageTextType73View.relayout(target as V3ImageTextType73View)
            }
            17 -> {
                (target as CarouselItemView).isPressed = true
            }
            18 -> {
                ZV2RestaurantCardType4.syncTrailingBlockWidths(target as ZV2RestaurantCardType4)
            }
            19 -> {
                (target as VideoPlayerViewModel).updateSeekbar()
            }
            // Animates the page view back to full size over 50 ms; nothing runs if pageView is
            // null.
            20 -> {
                (target as ViewPagerSnippetType2Host).pageView
                    ?.animate()
                    ?.scaleX(1.0f)
                    ?.scaleY(1.0f)
                    ?.setDuration(50)
                    ?.start()
            }
            21 -> {
                (target as ViewPager2OverflowIndicator).apply {
                    val dimension = resources.getDimension(R.dimen.sushi_corner_radius_large)
                    // Integer halving: a height of 24 gives a radius of 12, while heights of 0 or
                    // 1 give 0, which takeIf discards in favour of the large corner dimension.
                    val halfHeight = (height / 2).toFloat().takeIf { it > 0.0f }
                    ViewUtils.setCornerRadius(
                        halfHeight ?: dimension,
                        selectedColorOverride,
                        this
                    )
                }
            }
            // Runs any Kotlin function target with no arguments; its result is ignored.
            22 -> {
                (target as Function0<*>).invoke()
            }
            23 -> {
                // Reads the enclosing Rescheduler of the FutureRunnable through its private this$0
                // field by reflection, then runs a new ChannelFutureRunnable on that Rescheduler's
                // serializing executor.
                val outer = (target as Rescheduler.FutureRunnable).javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(target) as Rescheduler
                val executor = outer.serializingExecutor
                val task = outer.ChannelFutureRunnable()
                (executor as Executor).execute(task)
            }
            else -> {
                // Every caseId without its own branch, negative ones included, lands here.
                NativeOTPActivity.onDelayElapsed(target as NativeOTPActivity)
            }
        }
    }
}
