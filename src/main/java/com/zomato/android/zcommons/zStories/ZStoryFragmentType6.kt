/*
 * Shows one story page with layered parallax images, a top image, a bottom title and an optional
 * button, and plays a scale animation on the images while the parent runs the progress bar.
 * onViewCreated binds the views and calls populateViews, which starts the image loads.
 * onStoryVisible starts progress, fires any API action and sends impressions. The pendingStart,
 * deferredStart and isReady flags handle the order between the page becoming visible, the fragment
 * being added and the images being ready. A story that becomes visible too early has its progress
 * and animation replayed once the views exist. Animations start only after onContentReady has set
 * isReady.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.application.services.partner.utils.ClickActionListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class ZStoryFragmentType6 : BaseCommonsKitFragment(), StoryPageCallbacks {

    companion object {
        const val DEFAULT_INDEX = 0

        // Called once the parallax images have loaded: shows the content and starts any pending animation.
        @JvmStatic
        fun onContentReady(fragment: ZStoryFragmentType6) {
            with(fragment) {
                imageContainer?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                retryContainer?.visibility = View.GONE

                if (storyData?.buttonData != null) {
                    bottomButton?.visibility = View.VISIBLE
                } else {
                    bottomButton?.visibility = View.GONE
                }

                topImage?.visibility = View.VISIBLE

                // isReady stays true from here on, so a later onStoryVisible starts the animations
                // at once and does not wait.
                isReady = true
                if (deferredStart) {
                    startImageAnimations()
                    deferredStart = false
                }
            }
        }
    }

    private var retryButton: ZButton? = null
    private var retryContainer: LinearLayout? = null
    private var leftTapView: View? = null
    private var rightTapView: View? = null
    /**
     * Set when onStoryVisible runs before the fragment is added; populateViews consumes it and
     * then clears it.
     */
    private var pendingStart: Boolean = false
    private var pausedByTouch: Boolean = false

    /** Set by a long press that holds the story. */
    var isLongPressed: Boolean = false
    private var isReady: Boolean = false
    /**
     * True while the story is visible but its animation has not started yet, because the images
     * are not ready.
     */
    private var deferredStart: Boolean = false

    var storyData: StoryData? = null
    var listener: StoryListener? = null
    private var imageContainer: FrameLayout? = null
    private var progressBar: ProgressBar? = null
    private var bottomButton: ZButton? = null
    private var topImage: ZRoundedImageView? = null
    private var bottomTitle: ZTextView? = null
    private var errorText: ZTextView? = null
    private val parallaxViews = arrayListOf<ZParallaxImageView?>()

    /**
     * Each image is pushed this far outside the container on every side, giving it room to move or
     * scale.
     */
    private val imageOffsetPx: Int = dpToPx(80)

    private val longClickListener: ClickActionListener =
        ClickActionListener(this, 1)

    // Resumes the story when a touch that paused it is released.
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Passes the event to the view first, so its own click and long-click listeners still
            // fire.
            v?.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                // An UP that ends neither a long press nor a touch pause returns true and leaves
                // playback alone.
                if (!pausedByTouch && !isLongPressed) {
                    return true
                }
                listener?.setPaused(false)
                pausedByTouch = false
                isLongPressed = false
            }
            return false
        }
    }


    override fun onStoryVisible() {
        if (isAdded) {
            // Duration is in seconds and passed on in milliseconds, so a duration of 5 becomes
            // 5000.
            listener?.startProgress(storyData?.duration?.times(1000), true, storyData)
            deferredStart = true
            // If the images have not loaded yet, deferredStart stays true and onContentReady
            // starts the animations later.
            if (isReady) {
                startImageAnimations()
                deferredStart = false
            }
            storyData.let { story ->
                if (story?.action != null) {
                    val actionData = story.action?.actionData
                    // Only API-call actions run here; other action types are ignored when the page
                    // appears.
                    if (actionData is ApiCallActionData) {
                        ApiOnTapHelper.executeApiOnTap(commonsTag, actionData, null)
                    }
                }
            }
            activity?.let {
                // Impressions are sent only while the activity is still alive, and only when a
                // provider is set and the tracking list is non-null.
                if (!it.isFinishing && !it.isDestroyed) {
                    AtomicInitHolder.provider?.let { provider ->
                        provider.getTracker()
                        BaseTrackingData.trackingHolder(storyData?.trackingDataList).trackingDataList?.let { list ->
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(list, "impression", null)
                            }
                        }
                    }
                }
            }
        } else {
            // The views do not exist yet, so populateViews replays the start once they are bound.
            pendingStart = true
        }
    }


    /** A tap on the left of the story goes back to the story before it. */
    fun tapLayoutLeft() {
        // Asks for the index one below the current one; what happens below zero is left to the
        // listener.
        listener?.let { it.moveToStory(it.getCurrentIndex() - 1) }
    }

    /** A tap on the right of the story moves on to the next one. */
    fun tapLayouRight() {
        listener?.nextStory()
    }

    override fun getTagReceiver(): TagReceiver? {
        return null
    }


    fun populateViews() {
        // For an 80dp offset of 160px on a 1600px screen this gives 160 / 2 / 1600 = 0.05.
        val scalingFactor = imageOffsetPx / 2f / getScreenHeight()
        // Clearing both the container and the list lets repeated calls rebuild the images without
        // duplicates.
        imageContainer?.removeAllViews()
        parallaxViews.clear()
        // The content stays hidden behind the progress bar until onContentReady makes it visible.
        imageContainer?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
        topImage?.let { it.setImageData(storyData?.topImageData, null) }
        bottomTitle?.let {
            it.setTextData(TextDataFactory.create(48, storyData?.bottomContainer?.title))
        }
        leftTapView?.setOnTouchListener(touchListener)
        leftTapView?.setOnLongClickListener(longClickListener)
        leftTapView?.setOnClickListener { tapLayoutLeft() }

        rightTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnClickListener(com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener(this, 8))
        bottomButton?.let { button ->
            button.setButtonData(storyData?.buttonData, R.dimen.sushi_spacing_macro)
            button.setButtonType(0)
            val colorData = ColorData("black", "500", null, null, 0.45)
            ViewUtils2.getColorFromData(button.context, colorData)?.let { button.setButtonColor(it) }
            button.setPaddingDimens(R.dimen.size24, R.dimen.dimen_14, R.dimen.size24, R.dimen.dimen_14)
            button.setCornerRadius(dpToPx(48))
            button.setOnClickListener { handleItemClick(storyData?.buttonData?.clickAction, null, null) }
        }
        // Shared counters, updated by the load listeners of all images.
        val readyCount = Ref.IntRef()
        val visitedViews = Ref.IntRef()
        storyData?.parallaxImages?.forEachIndexed { index, parallaxImageData ->
            val inflatedView = layoutInflater.inflate(R.layout.z_full_page_image_view, imageContainer, false)
            val imageView = inflatedView.findViewById<ZParallaxImageView>(R.id.image)
            val params: ViewGroup.LayoutParams? = imageView?.layoutParams
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageView?.layoutParams = params
            imageView.loadImage(parallaxImageData.image, listener = ParallaxLoadListener(visitedViews, readyCount, this))
            ViewUtils2.setMargins(imageView, -imageOffsetPx, -imageOffsetPx, -imageOffsetPx, -imageOffsetPx)
            val isFixed = storyData?.parallaxImages?.let { ListUtils.getItemAt(index, it) }?.isFixed
            if (isFixed != true) {
                // Layers deeper in the list get a larger start scale: with a factor of 0.05, index
                // 0 gets 0.05 and index 2 gets 0.15. Fixed images keep their default.
                imageView?.scalingFactor = (index + 1) * scalingFactor
            }
            imageContainer?.addView(inflatedView)

            // One entry is added per image, null when the cast fails, so indexes stay aligned with
            // parallaxImages in startImageAnimations.
            parallaxViews.add(inflatedView as? ZParallaxImageView)
        }
        // Repeats only the progress and animation part of onStoryVisible; the API action and
        // impression tracking are not repeated here.
        if (pendingStart) {
            listener?.startProgress(storyData?.duration?.times(1000), true, storyData)
            deferredStart = true
            if (isReady) {
                startImageAnimations()
                deferredStart = false
            }
            pendingStart = false
        }
    }

    fun startImageAnimations() {
        // Runs only when the fragment's tag equals "f" followed by the listener's current index. A
        // page that is not current does nothing, not even resumeStory.
        if ("f${listener?.getCurrentIndex()}" == tag) {
            if (storyData?.disableAnimation != true) {
                parallaxViews.forEachIndexed { index, view ->
                    val isFixed = storyData?.parallaxImages?.let { ListUtils.getItemAt(index, it) }?.isFixed
                    if (isFixed != true && view != null) {
                        // A null storyData gives 1500 ms. A story without a duration gives null,
                        // and the 5000 ms fallback below applies. A duration of 4 gives 4000 ms.
                        val duration: Long? = storyData?.let {
                            storyData?.duration?.times(1000)
                        } ?: 1500L
                        // Cancelling the previous animator stops a restart from running two
                        // animators on the same view.
                        view.animator?.cancel()
                        val animator = AnimatorUtil.getScaleAnimator(
                            view,
                            duration ?: 5000L,
                            floatArrayOf(view.scalingFactor, 1.0f)
                        )
                        view.animator = animator
                        animator.start()
                    }
                }
            }
            // Called even when animations are disabled, so the story still resumes.
            listener?.resumeStory()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment; it stays null when the parent does not implement
        // StoryListener.
        listener = parentFragment as? StoryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast needs the "zstory_type_data" argument. Only the first item is used,
        // and its payload becomes null when it is not StoryData.
        storyData = (arguments?.getSerializable("zstory_type_data") as ZStoryTypePiggybackData)
            .items.run {
                return@run ListUtils.getItemAt(DEFAULT_INDEX, this)?.payload as? StoryData
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_story_type6, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener here stops a detached page from driving the parent's progress or
        // navigation.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageContainer = view.findViewById(R.id.imageContainer)
        bottomButton = view.findViewById(R.id.bottomButton)
        topImage = view.findViewById(R.id.topImage)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        progressBar = view.findViewById(R.id.progress_bar)
        bottomTitle = view.findViewById(R.id.bottom_container_title)
        // Must come after the view lookups, because populateViews fills and wires the views bound
        // above.
        populateViews()
    }

}
