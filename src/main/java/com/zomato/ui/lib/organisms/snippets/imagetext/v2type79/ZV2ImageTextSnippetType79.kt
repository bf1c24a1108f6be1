/*
 * Renders one list snippet with an optional left block (image, title, icon), a centre title with
 * subtitles, and an optional right block (image, title, subtitle, button, stepper, icon), plus a
 * countdown progress view driven by TimerManager. setData stores a V2ImageTextSnippetType79Data in
 * snippetData and sets up the child views from it. The click, stepper and timer listeners
 * installed in init read snippetData when they fire, so they report the most recently bound data
 * to the Interaction. Timers start separately through startTimerIfUnfinished after setData and are
 * keyed by the snippet id. The view joins or leaves them in onAttachedToWindow and
 * onDetachedFromWindow.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RectangularProgressView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.TimerManager
import com.zomato.ui.lib.utils.applyShapeCornerRadius
import com.zomato.ui.lib.utils.loadImage
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements DataBindable for binding and TimerManager.TimerListener for ticks. The interaction
 * may be passed here or later through setSnippetInteraction, and every callback is skipped while
 * it is null.
 */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetType79Data>, TimerManager.TimerListener {

    /**
     * Integer pixel sizes read once at construction. basePadding is both the selected-state
     * padding and the default corner radius in applySelectedStyle. femtoPadding is the padding and
     * default stroke width for the neutral state.
     */
    private val basePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val femtoPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    /**
     * Default border width for the selected and unselected states when the data gives no
     * strokeWidth.
     */
    private val cornerStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
    /**
     * Unrounded float dimensions, passed as corner radii to applyShapeCornerRadius for the left
     * image; EXTRA_SPACING_PX is the last fallback for its radius.
     */
    private val FEMTO_SPACING_PX = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val MINI_SPACING_PX = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    private val EXTRA_SPACING_PX = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Background fallback whenever a data color does not resolve, and the neutral-state border
     * fallback.
     */
    private val transparentColor = context.resources.getColor(R.color.color_transparent)

    /**
     * Set only by setData on non-null input and read by all listeners and timer callbacks. This
     * view also changes its isSelected, isTimerFinished and stepper count.
     */
    var snippetData: V2ImageTextSnippetType79Data? = null

    private val leftIconView: ZIconFontTextView?
    private val rightIconView: ZIconFontTextView?
    private val leftImageView: ZRoundedImageView?
    private val leftTitleView: ZTextView?
    private val titleView: ZTextView?
    private val topRightTitleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    private val rightTitleView: ZTextView?

    private val rightSubtitleView: ZTextView?
    private val rightImageView: ZRoundedImageView?
    val rightButton: ZButton?
    private val leftButton: ZButton?
    val rightButtonLoader: ProgressBar?
    private val stepper: ZStepper?
    private val stepperBottomText: ZTextView?
    private val leftContainerEndSpace: Space?
    private val rightContainerStartSpace: Space?

    private val textSwitcher: TextSwitcher
    private val timerProgressView: RectangularProgressView
    private val bottomBarrier: Barrier

    init {
        // The layout must be inflated into this view before any findViewById call below, otherwise
        // the lookups find nothing.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_79, this)
        leftIconView = findViewById(R.id.iftv_left)
        rightIconView = findViewById(R.id.iftv_right)
        leftImageView = findViewById(R.id.riv_left)
        leftTitleView = findViewById(R.id.tv_title_left)
        titleView = findViewById(R.id.tv_title)
        topRightTitleView = findViewById(R.id.top_right_title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        rightTitleView = findViewById(R.id.tv_title_right)
        rightSubtitleView = findViewById(R.id.tv_subtitle_right)
        rightImageView = findViewById(R.id.riv_right)
        rightButton = findViewById(R.id.btn_right)
        leftButton = findViewById(R.id.btn_left)
        rightButtonLoader = findViewById(R.id.btn_right_loader)
        stepper = findViewById(R.id.stepper_right)
        stepperBottomText = findViewById(R.id.tv_stepper_bottom)
        leftContainerEndSpace = findViewById(R.id.left_container_end_space)
        rightContainerStartSpace = findViewById(R.id.right_container_start_space)

        // Only this, the progress view and the barrier are held as non-null fields. The text
        // switcher replaces titleView when the right container has timer data.
        textSwitcher = findViewById(R.id.text_switcher)
        // These slide animations only run for text changes made with setText; setCurrentText in
        // setData switches without them.
        textSwitcher.setInAnimation(getContext(), R.anim.slide_in_bottom)
        textSwitcher.setOutAnimation(getContext(), R.anim.slide_out_top)
        timerProgressView = findViewById(R.id.timer_progress_view)
        bottomBarrier = findViewById(R.id.bottom_barrier)

        // Item getters are passed as lambdas, so snippetData is read when the helper invokes them
        // rather than here, where it is still null.
        rightButton?.let {
            ViewUtils.setButtonClickListener(
                it,
                { snippetData?.rightContainer?.button },
                View.OnClickListener {
                    interaction?.onV2ImageTextSnippetType79RightButtonClicked(snippetData)
                }
            )
        }
        leftButton?.let {
            ViewUtils.setButtonClickListener(
                it,
                { snippetData?.leftButton },
                View.OnClickListener {
                    interaction?.onV2ImageTextSnippetType79LeftButtonClicked(snippetData)
                }
            )
        }

        rightIconView?.let {
            ViewUtils.setViewClickListener(
                it,
                snippetData?.rightContainer?.icon
            ) {
                interaction?.onV2ImageTextSnippetType79RightIconClicked(snippetData)
            }
        }

        // Increments and decrements are tracked before the interaction callback runs, so
        // trackStepperChange sees the count stored in snippetData at that moment. A failed
        // increment is only reported, not tracked.
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                trackStepperChange(false)
                interaction?.onV2ImageTextSnippetType79StepperDecrement(snippetData)
            }

            override fun onIncrementFail() {
                interaction?.onV2ImageTextSnippetType79IncrementFail(snippetData)
            }

            override fun onIncrement() {
                trackStepperChange(true)
                interaction?.onV2ImageTextSnippetType79StepperIncrement(snippetData)
            }
        })

        ViewUtils.applyGravity(16, textSwitcher)
        // The factory supplies the two ZTextView children that a TextSwitcher swaps between; it
        // has to be set before setCurrentText is first called in setData.
        textSwitcher.setFactory(ViewSwitcher.ViewFactory { ZTextView(context) })
        rightImageView?.let {
            ViewUtils.setViewClickListener(
                it,
                snippetData?.rightContainer?.image
            ) {
                interaction?.onV2ImageTextSnippetType79RightImageClicked(snippetData)
            }
        }
    }

    /**
     * Replaces the listener; this takes effect for later events because every callback reads the
     * field at the moment it fires.
     */
    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * A null argument is ignored, and the previous binding, including snippetData, stays on
     * screen. Each section below handles both the present and the absent case, so a view bound
     * again does not keep settings from earlier data.
     */
    override fun setData(data: V2ImageTextSnippetType79Data?) {
        data ?: return
        snippetData = data

        val leftContainerData = data.leftContainer
        if (leftContainerData != null) {
            leftContainerEndSpace?.visibility = View.VISIBLE
            // The left background color fills both the title and the icon with a rounded shape of
            // size_200 radius and a matching zero-width border. Without that color, both
            // backgrounds are cleared.
            leftContainerData.bgColor?.let { bgColorData ->
                leftTitleView?.let { textView ->
                    val color = ColorResolver.create(bgColorData).resolve(context)
                    ViewUtils.setRoundedBackground(textView, color, context.resources.getDimension(R.dimen.size_200), color, 0)
                }
                leftIconView?.let { iconView ->
                    val color = ColorResolver.create(bgColorData).resolve(context)
                    ViewUtils.setRoundedBackground(
                        iconView,
                        color,
                        context.resources.getDimension(R.dimen.size_200),
                        color,
                        0
                    )
                }
            } ?: let {
                leftTitleView?.background = null
                leftIconView?.background = null
            }

            loadImage(leftImageView, leftContainerData.imageData, 1f, R.dimen.size_40)
            if (leftImageView != null) {
                val imageData = leftContainerData.imageData
                // Example: with width 40 and height 60, the radius is half of 40 dp in pixels;
                // height is used only when width is null.
                if (imageData != null) {
                    // Half of the image width, else half of its height, else the extra spacing
                    val cornerRadius = imageData.width?.let { ViewUtils.dpToPx(it) / 2f }
                        ?: imageData.height?.let { ViewUtils.dpToPx(it) / 2f }
                        ?: EXTRA_SPACING_PX
                    applyShapeCornerRadius(
                        imageData,
                        leftImageView,
                        FEMTO_SPACING_PX,
                        MINI_SPACING_PX,
                        cornerRadius,
                        FEMTO_SPACING_PX
                    )
                }
            }
            ViewUtils.setImageAspectRatio(leftImageView, leftContainerData.imageData, 1f)
            ViewUtils.applyLayoutConfig(leftImageView, leftContainerData.imageLayoutConfigData)

            // A vertical bias of 0.5 centres the image between its vertical constraints, and 0
            // pins it to the top; a null shouldAlignImage counts as false. The params are assigned
            // back so the change is laid out.
            val layoutParams = leftImageView?.layoutParams as? LayoutParams
            if (leftContainerData.shouldAlignImage == true) {
                layoutParams?.verticalBias = 0.5f
                leftImageView?.layoutParams = layoutParams
            } else {
                layoutParams?.verticalBias = 0f
                leftImageView?.layoutParams = layoutParams
            }

            ViewUtils.setTextData(leftTitleView, ZTextData.create(24, leftContainerData.titleData))

            ViewUtils.setIconData(leftIconView, leftContainerData.icon)
        } else {
            leftContainerEndSpace?.visibility = View.GONE
            leftImageView?.visibility = View.GONE
            leftTitleView?.visibility = View.GONE
            leftIconView?.visibility = View.GONE
        }

        val container = data.rightContainer
        if (container != null) {
            rightContainerStartSpace?.visibility = View.VISIBLE
            // The right image aspect ratio gets null where the left one gets 1f.
            loadImage(rightImageView, container.image, 1f, R.dimen.size_40)
            ViewUtils.setImageAspectRatio(rightImageView, container.image, null)
            ViewUtils.setTextData(rightTitleView, ZTextData.create(24, container.titleData))
            ViewUtils.setTextData(rightSubtitleView, ZTextData.create(24, container.subtitleData))

            // The loader is hidden on every bind, so a loading state shown earlier does not carry
            // over to new data.
            rightButton?.setButtonData(container.button, R.dimen.dimen_0)
            rightButtonLoader?.visibility = View.GONE

            rightButton?.apply {
                // Example: a rightButtonDrawablePadding of 8 gives the pixel value of 8 dp; null
                // falls back to sushi_spacing_micro.
                val drawablePadding = data.rightButtonDrawablePadding?.let { paddingSpacingData ->
                    ViewUtils.dpToPx(paddingSpacingData)
                } ?: run {
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
                }
                compoundDrawablePadding = drawablePadding
            }
            // Top alignment writes Int.MIN_VALUE into bottomToTop in place of the bottomBarrier
            // id, so the button is no longer tied above the barrier; null counts as false.
            if (data.shouldTopAlignRightButton == true) {
                rightButton?.let {
                    (it.layoutParams as LayoutParams)?.apply {
                        bottomToTop = Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            } else {
                rightButton?.let {
                    (it.layoutParams as LayoutParams)?.apply {
                        bottomToTop = bottomBarrier.id
                        it.layoutParams = this
                    }
                }
            }

            // Same pattern for the right title: when it is not top aligned, its bottom is tied to
            // the top of rightSubtitleView.
            if (data.shouldTopAlignRightTitle == true) {
                rightTitleView?.let {
                    (it.layoutParams as LayoutParams)?.apply {
                        bottomToTop = Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            } else {
                rightTitleView?.let {
                    (it.layoutParams as LayoutParams)?.apply {
                        bottomToTop = rightSubtitleView?.id ?: Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            }

            ViewUtils.setStepperData(stepper, ZStepperData.create(container.stepper))
            // The text under the stepper is drawn in sushi_grey_500 and is hidden outright when
            // there is no stepper data.
            val stepperData = container.stepper
            if (stepperData != null) {
                ViewUtils.setTextData(
                    stepperBottomText,
                    ZTextData.create(20, stepperData.bottomText, colorResId = R.color.sushi_grey_500)
                )
            } else {
                stepperBottomText?.visibility = View.GONE
            }

            ViewUtils.setIconData(rightIconView, container.icon)
        } else {
            rightContainerStartSpace?.visibility = View.GONE
            rightImageView?.visibility = View.GONE
            rightTitleView?.visibility = View.GONE
            rightSubtitleView?.visibility = View.GONE
            rightButton?.visibility = View.GONE
            stepper?.visibility = View.GONE
            stepperBottomText?.visibility = View.GONE
            rightIconView?.visibility = View.GONE
        }

        // Timer data selects the animated text switcher for the centre title. titleView is only
        // bound in the other branch, so it keeps its last content while the switcher is shown.
        val tData = if (data.rightContainer != null) data.rightContainer?.timerData else null
        if (tData != null) {
            textSwitcher.setCurrentText(data.titleData?.text)
            textSwitcher.visibility = View.VISIBLE
        } else {
            textSwitcher.visibility = View.GONE
            ViewUtils.setTextData(titleView, ZTextData.create(24, data.titleData))
        }

        ViewUtils.setTextData(subtitleView, ZTextData.create(24, data.subtitleData))
        ViewUtils.setTextData(subtitle2View, ZTextData.create(24, data.subtitle2Data))
        ViewUtils.setTextData(topRightTitleView, ZTextData.create(24, data.rightTitle))

        // When shouldUseDecoration is true, the gradient is not drawn; with no gradient data, the
        // background is cleared. Either way, the last block of this method may replace the result.
        data.gradientColorData?.let { gradientColorData ->
            if (data.shouldUseDecoration == true) {
                background = null
            } else {
                ViewUtils.setGradientBackground(
                    this,
                    gradientColorData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
        } ?: let {
            background = null
        }

        leftButton?.setButtonData(data.leftButton, R.dimen.dimen_0)
        // The root is clickable only when the data has a click action. In the other branch,
        // setOnClickListener(null) runs before isClickable = false because setting a listener
        // marks the view clickable again.
        if (data.clickAction != null) {
            isClickable = true
            isFocusable = true
            setOnClickListener(View.OnClickListener {
                interaction?.onV2ImageTextSnippetType79Clicked(snippetData)
            })
        } else {
            setOnClickListener(null)
            isClickable = false
            isFocusable = false
        }

        data.layoutConfigData?.let {
            ViewUtils.applyLayoutConfig(this, it)
        } ?: let {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }

        // This runs last and decides the final background: any group id clears it, even a gradient
        // set above; otherwise applySelectedStyle draws it from the selection state.
        if (!data.groupId.isNullOrEmpty()) {
            background = null
        } else {
            applySelectedStyle(data.isSelected)
        }
    }

    /**
     * Three states: true and false draw selected or unselected colors with basePadding on every
     * side, and null draws the neutral snippetBgColor look. Each branch writes its state into
     * snippetData.isSelected, so later reads match the screen. The radius is cornerRadius in dp
     * converted to pixels, else basePadding; for example, cornerRadius 12 gives the pixel value of
     * 12 dp in every state.
     */
    fun applySelectedStyle(isSelected: Boolean?) {
        val cornerRadius = snippetData?.cornerRadius?.let { radiusData ->
            ViewUtils.dpToPx(radiusData).toFloat()
        } ?: run {
            basePadding.toFloat()
        }

        isSelected?.let {
            setPadding(basePadding, basePadding, basePadding, basePadding)
            if (it) {
                // Unresolved selected colors fall back to a transparent fill and a sushi_red_500
                // border. The border width is strokeWidth in dp, or cornerStrokeWidth when that is
                // absent.
                snippetData?.isSelected = true
                (ViewUtils.resolveColor(context, snippetData?.selectedBgColor) ?: transparentColor).let { bgColor ->
                    ViewUtils.setRoundedBackground(
                        this,
                        bgColor,
                        cornerRadius,
                        ViewUtils.resolveColor(context, snippetData?.selectedBorderColor)
                            ?: context.resources.getColor(R.color.sushi_red_500),
                        snippetData?.strokeWidth?.let { strokeWidthData ->
                            ViewUtils.dpToPx(strokeWidthData)
                        } ?: cornerStrokeWidth
                    )
                }
            } else {
                // The unselected state falls back the same way, but to a sushi_grey_100 border.
                snippetData?.isSelected = false

                (ViewUtils.resolveColor(context, snippetData?.unselectedBgColor) ?: transparentColor).let { bgColor ->
                    ViewUtils.setRoundedBackground(
                        this,
                        bgColor,
                        cornerRadius,
                        ViewUtils.resolveColor(context, snippetData?.unselectedBorderColor)
                            ?: context.resources.getColor(R.color.sushi_grey_100),
                        snippetData?.strokeWidth?.let { strokeWidthData ->
                            ViewUtils.dpToPx(strokeWidthData)
                        } ?: cornerStrokeWidth
                    )
                }
            }
        } ?: let {
            // Neutral state: base padding is used only when a snippet background color is set, and
            // femto padding otherwise. The border defaults to transparent and its width to
            // femtoPadding rather than cornerStrokeWidth.
            snippetData?.isSelected = null
            val setDefaultPadding = snippetData?.snippetBgColor != null

            if (setDefaultPadding) {
                setPadding(basePadding, basePadding, basePadding, basePadding)
            } else {
                setPadding(femtoPadding, femtoPadding, femtoPadding, femtoPadding)
            }

            (ViewUtils.resolveColor(context, snippetData?.snippetBgColor) ?: transparentColor).let { bgColor ->
                ViewUtils.setRoundedBackground(
                    this,
                    bgColor, cornerRadius,
                    ViewUtils.resolveColor(context, snippetData?.borderColor) ?: transparentColor,
                    snippetData?.strokeWidth?.let { strokeWidthData ->
                        ViewUtils.dpToPx(strokeWidthData)
                    } ?: femtoPadding
                )
            }
        }
    }

    /**
     * Only an explicit shouldShowProgress of false hides the progress view; null, true or no timer
     * data at all leave it visible.
     */
    fun updateTimerVisibility() {
        timerProgressView.visibility = if (snippetData?.rightContainer?.timerData?.shouldShowProgress == false) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Starts only when isTimerFinished is exactly false: null does not start it, and once
     * onTimerEnd sets it to true, later calls do nothing. Call this after setData, since it reads
     * snippetData.
     */
    fun startTimerIfUnfinished() {
        snippetData?.rightContainer?.timerData?.let { timerData ->
            snippetData?.rightContainer?.let { rightContainer ->
                if (rightContainer.isTimerFinished == false) {
                    setupTimer(timerData)
                }
            }
        }
    }

    /**
     * Nothing happens when totalTime is null, so the getOrCreate call is skipped too. Current and
     * total time are multiplied by 1000 to match the scale of the tick values passed to
     * setProgress in onTimerTick. Example: totalTime 90 and currentTime 30 give a max of 90000 and
     * a progress of 30000.
     */
    private fun setupTimer(timerData: TimerData) {
        if (timerData.totalTime != null) {
            timerData.totalTime?.let { totalTime ->
                timerProgressView.apply {
                    timerData.currentTime?.let { currentTime ->
                        setProgress(currentTime.toFloat() * 1000)
                    }
                    maxValue = totalTime.toInt() * 1000

                    updateTimerVisibility()
                }
            } ?: let {
                timerProgressView.visibility = View.GONE
            }
            // Timers are keyed by the snippet id, or by "no_id" when the id is null, so snippets
            // without an id share one key. This view is added as a listener of the returned timer.
            val tickInterval = TimerManager.tickInterval

            TimerManager.getOrCreate(
                TimerManager.TimerParams(
                    timerData,
                    tickInterval,
                    snippetData?.id ?: "no_id"
                )
            )?.addListener(this)
        }
    }

    /**
     * This only re-registers with a timer that already exists for this id and never creates one,
     * so a view that is attached again resumes receiving ticks. Snippets with a null or empty id
     * and no timer data are skipped.
     */
    override fun onAttachedToWindow() {
        if (snippetData?.id.isNullOrEmpty().not() || snippetData?.rightContainer?.timerData != null) {
            val id = snippetData?.id ?: "no_id"
            val timers = TimerManager.timers
            val timerManager = if (timers.containsKey(id)) timers[id] else null
            timerManager?.addListener(this)
        }
        super.onAttachedToWindow()
    }

    /**
     * Mirrors onAttachedToWindow, so a detached view stops receiving ticks; the lookup again uses
     * only timers that already exist.
     */
    override fun onDetachedFromWindow() {
        if (snippetData?.id.isNullOrEmpty().not() || snippetData?.rightContainer?.timerData != null) {
            val id = snippetData?.id ?: "no_id"
            val timers = TimerManager.timers
            val timerManager = if (timers.containsKey(id)) timers[id] else null
            timerManager?.removeListener(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Ticks below minTime scaled by 1000 are ignored entirely, so the progress, the text and the
     * interaction all keep their last value; a null minTime lets every non-negative tick through.
     * With hours the text is hh:mm:ss, and otherwise minutes below 10 are unpadded. Example:
     * 3,725,000 gives "01:02:05", 65,000 gives "1:05" and 600,000 gives "10:00". The hour count
     * wraps at 24.
     */
    override fun onTimerTick(time: Long, timerData: TimerData) {
        if (time >= ((timerData.minTime ?: 0L) * 1000L)) {
            timerProgressView.setProgress(time.toFloat())
            val hours: Long = time / 3600000 % 24
            val minutes: Long = time / 60000 % 60
            val seconds: Long = time / 1000 % 60
            val FORMAT = DecimalFormat("00")
            val SINGLE_DIGIT_FORMAT = DecimalFormat("0")
            var timeString = ""
            if (hours > 0) {
                timeString = FORMAT.format(hours) + ":" + FORMAT.format(minutes) + ":" + FORMAT.format(
                    seconds
                )
            } else {
                timeString = (if (minutes < 10) {
                    SINGLE_DIGIT_FORMAT.format(minutes)
                } else {
                    FORMAT.format(minutes)
                }) + ":" + FORMAT.format(seconds)
            }
            timerProgressView.setCircleTextData(
                ZTextData.create(32, TextData(timeString))
            )

            // The host hears a tick only for snippets with an id; endTitle is read from the
            // current snippetData, not from the timerData argument.
            snippetData?.let { data ->
                data.id?.let { id ->
                    interaction?.onV2ImageTextSnippetType79TimerTick(
                        uniqueId = id,
                        time = time,
                        endTitle = snippetData?.rightContainer?.timerData?.endTitle
                    )
                }
            }
        }
    }

    /**
     * Marks the right container finished, so startTimerIfUnfinished will not restart it, then
     * hides the progress view regardless of shouldShowProgress.
     */
    override fun onTimerEnd(timerData: TimerData) {
        snippetData?.rightContainer?.isTimerFinished = true
        timerProgressView.visibility = View.GONE
        interaction?.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Updates both the view and snippetData, so a later setData with the same object and the
     * stepper tracking both see the new count. The title is rebuilt from the stored right title
     * data with the given string and a limit of two lines.
     */
    fun setStepperCountAndTitle(count: Int, title: String?) {
        ViewUtils.setTextData(
            rightTitleView,
            ZTextData.create(24, snippetData?.rightContainer?.titleData, title, maxLines = 2)
        )
        stepper?.count = count
        snippetData?.rightContainer?.stepper?.count = count
    }

    /**
     * Item callbacks receive snippetData as it is when the event fires, which is null if nothing
     * was bound. Timer end carries no data, and a tick carries the snippet id.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79TimerEnd()
        fun onV2ImageTextSnippetType79TimerTick(uniqueId: String, time: Long, endTitle: String?)
        fun onV2ImageTextSnippetType79LeftButtonClicked(item: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightButtonClicked(item: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79Clicked(item: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightIconClicked(item: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightImageClicked(item: V2ImageTextSnippetType79Data?)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Declared as an extension in the companion so it can read the snippetData of the instance
         * it is called on. Example: an increment with a stored count of 3 sends var5 1 and var6 3,
         * and a decrement sends var5 2. With no stepper count, var6 is 0.
         */
        fun ZV2ImageTextSnippetType79.trackStepperChange(increase: Boolean) {
            val map = linkedMapOf(
                "var5" to (if (increase) 1 else 2),
                "var6" to (snippetData?.rightContainer?.stepper?.count ?: DEFAULT_INDEX)
            )
            // Nothing is sent when there is no provider or the stepper has no tracking list.
            val provider = AtomicInitHolder.provider
            if (provider != null) {
                provider.getTracker()
                val trackingDataList = snippetData?.rightContainer?.stepper?.trackingDataList
                if (trackingDataList != null) {
                    // Sends the stepper tap events off the main thread
                    GlobalScope.launch(Dispatchers.Default) {
                        sendTrackingEvents(trackingDataList, "tap", map)
                    }
                }
            }
        }
    }
}
