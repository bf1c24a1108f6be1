package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.ClickDispatchListener
import com.google.android.exoplayer2.source.hls.DispatchRunnable
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A type 2 story page (argument "lockdown_piggy_back_data", a StoryItemData holding a
 * ZStoryType2Data): a header image with title, subtitle, call to action and footer, timed by a
 * progress bar. When the bar ends the next story is asked for, unless the user paused it by a tap;
 * a tap on a completed story is passed to the listener.
 */
class ZStoryFragmentType2 : BaseCommonsKitFragment() {

    companion object {
        const val DEFAULT_DURATION_MS = 5000L
    }

    var currentStory: StoryItemData? = null
    var storyData: ZStoryType2Data? = null
    var storyListener: StoryListener? = null
    var progressAnimator: ObjectAnimator? = null

    /** The progress bar has run to its end. */
    var isCompleted: Boolean = false

    /** Set by a tap before the bar is cancelled, so its end does not move to the next story. */
    var isPausedByUser: Boolean = false

    var isAnimating: Boolean = false

    var containerView: ViewGroup? = null
    var headerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var ctaView: View? = null
    var footerView: View? = null

    /** The icon at the top of the story; its action runs on a tap ("dismiss" also closes the screen). */
    val topIcon: IconData?
        get() = storyData?.topIcon

    override fun getTagReceiver(): TagReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentStory = arguments?.getSerializable("lockdown_piggy_back_data") as? StoryItemData
        storyData = currentStory?.data as? ZStoryType2Data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_story_type2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyListener = parentFragment as? StoryListener
        containerView = view.findViewById(R.id.container)
        headerView = view.findViewById(R.id.header_image)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        ctaView = view.findViewById(R.id.cta)
        footerView = view.findViewById(R.id.footer)

        val data = storyData
        ViewUtils2.setImageData(headerView as? ImageView, data?.headerImage)
        ViewUtils2.setTextData(titleView as? TextView, ZTextData.create(48, data?.title))
        ViewUtils2.setTextData(subtitleView as? TextView, ZTextData.create(23, data?.subtitle))
        ViewUtils2.setTextData(ctaView as? TextView, ZTextData.create(43, data?.bottomContainer?.title))
        ViewUtils2.setTextData(footerView as? TextView, ZTextData.create(12, data?.footer))
        val topIconView = view.findViewById<TextView>(R.id.top_icon)
        ViewUtils2.setIconData(topIconView, data?.topIcon)

        topIconView.setOnClickListener(ClickActionListener(this, 5))
        ctaView?.setOnClickListener(ClickDispatchListener(13, this, data))
        view.findViewById<View>(R.id.centerView).setOnClickListener(ZStoriesClickHandler(this, 0))

        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.max).apply {
            duration = data?.durationInSeconds?.times(1000) ?: DEFAULT_DURATION_MS
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    isCompleted = true
                    if (!isPausedByUser) storyListener?.nextStory()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Started once the bar is laid out.
        progressBar.post(DispatchRunnable(this, 11))
    }

    override fun onDestroyView() {
        isPausedByUser = true
        progressAnimator?.cancel()
        isPausedByUser = false
        progressAnimator = null
        super.onDestroyView()
    }
}
