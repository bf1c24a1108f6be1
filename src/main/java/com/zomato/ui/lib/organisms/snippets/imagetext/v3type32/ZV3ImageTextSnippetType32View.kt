/*
 * Renders a rounded card with an optional top container (gradient background, text tag, scaled
 * image, right tag, separator) above a bottom container holding an image, title, subtitles, two
 * tag rows, a stepper, an optional radio button and an optional section header. The layout is
 * inflated once in init, and child references are cached there. setData stores the item in
 * currentData and then binds each section from it. The radio click lambda, the stepper listener
 * and sendStepperTracking all read currentData when they run, so they see whichever item was bound
 * last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.setGradientBackgroundWithStroke

/**
 * Card bound through DataBindable. JvmOverloads generates the shorter constructors, so the view
 * can be built from XML or from code, and interaction defaults to null.
 */
class ZV3ImageTextSnippetType32View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType32Interaction? = null
) :
    ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZV3ImageTextSnippetDataType32> {

    /**
     * Holds the last value passed to setData, including null. applyBackground, bindTopSection and
     * the click and tracking paths read it instead of taking a parameter.
     */
    var currentData: ZV3ImageTextSnippetDataType32? = null

    /**
     * Default multiplier for the top tag image; 1.0 keeps the base size unchanged.
     */
    val scaleFactor = 1.0f

    /**
     * Float radius shared by the card background, the image corners, the bottom container
     * background and the top gradient's corner array.
     */
    private val cornerRadius =
        context.resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Pixel spacings resolved once at construction. Femto and mini pad image tags; nano and micro
     * pad the right tag.
     */
    private val spacingFemto = getDimenPx(R.dimen.sushi_spacing_femto, context)
    private val spacingNano = getDimenPx(R.dimen.sushi_spacing_nano, context)
    private val spacingMicro = getDimenPx(R.dimen.sushi_spacing_micro, context)
    private val spacingMini = getDimenPx(R.dimen.sushi_spacing_mini, context)
    private val spacingMacro = getDimenPx(R.dimen.sushi_spacing_macro, context)
    /**
     * Fallback pixel size for a tag image whose data lacks a width or height.
     */
    private val defaultImageSize = getDimenPx(R.dimen.dimen_15, context)

    private val titleText: ZTextView
    private val image: ZRoundedImageView
    private val tagsFlexBox: FlexboxLayout
    private val tagsFlexBox2: FlexboxLayout
    private val subtitleText: ZTextView
    private val subtitle1Text: ZTextView
    private val subtitle2Text: ZTextView
    private val subtitle3Text: ZTextView
    private val subtitle4Text: ZTextView
    private val topLayout: ConstraintLayout
    private val bottomLayout: ConstraintLayout
    private val bottomText: ZTextView
    private val bottomText2: ZTextView
    private val topTagImage: ZRoundedImageView
    private val topTag: ZTextView
    private val stepper: ZStepper
    private val bottomSeparator: ZSeparator
    private val spaceView: Space
    private val topSeparator: GenericSeparatorView
    private val radioButton: SushiRadioButton
    private val rightTag: ZTag
    private val sectionHeader: ZSectionHeaderType5

    init {
        // Must run before the findViewById calls below, because those look up children of this
        // inflated layout.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_32, this)
        // Full width and height that wraps content, applied regardless of the parent's own params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        titleText = findViewById(R.id.title)
        image = findViewById(R.id.image)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        tagsFlexBox2 = findViewById(R.id.tagsFlexBox2)
        subtitleText = findViewById(R.id.tv_subtitle)
        subtitle1Text = findViewById(R.id.subtitle1)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle3Text = findViewById(R.id.subtitle3)
        subtitle4Text = findViewById(R.id.subtitle4)
        topLayout = findViewById(R.id.top_layout)
        bottomLayout = findViewById(R.id.bottom_layout)
        bottomText = findViewById(R.id.bottom_text)
        bottomText2 = findViewById(R.id.bottom_text_2)
        topTagImage = findViewById(R.id.image_top_tag)
        val lottieRoot: ZLottieAnimationView = findViewById(R.id.top_lottie)
        topTag = findViewById(R.id.top_tag)
        stepper = findViewById(R.id.stepper)
        bottomSeparator = findViewById(R.id.bottom_separator)
        spaceView = findViewById(R.id.space)
        topSeparator = findViewById(R.id.top_separator)
        radioButton = findViewById(R.id.radio)
        rightTag = findViewById(R.id.right_tag)
        sectionHeader = findViewById(R.id.section_header)
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()

        setRoundedBackground(
            cornerRadius,
            ContextCompat.getColor(context, R.color.sushi_white),
            this
        )
        // The listener receives this view so it can reach currentData when the stepper changes.
        stepper.setStepperInterface(ImageTextType32StepperListener(this))

        ViewUtils2.setCornerRadius(cornerRadius, 0, image)

        // The supplier lambda returns currentData at click time, not at init time, so a recycled
        // view reports its current item.
        radioButton.setSnippetClickListener(
            { currentData },
            SnippetClickListener(this, 27)
        )
        this.setOnClickListener(SnippetClickDispatcher(this, 6))
    }

    /**
     * Styles bottomLayout from currentData. When the radio button is shown, a selected item gets
     * its selectedBgGradient, falling back to two white stops, and an unselected item always gets
     * two white stops. Otherwise the button is hidden and the background is flat white. Every
     * branch uses the same stroke: borderColor or grey 100, and borderWidth via toInt or the pico
     * spacing. Because isSelected is nullable, only true checks the button; null unchecks it, like
     * false.
     */
    private fun applyBackground() {
        val item = currentData
        val colorData = item?.borderColor
        val strokeColor = context.resolveColor(colorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val strokeThickness = item?.borderWidth?.toInt() ?: getDimenPx(R.dimen.sushi_spacing_pico, context)
        // Two identical white stops make a gradient that renders as a solid white fill.
        val defaultUnselectedColors = arrayListOf(
            ColorData("white", "500"),
            ColorData("white", "500")
        )

        if (item?.shouldShowRadioButton == true) {
            radioButton.visibility = VISIBLE
            if (item.isSelected == true) {
                radioButton.isChecked = true
                bottomLayout.setGradientBackgroundWithStroke(
                    item.selectedBgGradient ?: GradientColorData(defaultUnselectedColors),
                    cornerRadius,
                    ViewUtils2.getGradientOrientation(item.selectedBgGradient) ?: GradientDrawable.Orientation.LEFT_RIGHT,
                    strokeColor,
                    strokeThickness
                )
            } else {
                radioButton.isChecked = false
                // With two equal white stops, the orientation taken from selectedBgGradient has no
                // visible effect.
                bottomLayout.setGradientBackgroundWithStroke(
                    GradientColorData(defaultUnselectedColors),
                    cornerRadius,
                    ViewUtils2.getGradientOrientation(item.selectedBgGradient) ?: GradientDrawable.Orientation.LEFT_RIGHT,
                    strokeColor,
                    strokeThickness
                )
            }
        } else {
            radioButton.visibility = GONE
            // Eight equal radii cover the x and y values of all four corners, so every corner is
            // rounded alike.
            ViewUtils2.setRoundedBackground(
                bottomLayout,
                ContextCompat.getColor(context, R.color.sushi_white),
                FloatArray(8) { cornerRadius },
                strokeColor,
                strokeThickness
            )
        }
    }

    /**
     * Rebuilds a tag row from scratch. Clearing it first stops a rebind from adding duplicates to
     * old children. One child is added per tag in list order, and an empty list just leaves the
     * row empty. A tag with a usable image becomes an image tag. Otherwise shouldAlign chooses
     * between a tag view with fixed margins and padding and a generic view from ItemViewCreator.
     */
    private fun addTags(tagsData: List<TagData>, fbLayout: FlexboxLayout, shouldAlign: Boolean) {
        fbLayout.removeAllViews()
        tagsData.forEach { tag ->
            val tagImage = tag.image?.takeIf { !it.url.isNullOrBlank() }
            if (tagImage != null) {
                val imageView = ZImageTagView(context)
                ZImageTagView.bind(
                    imageView,
                    tag,
                    tagImage.width?.dpToPx() ?: defaultImageSize,
                    tagImage.height?.dpToPx() ?: defaultImageSize
                )
                imageView.setPadding(spacingFemto, spacingMini, spacingMini, spacingFemto)
                fbLayout.addView(imageView)
            } else {
                if (shouldAlign) {
                    // These fields hold dimension resource IDs, not pixel values.
                    val layoutConfiguration = LayoutConfigData(
                        marginBottom = R.dimen.sushi_spacing_mini,
                        marginTop = R.dimen.sushi_spacing_mini,
                        marginStart = R.dimen.sushi_spacing_mini,
                        marginEnd = R.dimen.sushi_spacing_mini,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side,

                        )

                    fbLayout.addView(ViewUtils2.createTagView(context, tag, layoutConfiguration))
                } else {
                    fbLayout.addView(
                        ItemViewCreator.create(
                            tag,
                            fbLayout,
                            LayoutInflater.from(context)
                        )
                    )
                }
            }
        }
    }

    /**
     * Binds the top container from currentData.topContainerData. Only the presence of
     * gradientColorData decides whether topLayout and spaceView are visible. The tag text, image,
     * image width and separator are bound either way, including when currentData is null.
     */
    private fun bindTopSection() {
        val item = currentData
        topLayout.apply {
            val data = item?.topContainerData?.gradientColorData
            if (data != null) {
                visibility = VISIBLE
                spaceView.visibility = VISIBLE
                // Writes stroke and corner settings into the item's own gradient object before
                // applying it. Repeated binds write the same values again.
                data.strokeColor = ColorResolver.create(ColorData("grey", "100"))
                data.strokeWidth = getDimenPx(R.dimen.sushi_spacing_pico, context)
                // Eight copies of the radius, matching the per-corner x/y layout used for the
                // bottom container.
                data.cornerRadiusArray = Array(8) { cornerRadius }.toList()

                setGradientBackground(
                    data,
                    ContextCompat.getColor(context, R.color.sushi_blue_200),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            } else {
                visibility = GONE
                spaceView.visibility = GONE
            }
        }

        topTag.setData(ZTextData.create(22, item?.topContainerData?.stickyTitleData))

        topTagImage.setImageData(item?.topContainerData?.image, scaleFactor)
        // Only the width is rescaled, and toInt truncates. For example, if size_12 resolves to 36
        // px and the image scale is 1.5, the width becomes 54. With no scale, the 1.0 scaleFactor
        // keeps 36. If layoutParams is null, the resize is skipped.
        topTagImage.layoutParams?.apply {
            val layoutVal = context.resources.getDimensionPixelOffset(R.dimen.size_12)
            val factor = item?.topContainerData?.image?.scale ?: scaleFactor
            this.width = (layoutVal * factor).toInt()
        }

        topSeparator.apply {
            val separatorData = item?.topContainerData?.separator
            // The separator shows only when separator data exists; its nested type is unwrapped
            // into the config.
            if (separatorData != null) {
                visibility = VISIBLE
                val config = separatorData.type?.type
                val color= separatorData.color
                val gradient =separatorData.gradient
                setData(
                    SnippetConfigSeparatorType(
                        type = config,
                        gradient=gradient,
                        color = color,
                    )
                )
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Binding entry point. currentData is assigned before the null check, so a null item clears
     * currentData but returns early, leaving the previous content on screen. The assignment must
     * also precede applyBackground and bindTopSection, which read currentData rather than the
     * parameter.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType32?) {
        currentData = data

        if(data == null) return

        //Setting the bottom section height
        val bottomLayoutParam = bottomLayout.layoutParams

        // The plain let, with no safe call, runs for a null height too, so the else branch can
        // reset to WRAP_CONTENT. Both null and Int.MIN_VALUE mean unset. If the height is 120 and
        // params already hold 120, return@let skips reassigning layoutParams and so avoids an
        // extra layout request. If params hold WRAP_CONTENT, they become 120 and are reassigned.
        currentData?.bottomContainerHeight?.toInt().let {
            if (it != null && it != Int.MIN_VALUE) {
                if(bottomLayoutParam.height == it) {
                    return@let
                }
                bottomLayoutParam.height = it
            } else {
                bottomLayoutParam.height = LayoutParams.WRAP_CONTENT
            }
            bottomLayout.layoutParams = bottomLayoutParam
        }

        val topLayoutParam = topLayout.layoutParams

        // Follows the same rule as the bottom container: a stored height is applied, and null or
        // Int.MIN_VALUE means wrap content.
        currentData?.topContainerHeight?.toInt().let {
            if (it != null && it != Int.MIN_VALUE) {
                if(topLayoutParam.height == it) {
                    return@let
                }
                topLayoutParam.height = it

            } else {
                topLayoutParam.height = LayoutParams.WRAP_CONTENT
            }

            topLayout.layoutParams = topLayoutParam
        }

        applyBackground()
        bindTopSection()

        image.setImageData(data.image, null)
        bindTopSection()
        titleText.setData(ZTextData.create(44, data.titleData))
        subtitle1Text.setData(ZTextData.create(22, data.subtitle1Data))
        subtitleText.setData(ZTextData.create(22, data.subtitleData))
        subtitle2Text.setData(ZTextData.create(12, data.subtitle2Data))
        subtitle3Text.setData(ZTextData.create(12, data.subtitle3Data))
        subtitle4Text.setData(ZTextData.create(12, data.subtitle4Data))

        // The bottom separator shows only when bottomContainerData carries a topSeparator. Grey
        // 100 is passed alongside it as the color argument.
        if (currentData?.bottomContainerData?.topSeparator != null) {
            bottomSeparator.visibility = VISIBLE
            ViewUtils2.applySeparator(
                bottomSeparator,
                currentData?.bottomContainerData?.topSeparator,
                R.color.sushi_grey_100,
                0
            )
        } else {
            bottomSeparator.visibility = GONE
        }

        bottomText.setData(ZTextData.create(22, currentData?.bottomContainerData?.titleData))
        bottomText2.setData(ZTextData.create(12, currentData?.bottomContainerData?.subtitleData))

        stepper.setStepperData(data.stepperData)

        // Tag content and background come from the same rightTag object. Padding is reapplied on
        // every bind.
        rightTag.setTagData(currentData?.topContainerData?.rightTag)
        rightTag.setBackgroundColorOrGradient(currentData?.topContainerData?.rightTag)
        rightTag.setPadding(spacingMicro, spacingNano, spacingMicro, spacingNano)
        // Top tags take the ItemViewCreator path and bottom tags take the aligned tag path. Each
        // row is hidden when its list is null or empty.
        val topTagsList = currentData?.topTagsData
        if (!topTagsList.isNullOrEmpty()) {
            tagsFlexBox.visibility = VISIBLE
            addTags(topTagsList, tagsFlexBox, false)
        } else {
            tagsFlexBox.visibility = GONE
        }
        val bottomTagsList = currentData?.bottomTagsData
        if (!bottomTagsList.isNullOrEmpty()) {
            tagsFlexBox2.visibility = VISIBLE
            addTags(bottomTagsList, tagsFlexBox2, true)
        } else {
            tagsFlexBox2.visibility = GONE
        }
        // The section header is shown and bound only when the item carries one; otherwise it is
        // hidden.
        val sectionData = data.sectionHeader
        sectionHeader.apply {
            if (sectionData != null) {
                visibility = View.VISIBLE
                setData(sectionData)
            } else {
                visibility = View.GONE
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
        /**
         * Sends a tracking event from the quantity stepper widget.
         *
         * @param holder         View whose current stepper data is tracked.
         * @param quantityChange Amount by which stepper quantity is changed (positive or negative).
         */
        @JvmStatic
        fun sendStepperTracking(holder: ZV3ImageTextSnippetType32View, quantityChange: Int) {
            // Quantity falls back to 0 when there is no item or stepper data, and quantityChange
            // is forwarded unchanged. The two values go under keys var5 and var6 with the stepper
            // data. If the provider or tracker is null, the safe calls skip tracking silently.
            val currentQuantity = holder.currentData?.stepperData?.count ?: 0
            val trackingMap = mutableMapOf<String, Any?>()
            trackingMap["var5"] = currentQuantity
            trackingMap["var6"] = quantityChange
            AtomicInitHolder.provider?.getTracker()?.trackStepper(
                holder.currentData?.stepperData,
                trackingMap
            )
        }
    }
}
