/*
 * Binds a V3ImageTextSnippetType34Data into an inflated vertical layout and forwards user actions
 * to an optional listener. The constructor inflates the layout, resolves sizes and colours, looks
 * up every child view once and installs click listeners that read currentData at click time, so
 * they always act on whatever was bound last. setData stores the data and then configures each
 * section in turn: title and tag, images, separator, right and bottom buttons, tooltip, scrolling
 * instruction row, guidelines, bottom items, switch pills, the checkbox with its optional Lottie
 * animation, and the expand/collapse header. The checkbox animation runs through
 * playCheckBoxAnimation, setLottieWithFailureListener and onCheckBoxAnimationEnd, which tells the
 * listener the animation has been shown so later binds skip it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setCornerBackground
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBgWithStrokeAndCorners
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setGradientBackgroundColors

class V3ImageTextSnippetType34View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  interaction: V3ImageTextSnippetType34Listener? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<V3ImageTextSnippetType34Data> {
    /**
     * Every user action is routed through this listener; each call site guards with the safe-call
     * operator, so a null listener silently drops events.
     */
    val interaction: V3ImageTextSnippetType34Listener?
        val strokeWidth:Int
        val subtitleBorderRadius:Int
        val radiusDefault:Int
        val baseMargin:Int
        val colorWhite: Int
        val colorTransparent: Int
        /**
         * Shared by the switch container corners and by each switch pill's rounded background.
         */
        private val cornerRadius: Float
        /**
         * Kept as a field so setupCheckBox can detach it while setting isChecked from data and
         * then attach the same instance again.
         */
        private val checkedChangeListener: CompoundButton.OnCheckedChangeListener
        /**
         * Child views are looked up once in init; this only works because the layout is inflated
         * before the lookups run.
         */
        val bottomSeparator: ZSeparator
        val bottomButton: ZButton
        val rightIcon: ZIconFontTextView
        val topContainerRightIcon: ZIconFontTextView
        val subtitle2: ZTextView
        val image: ZRoundedImageView
        val topContainerLeftImage: ZRoundedImageView
        val title: ZTextView
        val topContainer: LinearLayout
        val mainContainer: ConstraintLayout
        val topContainerTitle: ZTextView
        val subtitle1: ZTextView
        val scrollView: HorizontalScrollView
        val instructionContainer: LinearLayout
        val titleSubtitleContainer: View
        val toolTipContainer: ToolTipBackgroundView
        val toolTipTitle: ZTextView
        val toolTipImage: ZRoundedImageView
        val toolTipButton: ZButton
        val rightButton: ZButton
        val rightGradient: View
        val leftGradient: View
        val startGuideLine: Guideline
        val endGuideline: Guideline
        val bottomContainer: LinearLayout
        val checkboxTitle: ZTextView
        val checkBox: ZCheckBox
        val checkBoxLottie: ZLottieAnimationView
        val switchContainer: LinearLayout

    /**
     * The last value passed to setData, including null; listeners read it when a click happens, so
     * with null bound they do nothing.
     */
    var currentData: V3ImageTextSnippetType34Data? = null

    init {
        orientation = VERTICAL
        // Inflating into this view must precede the findViewById calls below, otherwise every
        // lookup would return nothing to assign.
        inflate(context, R.layout.layout_v3_image_text_snippet_type34, this)
        this.interaction = interaction
        strokeWidth = dimenToPx(R.dimen.sushi_spacing_pico, context)
        subtitleBorderRadius = dimenToPx(R.dimen.sushi_spacing_macro, context)
        radiusDefault = dimenToPx(R.dimen.sushi_spacing_extra, context)
        baseMargin = dimenToPx(R.dimen.sushi_spacing_mini, context)
        colorWhite = AtomicInitHolder.getColor(R.color.sushi_white)
        colorTransparent = AtomicInitHolder.getColor(R.color.color_transparent)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()

        // Fires only for user-driven changes, because setupCheckBox removes this listener while it
        // applies the checked state from data.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            currentData?.let { interaction?.onV3ImageTextSnippetType34CheckboxChecked(isChecked, it) }
        }

        // Both normal end and cancellation swap the Lottie view back to the plain checkbox, so an
        // interrupted animation still leaves a usable control.
        val animationListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomButton = findViewById(R.id.bottom_button)
        rightIcon = findViewById(R.id.right_icon)
        topContainerRightIcon = findViewById(R.id.right_icon_top_container)
        subtitle2 = findViewById(R.id.subtitle2)
        image = findViewById(R.id.image)
        topContainerLeftImage = findViewById(R.id.image_top_container)
        title = findViewById(R.id.title)
        topContainer = findViewById(R.id.top_container)
        mainContainer = findViewById(R.id.main_container)
        topContainerTitle = findViewById(R.id.tv_title_top_container)
        subtitle1 = findViewById(R.id.subtitle1)
        scrollView = findViewById(R.id.scroll_view)
        instructionContainer = findViewById(R.id.instructions_container)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        toolTipContainer = findViewById(R.id.tool_tip_container)
        toolTipTitle = findViewById(R.id.tooltip_title)
        toolTipImage = findViewById(R.id.tooltip_image)
        toolTipButton = findViewById(R.id.tooltip_button)
        rightButton = findViewById(R.id.right_button)
        rightGradient = findViewById(R.id.right_gradient)
        leftGradient = findViewById(R.id.left_gradient)
        startGuideLine = findViewById(R.id.start_guideline)
        endGuideline = findViewById(R.id.end_guideline)
        bottomContainer = findViewById(R.id.bottom_container)
        checkboxTitle = findViewById(R.id.checkbox_title)
        checkBox = findViewById(R.id.checkbox)
        checkBoxLottie = findViewById(R.id.checkbox_lottie)
        switchContainer = findViewById(R.id.switch_container)

        // Attached once here rather than per bind, so repeated binds do not stack listeners on the
        // Lottie view.
        checkBoxLottie.addAnimatorListener(animationListener)
        // Sets full width and wrap-content height for this view when it is created in code; a
        // parent may still replace these params.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Tapping the expand/collapse header reports the same clicked callback as tapping the
        // whole view.
        topContainer.setTrackedClickListener(
            trackedData = { currentData },
            onClick = {
                currentData?.let { interaction?.onV3ImageTextSnippetType34Clicked(it) }
            }
        )

        rightIcon.setTrackedClickListener(
            trackedData = { currentData },
            onClick = {
                currentData?.let { interaction?.onV3ImageTextSnippetType34RightIconClicked(it) }
            }
        )

        setOnClickListener {
            currentData?.let { interaction?.onV3ImageTextSnippetType34Clicked(it) }
        }
        // The tracked data lambda is evaluated at click time and supplies the bound button data
        // rather than the whole snippet.
        bottomButton.setTrackedClickListener(
            trackedData = { currentData?.button },
            onClick = {
                currentData?.let { interaction?.onV3ImageTextSnippetType34BottomButtonClicked(it) }
            }
        )

        rightButton.setTrackedClickListener(
            trackedData = { currentData?.rightButton },
            onClick = {
                currentData?.let { interaction?.onV3ImageTextSnippetType34RightButtonClicked(it) }
            }
        )

        // Child pills have their own click listeners and take their own taps; a tap elsewhere on
        // the switch row reports the checkbox callback with false.
        switchContainer.setOnClickListener {
            currentData?.let { interaction?.onV3ImageTextSnippetType34CheckboxChecked(false, it) }
        }
        toolTipButton.setTrackedClickListener(
            trackedData = { currentData?.bottomToolTipData?.buttonData },
            onClick = {
                currentData?.let { interaction?.onV3ImageTextSnippetType34TooltipButtonClicked(it) }
            }
        )
    }

    /**
     * Only an explicit false gives 0 degrees; true and null both give 180, so data with no
     * collapse state is drawn like a collapsed header.
     */
    private fun setInitialIconRotation(icon: ZIconFontTextView) {
        val data = currentData
        icon.rotation = if (data?.isCollapsed == false) 0f else 180f
    }

    /**
     * LottieCompositionFactory loads asynchronously; the composition is applied to the Lottie view
     * only when the success listener fires later.
     */
    private fun setLottieWithFailureListener(url: String?) {
        val task = LottieCompositionFactory.fromUrl(checkBoxLottie.context, url)
        // On a failed load the plain checkbox is shown instead of the animation
        val failureListener = LottieListener<Throwable> {
            onCheckBoxAnimationEnd()
        }
        val listener = LottieListener<LottieComposition> { result ->
            checkBoxLottie.setComposition(result)
        }

        task.addListener(listener)
        task.addFailureListener(failureListener)
    }

    /**
     * jumpDrawablesToCurrentState makes the checkbox show its current checked state without a
     * transition, then the Lottie view is removed and the listener is told the animation was
     * shown, which sends later binds to the no-animation branch in setData.
     */
    fun onCheckBoxAnimationEnd() {
        checkBox.run {
            jumpDrawablesToCurrentState()
            visibility = View.VISIBLE
        }
        checkBoxLottie.visibility = View.GONE
        interaction?.setShownPureVegFleetCheckboxAnimation(true)
    }

    /**
     * The isAnimating guard stops a second bind from restarting an animation already in progress.
     */
    fun playCheckBoxAnimation() {
        if (!checkBoxLottie.isAnimating) {
            val animationData = currentData?.checkBoxData?.animationData
            if (animationData != null) {
                checkBoxLottie.visibility = View.VISIBLE
                // Rewinding to frame 0 makes a replay start from the beginning instead of where a
                // previous run stopped.
                checkBoxLottie.frame = 0
                setLottieWithFailureListener(animationData.url)
            } else {
                // Without animation data there is nothing to play, so the Lottie view is hidden
                // and the method returns before playAnimation.
                checkBoxLottie.visibility = View.GONE
                return
            }

            checkBoxLottie.playAnimation()
        }
    }

    /**
     * Chooses between two ways of styling the bottom button: a hand-built spannable when both the
     * button colour and the suffix icon colour are set and differ, otherwise the standard
     * setButtonData path with a tinted compound drawable.
     */
    fun updateBottomButtonStyle() {
        val style = currentData?.button?.color
        if (style != null && currentData?.button?.suffixIcon?.color != null) {
            // For example, a red button with a grey suffix icon takes the spannable path; a red
            // button with a red suffix icon falls through to setButtonData.
            if (currentData?.button?.color != currentData?.button?.suffixIcon?.color) {
                val text = currentData?.button?.text
                // Grey 700 is used when the button colour cannot be resolved.
                val mainTextColor = context.getColorFromData(currentData?.button?.color) ?: context.resources.getColor(R.color.sushi_grey_700)
                val suffixIconCode = currentData?.button?.suffixIcon?.code
                // The code and colour arrays line up with the placeholders: with both icons the
                // text is "$ Label $", codes [prefix, suffix], colours [text colour, suffix
                // colour]; with only a suffix it is "Label $", [suffix], [suffix colour].
                val prefixIconCode = currentData?.button?.prefixIcon?.code
                // The size comes from the button size in data and is reused for setTextSize below
                // so the spans and the view text match.
                val fontSize = bottomButton.resources.getDimension(ViewUtils2.getButtonDimension(currentData?.button?.size))

                // The suffix icon follows the text as a "$" mark the icon-font helper fills in its own
                // colour; a prefix icon leads it in the text's colour.
                bottomButton.text = TextIconSupportUtils.getSpannableText(
                    bottomButton.context,
                    (if (prefixIconCode != null) "$ " else "") + text.orEmpty() + (if (suffixIconCode != null) " $" else ""),
                    listOfNotNull(prefixIconCode, suffixIconCode).toTypedArray(),
                    (if (prefixIconCode != null) intArrayOf(mainTextColor) else intArrayOf()) +
                        intArrayOf(context.getColorFromData(currentData?.button?.suffixIcon?.color) ?: context.resources.getColor(R.color.sushi_grey_700)),
                    null,
                    fontSize,
                    mainTextColor,
                    false
                )
                bottomButton.setButtonColor(context.getColorFromData(currentData?.button?.color) ?: context.resources.getColor(R.color.sushi_grey_700))
                bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                bottomButton.visibility = View.VISIBLE
                // Returning here keeps setButtonData below from overwriting the spannable text
                // just set.
                return
            }
        }

        bottomButton.setButtonData(currentData?.button, R.dimen.dimen_0)
        // The tint comes from the suffix icon when one exists, else from the prefix icon; if that
        // colour is missing it falls back to the button colour, and then to -1, which as an ARGB
        // int is opaque white.
        val colorToBePickedForTheIconAccordingToTheLocation =
            if (currentData?.button?.suffixIcon != null) currentData?.button?.suffixIcon?.color
            else currentData?.button?.prefixIcon?.color
        bottomButton.setCompoundDrawableTintList(
            ColorStateList.valueOf(
                colorToBePickedForTheIconAccordingToTheLocation?.let { context.getColorFromData(it) }
                    ?: context.getColorFromData(currentData?.button?.color) ?: -1
            )
        )
    }

    /**
     * When animation is not wanted, there is no animation URL, or the box is unchecked, the plain
     * checkbox and label are shown; otherwise the Lottie view only receives its rounded themed
     * background with a grey stroke here, and its visibility is left to playCheckBoxAnimation.
     */
    fun setCheckBoxAnimationVisible(shouldBeVisible: Boolean, shouldBeChecked: Boolean) {
        val lottieCheckbox = checkBoxLottie
        val label = checkboxTitle
        val checkbox = checkBox
        val url = currentData?.checkBoxData?.animationData?.url
        if (!shouldBeVisible || url.isNullOrEmpty() || !shouldBeChecked) {
            lottieCheckbox.visibility = View.GONE
            checkbox.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
        } else {
            currentData?.checkBoxData?.let {
                lottieCheckbox.setRoundedBackground(
                    ThemeUtils.getThemeColor(R.attr.themeColor050, context), context.resources.getDimension(R.dimen.sushi_spacing_nano),
                    resources.getColor(R.color.sushi_grey_200), context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt())
            } ?: run {
                checkbox.visibility = View.GONE
                label.visibility = View.GONE
                lottieCheckbox.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the checkbox title, checked state and click handlers from checkBoxData and starts the
     * animation when asked; with no checkBoxData all three views are hidden.
     */
    fun setupCheckBox(canShowAnimation: Boolean, shouldBeChecked: Boolean) {
        // In this method checkbox names the Lottie view and checkboxView the plain checkbox.
        val checkbox = checkBoxLottie
        val label = checkboxTitle
        val checkboxView = checkBox

        // The views stay hidden unless the checkbox data could be tracked
        currentData?.checkBoxData?.let {
            checkboxView.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            checkboxTitle.setTextData(
                TextDataFactory.create(
                    12,
                    currentData?.checkBoxData?.title,
                    colorResId = R.color.sushi_grey_600
                )
            )

            // Detaching first keeps the programmatic isChecked assignment from firing
            // checkedChangeListener as if the user had toggled it.
            checkboxView.setOnCheckedChangeListener(null)
            checkboxView.isChecked = shouldBeChecked
            checkboxView.setOnCheckedChangeListener(checkedChangeListener)
            // The animation plays only for a box that is checked and allowed to animate, so an
            // unchecked box never animates.
            if (shouldBeChecked && canShowAnimation) {
                playCheckBoxAnimation()
            }
            // Taps on the label and on the Lottie view always report true, whatever the current
            // checked state.
            label.setOnClickListener {
                currentData?.let { interaction?.onV3ImageTextSnippetType34CheckboxChecked(true, it) }
            }
            checkbox.setOnClickListener {
                currentData?.let { interaction?.onV3ImageTextSnippetType34CheckboxChecked(true, it) }
            }
            // An impression for checkBoxData is recorded on every bind that has it.
            AtomicInitHolder.provider?.getTracker()?.trackImpression(it, null)
        } ?: run {
            checkbox.visibility = View.GONE
            checkboxView.visibility = View.GONE
            label.visibility = View.GONE
        }
    }


    /**
     * currentData is assigned before the null check, so binding null disables the listeners while
     * leaving the views as the previous bind set them.
     */
    override fun setData(data: V3ImageTextSnippetType34Data?) {
        currentData = data

        data ?: return

        // The text view type is applied before the text data is set.
        title.setTextViewType(13)
        title.setTextData(
            TextDataFactory.create(
                13,
                currentData?.titleData,
                colorResId = R.color.sushi_grey_800
            )
        )

        subtitle2.setTextData(
            TextDataFactory.create(
                12,
                currentData?.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )

        // The tag is shown only when its text is non-empty; its background colour falls back to
        // blue 100 and its corners use subtitleBorderRadius.
        if (!currentData?.tagData?.tagText?.text.isNullOrEmpty()) {
            val bgColor = toolTipContainer.context.getColorFromData(currentData?.tagData?.tagColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_100)
            subtitle1.setTextData(
                TextDataFactory.create(
                    22,
                    currentData?.tagData?.tagText,
                    colorResId = R.color.sushi_blue_500
                )
            )
            setCornerBackground(subtitleBorderRadius, bgColor, subtitle1)
        } else {
            subtitle1.visibility = View.GONE
        }

        image.setImageData(currentData?.leftImage, 1.0f)

        rightIcon.setIconData(currentData?.rightIcon)

        // A separator config shows and styles the bottom separator; without one it is hidden.
        data.bottomSeparator?.let {
            bottomSeparator.run {
                visibility = View.VISIBLE
                setSeparatorConfig(data.bottomSeparator)
            }
        } ?: run {
            bottomSeparator.visibility = View.GONE
        }

        rightButton.setButtonData(currentData?.rightButton, R.dimen.dimen_0)

        // The style is applied immediately and then, for non-underline types, applied again once
        // the button has been laid out.
        updateBottomButtonStyle()
        // doOnLayout waits until the button has a measured width, because the ellipsizing below
        // needs the real width in pixels.
        bottomButton.doOnLayout {
            // Both spellings "underline" and "underlined" select the single-line underlined style.
            val center = currentData?.button?.type == "underline" ||
                        currentData?.button?.type == "underlined"

            if (center) {
                bottomButton.setSingleLine(true)

                // Available text width is the width minus horizontal padding; for example a 300 px
                // button with 16 px padding on each side leaves 268 px.
                val textViewWidth = bottomButton.width.minus(bottomButton.paddingLeft).minus(bottomButton.paddingRight)

                // Markdown is parsed only when isMarkdown equals 1; any other value uses the raw
                // text.
                val text = if (currentData?.button?.isMarkdown == 1) ViewUtils2.getFormattedText(
                    context,
                    currentData?.button?.text,
                    true
                ) else currentData?.button?.text
                // Text that does not fit is cut at the end with an ellipsis so the single line is
                // never wider than the button.
                val ellipsizedText = TextUtils.ellipsize(
                    text,
                    bottomButton.paint,
                    textViewWidth.toFloat(),
                    TextUtils.TruncateAt.END
                )

                // The underline spans the whole ellipsized string and replaces any text set
                // earlier by updateBottomButtonStyle.
                bottomButton.text = SpannableString(ellipsizedText).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            } else {
                // Other types may wrap across lines and get the regular style applied again.
                bottomButton.setSingleLine(false)
                updateBottomButtonStyle()
            }
        }

        if (currentData?.bottomToolTipData == null) {
            toolTipContainer.visibility = View.GONE
        } else {
            toolTipContainer.visibility = View.VISIBLE
            toolTipTitle.let {
                it.setTextData(TextDataFactory.create(12, currentData?.bottomToolTipData?.titleData,
                    colorResId = R.color.sushi_yellow_700))
            }

            toolTipImage.setImageData(currentData?.bottomToolTipData?.imageData, 1.0f)
            toolTipButton.setButtonData(currentData?.bottomToolTipData?.buttonData, R.dimen.dimen_0)

            val bgColor = toolTipContainer.context?.getColorFromData(currentData?.bottomToolTipData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)

            val strokeColor = toolTipContainer.context?.getColorFromData(currentData?.bottomToolTipData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)

            // This radius comes from the snippet-level cornerRadius, not from the tooltip data,
            // and is used only in the branch without padding.
            val radius = currentData?.cornerRadius?.toInt() ?: radiusDefault

            // With padding set, the same parsed value is used for start and end, and both radius
            // and topRadius take radiusDefault; without padding, padding is zero and the radius
            // follows the data.
            if (currentData?.bottomToolTipData?.padding != null) {
                toolTipContainer.setPaddingValues(
                    start = currentData?.bottomToolTipData?.padding?.let { RemoteConfigCallbacks.getSafeInteger(it) },
                    end = currentData?.bottomToolTipData?.padding?.let { RemoteConfigCallbacks.getSafeInteger(it) }
                )
                toolTipContainer.strokeColor = strokeColor
                toolTipContainer.fillColor = bgColor
                toolTipContainer.radius = radiusDefault
                toolTipContainer.topRadius = radiusDefault
                // The background is rebuilt from the new colours and radii, and invalidate
                // requests a redraw with them.
                toolTipContainer.updateBackground()
                toolTipContainer.invalidate()
            } else {
                toolTipContainer.setPaddingValues(start = 0, end = 0)
                toolTipContainer.strokeColor = strokeColor
                toolTipContainer.fillColor = bgColor
                toolTipContainer.radius = radius
                toolTipContainer.updateBackground()
                toolTipContainer.invalidate()
            }

        }

        // Instruction views are rebuilt on every bind; clearing first stops a reused view from
        // collecting duplicates.
        instructionContainer.removeAllViews()
        if (currentData?.subtitleItemsData.isNullOrEmpty()) {
            scrollView.visibility = View.GONE
            rightGradient.visibility = View.GONE
            leftGradient.visibility = View.GONE
            instructionContainer.visibility = View.GONE
        } else {
            scrollView.visibility = View.VISIBLE
            instructionContainer.visibility = View.VISIBLE
            rightGradient.visibility = View.VISIBLE
            leftGradient.visibility = View.VISIBLE

            // Each item adds two children, an icon then a label with baseMargin on both sides, so
            // three items produce six children in the row.
            currentData?.subtitleItemsData?.forEach {
                val instructionIcon = ZIconFontTextView(instructionContainer.context)
                instructionIcon.setIconData(it.iconData)
                instructionContainer.addView(instructionIcon)
                val instructionSubTitle = ZTextView(instructionContainer.context)
                instructionSubTitle.setTextData(
                    TextDataFactory.create(
                        12,
                        it.title,
                        colorResId = R.color.sushi_grey_700
                    )
                )
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.marginStart = baseMargin
                layoutParams.marginEnd = baseMargin
                instructionSubTitle.layoutParams = layoutParams
                instructionContainer.addView(instructionSubTitle)
            }

            // RIGHT_LEFT puts white at the right edge fading to transparent inward; the left
            // gradient mirrors it, softening both ends of the scrolling row.
            rightGradient.background =
                GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(colorWhite, colorTransparent)
                )
            leftGradient.background =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(colorWhite, colorTransparent)
                )
        }

        // marginStart and marginEnd are dimension resource IDs resolved to pixels here; without
        // layoutConfigData both guidelines sit at 0.
        val showOfferAlternateGuideline: Int = currentData?.layoutConfigData?.let {
            resources.getDimensionPixelSize(it.marginStart)
        } ?: 0

        val hideOfferAlternateGuideline: Int = currentData?.layoutConfigData?.let {
            resources.getDimensionPixelSize(it.marginEnd)
        } ?: 0

        // The end guideline is measured from the end edge and the start guideline from the begin
        // edge.
        endGuideline.setGuidelineEnd(hideOfferAlternateGuideline)
        startGuideLine.setGuidelineBegin(showOfferAlternateGuideline)

        // Bottom items are rebuilt on every bind, the same way as the instruction row.
        bottomContainer.removeAllViews()
        // takeIf turns an empty list into null, so fold only runs with at least one item and then
        // always returns a non-null value, which shows the container; a null or empty list hides
        // it.
        currentData?.bottomContainerItems?.takeIf(List<V3Type34BottomContainerItemData>::isNotEmpty)
            ?.let(List<V3Type34BottomContainerItemData>::withIndex)?.fold(false) { acc, data ->
                val item = V3Type34BottomContainerItemView(context, interaction = interaction)
                item.setData(data.value)

                // Only items after the first get a start margin, so there is spacing between items
                // but none before the first.
                if (data.index > 0) {
                    item.setDimenMargins(start = R.dimen.sushi_spacing_base)
                }

                bottomContainer.addView(item)
                // Every item gets weight 1, so the items split the row width equally; three items
                // each take a third of the space left after margins.
                item.setLayoutWeight(1F)

                acc || true
            }?.let {
                bottomContainer.visibility = View.VISIBLE
            } ?: run {
                bottomContainer.visibility = View.GONE
            }
        // Switch pills are rebuilt on every bind.
        switchContainer.removeAllViews()
        currentData?.switchData?.run {
            switchContainer.visibility = View.VISIBLE
            switchContainer.foreground = null
            // A switchData with no items hides the row even though it was made visible just above.
            if (getItems().isNullOrEmpty()) {
                switchContainer.visibility = View.GONE
            } else {
                switchContainer.visibility = View.VISIBLE

                val bgColor = switchContainer.context?.getColorFromData(getBgColor())
                    ?: resources.getColor(R.color.color_transparent)
                val strokeColor = switchContainer.context?.getColorFromData(borderColor)
                    ?: resources.getColor(R.color.sushi_grey_200)
                val corner = cornerRadius
                // This local strokeWidth shadows the field of the same name and reads the same
                // dimension resource.
                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                // The corner array holds eight values, an x and y radius for each of the four
                // corners, all equal here.
                switchContainer.setRoundedBgWithStrokeAndCorners(
                    color = bgColor,
                    cornerRadiusArray = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner),
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )
                // The gradient runs left to right from grey 050 into the resolved background
                // colour, with the same corner radius and stroke.
                setGradientBackgroundColors(
                    switchContainer,
                    intArrayOf(resources.getColor(R.color.sushi_grey_050), bgColor),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    cornerRadius = cornerRadius,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )

                // An applied item uses the selected colour, falling back to grey 900, and the
                // selected icon; any other item uses the unselected colour, falling back to
                // transparent, and the unselected icon.
                getItems()?.forEachIndexed { index, item ->
                    val itemView =
                        (ZIconFontTextView(switchContainer.context!!)).apply {
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER
                        }
                    itemView.setPaddingRes(
                        left = R.dimen.sushi_spacing_mini,
                        top = R.dimen.sushi_spacing_mini,
                        right = R.dimen.sushi_spacing_mini,
                        bottom = R.dimen.sushi_spacing_mini
                    )
                    (if (item.getIsApplied() == true) {
                        val solidColor = switchContainer.context?.getColorFromData(item.getColorConfig()?.selectedColor)
                            ?: resources.getColor(R.color.sushi_grey_900)

                        itemView.setIconData(item.getPrefixIconConfig()?.selectedIcon)

                        setCornerBackground(cornerRadius.toInt(), solidColor, itemView)
                    } else {
                        val solidColor = switchContainer.context?.getColorFromData(item.getColorConfig()?.unselectedColor)
                            ?: resources.getColor(R.color.color_transparent)
                        itemView.setIconData(item.getPrefixIconConfig()?.unselectedIcon)
                        setCornerBackground(cornerRadius.toInt(), solidColor, itemView)
                    })

                    // Pills after the first get a start margin so adjacent pills do not touch.
                    if (index != 0)
                        itemView.setDimenMargins(start = R.dimen.dimen_5)

                    // An impression is recorded for each pill on every bind.
                    AtomicInitHolder.provider?.getTracker()?.trackImpression(item, null)

                    switchContainer.addView(itemView)

                    // The click reports the pill's item together with the id of whatever data is
                    // bound at click time.
                    itemView.setTrackedClickListener(trackedData = { item }, onClick = {
                        interaction?.onV3ImageTextSnippetType34SwitchItemClicked(item, currentData?.id)
                    })

                }
            }

        } ?: run {
            switchContainer.visibility = View.GONE
        }

        // A missing isChecked counts as unchecked. With a null interaction the animation query
        // returns null rather than false, so the else branch runs and no animation is shown.
        val isVegLiteChecked = currentData?.checkBoxData?.isChecked ?: false
        if (currentData?.checkBoxData?.title?.text.isNullOrEmpty()) {
            checkboxTitle.visibility = View.GONE
            checkBox.visibility = View.GONE
            checkBoxLottie.visibility = View.GONE
        } else if (interaction?.haveShownPureVegFleetCheckboxAnimation() == false) {
            setCheckBoxAnimationVisible(true, isVegLiteChecked)
            setupCheckBox(true, isVegLiteChecked)
        } else {
            setCheckBoxAnimationVisible(false, isVegLiteChecked)
            setupCheckBox(false, isVegLiteChecked)
        }


        // With an expand/collapse config the header is bound and the main content follows the
        // collapse state; without one the main content is always shown and the header hidden.
        if (currentData?.expandCollapseConfig != null) {
            if (currentData?.expandCollapseConfig == null) {
                topContainer.visibility = View.GONE
            } else {
                currentData?.let {
                    // The config default fills isCollapsed only when it is unset, and it is written
                    // back into the data object, so a state already set on the data is kept on
                    // rebind.
                    it.isCollapsed = it.isCollapsed ?: it.expandCollapseConfig?.isCollapsed
                }
                topContainer.visibility =
                    if (currentData?.expandCollapseConfig != null) View.VISIBLE else View.GONE

                topContainerTitle.setTextViewType(13)
                // With isCollapsed still null (no default in the config), the top title is not
                // updated.
                when (currentData?.isCollapsed?.not()) {
                    true -> {
                        topContainerTitle.setTextData(
                            TextDataFactory.create(
                                13,
                                currentData?.expandCollapseConfig?.expandStateTitle,
                                colorResId = R.color.sushi_grey_800
                            )
                        )

                    }

                    false -> {
                        topContainerTitle.setTextData(
                            TextDataFactory.create(
                                13,
                                currentData?.expandCollapseConfig?.collapsedStateTitle,
                                colorResId = R.color.sushi_grey_800
                            )
                        )

                    }

                    else -> Unit
                }

                // The image size is taken from the image data, with the extra spacing dimension as
                // the fallback for both width and height.
                topContainerLeftImage.setImageData(currentData?.expandCollapseConfig?.leftImage, 1.0f)
                ViewUtils2.setImageSize(topContainerLeftImage, currentData?.expandCollapseConfig?.leftImage,
                    R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                // The header's right icon is fixed in code with a grey 500 tint and does not come
                // from the data.
                topContainerRightIcon.setIconTextData(IconTextConfig.create(IconData("e824", color =
                    ColorData(type = "grey", tint = "500")
                )))
            }
            // The rotation is set after isCollapsed has been filled from the config default, so it
            // reflects the defaulted state.
            setInitialIconRotation(topContainerRightIcon)
            // The main content is hidden when collapsed and shown otherwise, including when
            // isCollapsed is null.
            mainContainer.visibility = if (currentData?.isCollapsed == true) View.GONE else View.VISIBLE
        } else {
            // Without a config the snippet cannot collapse, so the main content is forced visible
            // even if a previous bind hid it.
            mainContainer.visibility = View.VISIBLE
            topContainer.visibility = View.GONE
        }
    }

    companion object {
        const val NO_INDEX = 0
    }
}
