package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.application.services.partner.R

/**
 * A timed story page: its progress bar fills over the story's duration (argument
 * "story_duration_ms", 5 s by default) and the next story is asked for when it ends. A long
 * press holds the bar until the finger lifts; a stop ends it without moving on.
 */
class ZStoryFragmentType1 : Fragment() {

    companion object {
        const val DEFAULT_DURATION_MS = 5000L
    }

    var storyListener: StoryListener? = null
    var progressAnimator: ObjectAnimator? = null

    /** Set before the animator is cancelled, so its end listener does not move to the next story. */
    var isStoryStopped: Boolean = false

    /** Whether the progress bar is running (cleared when the story is stopped). */
    var isAnimating: Boolean = false

    /** Set by a long press that paused the bar; the release resumes it. */
    var isLongPressed: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_story_type1, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStoryStopped = false
        storyListener = parentFragment as? StoryListener
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.max).apply {
            duration = arguments?.getLong("story_duration_ms", DEFAULT_DURATION_MS) ?: DEFAULT_DURATION_MS
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    if (!isStoryStopped) storyListener?.nextStory()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        view.findViewById<View>(R.id.centerView).apply {
            setOnLongClickListener {
                isLongPressed = true
                progressAnimator?.let { anim -> if (anim.isRunning) anim.pause() }
                true
            }
            setOnTouchListener { _, event ->
                // Lifting the finger, or the gesture being cancelled, after a long press resumes the held bar.
                if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && isLongPressed) {
                    isLongPressed = false
                    progressAnimator?.resume()
                }
                false
            }
        }
        // Started once the bar is laid out.
        progressBar.post { progressAnimator?.start() }
    }

    override fun onDestroyView() {
        isStoryStopped = true
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }
}
