/*
 * Renders an image-and-text card with title, subtitles, an expandable list of extra subtitles, a
 * stepper, icons, a button and two tags, and reports user actions through Interaction. The
 * constructor inflates the layout, caches the child views and registers click listeners that read
 * `data` when they fire, so they always act on the most recently bound item. setData stores the
 * item and pushes each part into its view. The accordion's open state lives in the item's
 * accordionData.isExpanded: toggleAccordion flips it, and setData reads it back, so a rebind of
 * the same item keeps its expansion.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.dimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setAccordionView
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setText
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

/**
 *
 * This is V3 image snippet 22
 *
 */

class ZV3ImageTextSnippetType22 : ConstraintLayout, DataBindable<V3ImageTextSnippetDataType22> {

    /**
     * The accordion icon rotates to 180 degrees when expanded and back to 0 when collapsed, over
     * 200 ms.
     */
    private val rotationAngle = 180f
    private val animationDuration = 200L

    companion object {
        /**
         * Default style attribute passed to the ConstraintLayout super constructor when none is
         * given.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Sends a stepper tracking event that pairs the current count, or 0 when no stepper data
         * is bound, under "var5" with the given action under "var6". For example, count 3 and
         * action 1 give {var5=3, var6=1}. Nothing is sent if no tracking provider is registered.
         */
        fun trackStepperChange(view: ZV3ImageTextSnippetType22, action: Int) {
            val initialValue = view.data?.stepperData?.count ?: 0
            val map = mutableMapOf("var5" to initialValue, "var6" to action)
            AtomicInitHolder.provider?.getTrackingProvider()?.trackStepper(view.data?.stepperData, map)
        }
    }

    /**
     * Callbacks the host implements for the card's button, whole-card and right-icon clicks, and
     * for the stepper listener's decrease, increase and failed-increment events.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?)
        fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22RightIconClick(iconData: ActionItemData?)
        fun onV3ImageTextSnippetType22StepperDecrease(snippetData: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrease(snippetData: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrementFail(snippetData: V3ImageTextSnippetDataType22?)
    }

    // Data
    var data: V3ImageTextSnippetDataType22? = null
        private set

    /** The bound item, as the renderer reads it for stepper payloads. */
    val currentData: V3ImageTextSnippetDataType22? get() = data

    // UI elements
    private val titleView: ZTextView?
    private val imageView: ZRoundedImageView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    private val subtitle3View: ZTextView?
    private val button: ZButton?
    private val leftIconView: ZIconFontTextView?
    private val rightIconView: ZIconFontTextView?
    private val rightSubtitleView: ZTextView?
    val stepper: ZStepper?
    /** The text beside the stepper, which a stepper payload rewrites (V3ImageTextViewRendererType22). */
    val stepperTextView: ZTextView?
    private val verticalSubtitlesLayout: LinearLayout?
    private val accordionIconView: ZIconFontTextView?
    private val topTag: ZTag
    private val bottomTag: ZTag

    // Interaction
    val interaction: Interaction?

    @JvmOverloads
    constructor(ctx: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = DEFAULT_VALUE,
                interaction: Interaction? = null
    ) : super(ctx, attrs, defStyleAttr) {
        // The interaction is stored before the listeners below are registered. Those listeners
        // capture this property and read it when a click happens.
        this.interaction = interaction
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_22, this)

        // The card defaults to full width and content height. A parent that assigns its own layout
        // params replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Each child is looked up once here and reused on every bind. The nullable types let a
        // layout without a given id skip that part, though the two tags are typed non-null.
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        button = findViewById(R.id.button)
        leftIconView = findViewById(R.id.left_icon)
        rightIconView = findViewById(R.id.right_icon)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        stepper = findViewById(R.id.right_stepper)
        stepperTextView = findViewById(R.id.stepper_text)
        verticalSubtitlesLayout = findViewById(R.id.vertical_subtitles)
        accordionIconView = findViewById(R.id.accordion_icon)
        topTag = findViewById(R.id.top_tag)
        bottomTag = findViewById(R.id.bottom_tag)

        // Click listeners
        button?.setTrackedClickListener(trackedData = {
            data?.button
        }, onClick = {
            interaction?.onV3ImageTextSnippetType22ButtonClick(data?.button)
        })

        // The right icon reports its click action, not the whole icon data.
        rightIconView?.setOnClickListener {
            interaction?.onV3ImageTextSnippetType22RightIconClick(data?.rightIcon?.clickAction)
        }

        // A tap on the card outside the child views that consume clicks reports the whole bound
        // item, which may be null.
        setOnClickListener { interaction?.onV3ImageTextSnippetType22Click(data) }

        // At construction no item is bound yet. The toggle callbacks read the accordion data from
        // `data` only when they run.
        accordionIconView?.setAccordionView(data?.accordionData) { toggleAccordion() }

        subtitle3View?.setAccordionView(data?.accordionData) { toggleAccordion() }

        subtitle3View?.apply {
            // Micro spacing between subtitle3's text and any compound icon it shows.
            val defaultIconSpacing = dimenPixels(R.dimen.sushi_spacing_micro, this@ZV3ImageTextSnippetType22.context)
            compoundDrawablePadding = defaultIconSpacing
        }
    }

    /**
     * Collapses when isExpanded is true, and otherwise, whether false or null, expands and stores
     * true. With no accordion data at all, the subtitles layout is still shown and the icon
     * rotated, but the null-safe write changes nothing.
     */
    fun toggleAccordion() {
        data?.accordionData?.let { accordionData ->
            if (accordionData.isExpanded == true) {
                verticalSubtitlesLayout?.visibility = GONE
                accordionData.isExpanded = false
                animateAccordionIcon(false)
            } else {
                verticalSubtitlesLayout?.visibility = VISIBLE
                data?.accordionData?.isExpanded = true
                animateAccordionIcon(true)
            }
        } ?: run {
            verticalSubtitlesLayout?.visibility = View.VISIBLE
            data?.accordionData?.isExpanded = true
            animateAccordionIcon(true)
        }
    }

    /**
     * Any running animation is cleared before the new rotation starts, so fast repeated toggles
     * end at the angle of the last call.
     */
    private fun animateAccordionIcon(isExpanded: Boolean) {
        accordionIconView?.apply {
            clearAnimation()
            animate().rotation(if (isExpanded) rotationAngle else 0f)
                .setDuration(animationDuration)
                .start()
        }
    }

    /**
     * Every call replaces the stored item, even with null, but views are only updated for a
     * non-null item. A null bind therefore leaves the previous content on screen.
     */
    override fun setData(item: V3ImageTextSnippetDataType22?) {
        data = item
        item?.let { itemData ->
            // Setting text data
            titleView.setText(ZTextData.create(type = 22, textData = itemData.titleData, colorResId = R.color.sushi_grey_900))
            subtitleView.setText(ZTextData.create(type = 22, textData = itemData.subtitleData, colorResId = R.color.sushi_grey_500))
            subtitle2View.setText(ZTextData.create(type = 22, textData = itemData.subtitle2Data, colorResId = R.color.sushi_grey_500))
            subtitle3View.setText(ZTextData.create(type = 31, textData = itemData.accordionData?.title, colorResId = R.color.sushi_red_500))
            rightSubtitleView.setText(ZTextData.create(type = 32, textData = itemData.rightSubtitleData, colorResId = R.color.sushi_grey_900))

            // Always remove all the views and do cleanup first
            verticalSubtitlesLayout?.removeAllViews()
            // The extra subtitles are rebuilt from scratch on each bind. Clearing the layout first
            // keeps a recycled view from piling up rows from earlier items.
            val accordionData = itemData.accordionData
            val iconView = accordionIconView

            // Show the vertical subtitles
            if (accordionData?.subtitlesList != null) {

                // Each subtitle becomes a ZTextView with micro icon spacing and a bottom gap. For
                // example, two subtitles add two rows in list order.
                accordionData.subtitlesList?.forEach { subtitle ->
                    if (verticalSubtitlesLayout != null) {
                        val textView = ZTextView(context).apply {
                            setText(ZTextData.create(type = 12, textData = subtitle.title, colorResId = R.color.sushi_grey_500))
                            val defaultIconSpacing = dimenPixels(R.dimen.sushi_spacing_micro, context)
                            compoundDrawablePadding = defaultIconSpacing
                            setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.size_4))
                        }
                        verticalSubtitlesLayout.addView(textView)
                    }
                }
                iconView?.visibility = View.VISIBLE
                iconView.setIconData(data = accordionData?.suffixIcon)
                // The icon angle is set directly rather than animated, so a rebind shows the
                // stored state without motion.
                iconView?.rotation = if (accordionData?.isExpanded == true) rotationAngle else 0f
            } else {
                verticalSubtitlesLayout?.visibility = View.GONE
                iconView?.visibility = View.GONE
            }

            when {
                // Visibility of the subtitles layout is finally decided by isExpanded alone,
                // overriding the branch above. For example, expanded with two subtitles shows both
                // rows with the icon at 180 degrees, and not expanded hides them with the icon at
                // 0.
                accordionData?.isExpanded == true -> {
                    verticalSubtitlesLayout?.visibility = View.VISIBLE
                }

                else -> {
                    verticalSubtitlesLayout?.visibility = View.GONE
                }
            }

            // Setting stepper data
            val stepperData = ZStepperData.create(itemData.stepperData)
            // A fresh stepper listener holding this view is attached on every bind.
            stepper.setData(stepperData)
            stepper?.setStepperInterface(V3ImageTextSnippetType22StepperListener(this@ZV3ImageTextSnippetType22))

            // Setting image data
            imageView.setImage(itemData.image, null)

            // Setting icon data
            leftIconView.setIconData(data = itemData.leftIcon)
            rightIconView.setIconData(data = itemData.rightIcon)

            // Setting button data
            itemData.button?.let { itemData ->
                button?.setButtonData(itemData, R.dimen.dimen_0)
            }

            // Setting tag data
            topTag.setTagData(itemData.topTag)
            // Both tags get the same micro padding on all four sides and take their background
            // color or gradient from their own tag data.
            val defaultPadding = dimenPixels(R.dimen.sushi_spacing_micro, context)
            topTag.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            topTag.setBackgroundColorOrGradient(itemData.topTag)
            bottomTag.setTagData(itemData.bottomTag)
            bottomTag.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            bottomTag.setBackgroundColorOrGradient(itemData.bottomTag)
        }
    }
}
