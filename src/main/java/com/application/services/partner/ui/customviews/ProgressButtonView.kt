/*
 * Shows a title over a horizontal progress bar that can count down to an expiry time, switch to a
 * blinking expired look, and then alternate with a running-late message. initViews inflates the
 * layout, reads the styled attributes and builds the binding, and every later step reaches the
 * bar, title and late-by text through that binding. On each attach, startExpiredCheck posts
 * restoreState, which rebuilds the view from progressButtonType, expiryUnixTime and server time,
 * then either starts an ExpiryTimer or calls onExpired. onExpired can schedule the self-repeating
 * updateLateBy loop and the blink animator, and onDetachedFromWindow cancels the timer, both
 * runnables and the animator.
 */
package com.application.services.partner.ui.customviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator

import com.application.services.partner.R
import com.application.services.partner.databinding.VariantLayoutBinding
import com.application.services.partner.utils.CommonUtils
import com.application.services.partner.utils.ServerTimeUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView

import java.util.concurrent.TimeUnit

import kotlin.math.max

class ProgressButtonView : FrameLayout {
    /**
     * Null until initViews runs. Setters and helpers reach it through safe calls, so changes made
     * before then are only stored. The casts assume iconView is the title, bodyView the bar and
     * footerView the late-by text.
     */
    private var binding: VariantLayoutBinding? = null
    private var countDownTimer: ExpiryTimer? = null
    var text: String? = null
        set(value) {
            field = value
            (binding?.iconView as SushiTextView?)?.text = value
        }
    var textColor: Int = ResourceUtils2.getColor(R.color.sushi_white)
        set(value) {
            field = value
            (binding?.iconView as SushiTextView?)?.setTextColor(value)
        }
    var buttonColor: Int = ResourceUtils2.getColor(R.color.sushi_green_600)
        set(value) {
            field = value
            // The track behind the bar uses the same color at 10% alpha. Both tints are applied at
            // once, so assigning this recolors the bar immediately once the binding exists.
            progressBackgroundColor = CommonUtils.applyAlpha(0.1f, value)
            setProgressTints(buttonColor, progressBackgroundColor)
        }
    private var progressBackgroundColor: Int =
        ResourceUtils2.getColor(R.color.sushi_green_400)
    private val textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_500)
    var barHeight = ResourceUtils2.getDimension(R.dimen.progress_bar_size)
        private set
    /**
     * Total countdown in milliseconds. restoreState converts it to seconds for the bar maximum,
     * e.g. 120000 gives a max of 120.
     */
    var expiryDuration: Long = 0
    var buttonExpiryColor = ResourceUtils2.getColor(R.color.sushi_red_600)
    /**
     * Selects the branch in restoreState: 2 and 7 count down to expiryUnixTime, 1 resets to a full
     * bar in buttonColor, and 6 shows the expired state at once. Any other value only resets
     * visibility.
     */
    var progressButtonType: Int = 1
    var hideOnExpire: Boolean = false
    var blinkAfterExpire = true
    /**
     * Milliseconds on the ServerTimeUtils clock. A value of 0 or less means no countdown for types
     * 2 and 7. Changes apply only on the next startExpiredCheck or attach.
     */
    var expiryUnixTime: Long = 0L
    var shouldRunExpiredTimer: Boolean = false
    /**
     * When positive, onExpired waits until this millisecond instant before starting the late-by
     * loop.
     */
    var delayStartUnixTime: Long = 0L
    var expireListener: PositionCallback? = null

   companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Minutes late are truncated, e.g. a delta of 125000 ms gives 2. Each run flips the
         * late-by text, the bar and the title. Starting from restoreState's layout (text hidden,
         * bar and title shown), the view therefore alternates between the two every second.
         */
        private fun updateLateBy(progressButtonView: ProgressButtonView) {
            val delta = ServerTimeUtils.getCurrentTime() - progressButtonView.expiryUnixTime
            val lateMin = TimeUnit.MILLISECONDS.toMinutes(delta)
            progressButtonView.binding?.let {
                // footer view - tvlate by
                val tvLateBy = it.footerView as SushiTextView
                val minutes = ResourceUtils2.mContext.resources.getQuantityString(
                    R.plurals.minutes_count, lateMin.toInt(), lateMin
                )
                tvLateBy.text = ResourceUtils2.mContext.resources.getString(R.string.running_late_by, minutes)
                tvLateBy.isVisible = !tvLateBy.isVisible

                it.bodyView.isVisible = !it.bodyView.isVisible

                it.iconView.isVisible = !it.iconView.isVisible

            }

            // Update and loop back
            progressButtonView.removeCallbacks(progressButtonView.updateLateByRunnable)
            progressButtonView.postDelayed(
                progressButtonView.updateLateByRunnable,
                DateUtils.SECOND_IN_MILLIS
            )
        }

        /**
         * Resets the views to bar-and-title, stops any late-by loop, and rebuilds the state for
         * the current type from server time.
         */
        private fun restoreState(progressButtonView: ProgressButtonView) {
            // Clear the callback registered
            progressButtonView.removeCallbacks(progressButtonView.updateLateByRunnable)
            // Reset the visibility for footer view - tv late by
            progressButtonView.binding?.let {
                // Footer view
                it.footerView.visibility = View.GONE

                // Progress bar
                val progressBar = it.bodyView as ProgressBar
                progressBar.visibility = View.VISIBLE
                // tvTitle
                val tvTitle = it.iconView as SushiTextView
                tvTitle.visibility = View.VISIBLE

                if (progressButtonView.progressButtonType == 2 || progressButtonView.progressButtonType == 7) {
                    val expiry = progressButtonView.expiryUnixTime
                    // Returns after the visibility reset, leaving any running timer and blink
                    // untouched.
                    if (expiry <= 0L) {
                        return // No expiry defined, so nothing to do
                    }
                    val timeLeftToExpire = expiry - ServerTimeUtils.getCurrentTime()

                    if (timeLeftToExpire > 0L) {
                        progressButtonView.updateBlink(false)
                        progressButtonView.setProgressTints(
                            progressButtonView.buttonColor,
                            progressButtonView.progressBackgroundColor
                        )
                        // Type 2 appends the remaining time, e.g. text "Accept" with 95000 ms left
                        // becomes "Accept (01:35)". Type 7 shows the text alone.
                        tvTitle.text = if (progressButtonView.progressButtonType == 2) {
                            String.format(
                                "%s (%s)",
                                progressButtonView.text,
                                DateUtils.formatElapsedTime(timeLeftToExpire / 1000)
                            )
                        } else {
                            progressButtonView.text
                        }
                        // Max and progress are both whole seconds, e.g. 120000 ms duration and
                        // 95000 ms left give 95 of 120.
                        progressBar.max =
                            TimeUnit.MILLISECONDS.toSeconds(progressButtonView.expiryDuration)
                                .toInt()
                        progressBar.progress =
                            TimeUnit.MILLISECONDS.toSeconds(timeLeftToExpire).toInt()
                        // Cancel before replacing so repeated checks never leave two timers on one
                        // view.
                        progressButtonView.countDownTimer?.cancel()
                        progressButtonView.countDownTimer =
                            ExpiryTimer(timeLeftToExpire, progressButtonView).apply {
                                start()
                            }
                    } else {
                        // Already expired, show expired state immediately
                        progressButtonView.countDownTimer?.cancel()
                        progressButtonView.onExpired()
                    }
                } else {
                    progressButtonView.countDownTimer?.cancel()
                    when (progressButtonView.progressButtonType) {
                        1 -> {
                            progressButtonView.countDownTimer?.cancel()
                            progressButtonView.updateBlink(false)
                            // Reset to default style
                            progressButtonView.setProgressTints(
                                progressButtonView.buttonColor,
                                progressButtonView.buttonColor
                            )
                            progressButtonView.binding?.let { current ->
                                val bar = current.bodyView as ProgressBar
                                bar.max = 100
                                bar.progress = 100
                                progressButtonView.text?.let { text ->
                                    (current.iconView as SushiTextView).text = text
                                }
                            }
                        }
                        6 -> progressButtonView.onExpired()
                    }
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        initViews(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(attrs, defStyle)
    }
    private var animator: ValueAnimator? = null

     /**
      * Passing true builds the animator once and starts it: each 700 ms cycle moves the bar tint
      * from buttonExpiryColor to its 50% alpha and back, repeating forever. Passing false strips
      * the listeners before cancelling, so the tint stays at its last animated value until a
      * caller sets tints, as restoreState does right after.
      */
     fun updateBlink(shouldPlay: Boolean) {
        if (animator == null && shouldPlay) {
            animator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                buttonExpiryColor,
                CommonUtils.applyAlpha(0.5f, buttonExpiryColor),
                buttonExpiryColor
            )
            animator?.let {
                it.repeatCount = ValueAnimator.INFINITE
                it.addUpdateListener { animation ->
                    (binding?.bodyView as ProgressBar?)?.progressTintList = ColorStateList.valueOf(
                        animation.animatedValue as Int
                    )
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        (binding?.bodyView as ProgressBar?)?.progressTintList = ColorStateList.valueOf(
                            buttonExpiryColor
                        )
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                it.duration = 700L
            }
        }
        if (shouldPlay) {
            animator?.start()
        } else {
            animator?.let {
                it.repeatCount = 0
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }
            animator = null
        }
    }

    /**
     * Sets a full bar in buttonExpiryColor and the plain text. If delayStartUnixTime is set, it
     * schedules the late-by loop for that instant, or at once if it has passed; an instant 30000
     * ms ahead posts with a 30000 ms delay. It then blinks if blinkAfterExpire, notifies
     * expireListener with the view id, and hides the view if hideOnExpire.
     */
    fun onExpired() {
        setProgressTints(buttonExpiryColor, buttonExpiryColor)

        binding?.let {
            val progressBar = it.bodyView as ProgressBar
            progressBar.max = 100
            progressBar.progress = 100
            (it.iconView as SushiTextView).text = text

            delayStartUnixTime.let { unixTime ->
                if (unixTime > 0L) {
                    postDelayed(
                        updateLateByRunnable,
                        max(0L, unixTime - ServerTimeUtils.getCurrentTime())
                    )
                }
            }
        }

        updateBlink(blinkAfterExpire)
        expireListener?.onIndexSelected(id)

        if (hideOnExpire) {
            visibility = View.GONE
        }
    }

    /**
     * Posts rather than runs, so restoreState happens on a later main-thread pass after the
     * current setup code has set the expiry fields. Call it again after changing those fields on
     * an attached view.
     */
    fun startExpiredCheck() { post(expiredRunnable) }

    private val updateLateByRunnable: Runnable = Runnable {
        updateLateBy(this@ProgressButtonView)
    }

    private val expiredRunnable: Runnable = Runnable {
        restoreState(this@ProgressButtonView)
    }

    /**
     * Each required child must exist, or a NullPointerException names the missing id. Attributes
     * are read by index: 4 text (null when absent), 1 text color, 3 button color (through its
     * setter, so the track tint follows), 0 text size in pixels, 2 bar height, 6 type.
     */
    fun initViews(set: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.progress_button, this, false)

        addView(view)
        val v = view as FrameLayout
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        val tvLateBy = view.findViewById<SushiTextView>(R.id.tvLateBy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvLateBy)
            )
        val tvTitle = view.findViewById<SushiTextView>(R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        binding = VariantLayoutBinding(v, progressBar, tvLateBy, v, tvTitle, 2)
        val attrs = context.obtainStyledAttributes(
            set, R.styleable.progressButton, defStyle, DEFAULT_INDEX
        )

        text = attrs.getString(4)
        if (attrs.hasValue(1)) {
            textColor = attrs.getColor(
                1, textColor
            )
        }

        if (attrs.hasValue(3)) {
            buttonColor = attrs.getColor(
                3, buttonColor
            )
        }

        if (attrs.hasValue(0)) {
            val dimension =
                attrs.getDimension(0, textSize)
            (binding?.iconView as SushiTextView?)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
        }

        if (attrs.hasValue(2)) {
            setHeight(attrs.getDimension(2, barHeight))
        }

        if (attrs.hasValue(6)) {
            progressButtonType =
                attrs.getInt(6, progressButtonType)
        }


        (binding?.footerView as SushiTextView?)?.let {
            // Styles the late-by text through ViewUtils2, passing a transparent color, a red color
            // and two spacing dimensions.
            val transparentColor = ResourceUtils2.mContext.resources.getColor(
                R.color.color_transparent, ResourceUtils2.mContext.theme
            )
            ViewUtils2.applyLayoutStyle(
                it,
                transparentColor,
                R.dimen.sushi_spacing_macro,
                ResourceUtils2.mContext.resources.getColor(R.color.sushi_red_600, ResourceUtils2.mContext.theme),
                R.dimen.sushi_spacing_pico
            )
        }


        attrs.recycle()
    }

    /**
     * Scales the bar against the default progress_bar_size dimension instead of resizing it; a
     * value twice that dimension gives scaleY 2. The header's layout height is set to the value in
     * pixels.
     */
    fun setHeight(value: Float) {
        barHeight = value
        val scaleY = value / ResourceUtils2.mContext.resources.getDimension(R.dimen.progress_bar_size)
        val params = binding?.headerView?.layoutParams
        params?.height = value.toInt()
        binding?.bodyView?.scaleY = scaleY
    }

    fun setExpired(expired: Boolean) {}

    fun setProgressTints(color: Int, backgroundColor: Int) {
        binding?.let {
            val progressBar = it.bodyView as ProgressBar
            progressBar.progressTintList = ColorStateList.valueOf(color)
            progressBar.progressBackgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach re-runs restoreState, so a view reattached after its expiry passed shows
        // the expired state.
        startExpiredCheck()
    }

    /**
     * Stops both callbacks, the timer and the animator so nothing updates a detached view. The
     * next attach rebuilds the state.
     */
    override fun onDetachedFromWindow() {

        removeCallbacks(expiredRunnable)
        removeCallbacks(updateLateByRunnable)
        countDownTimer?.cancel()
        updateBlink(false)

        super.onDetachedFromWindow()
    }

    fun setAllCaps(allCaps: Boolean) {
        (binding?.iconView as SushiTextView?)?.isAllCaps = allCaps
    }
}
