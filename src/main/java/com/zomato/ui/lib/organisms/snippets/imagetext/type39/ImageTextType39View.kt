/*
 * Renders one ImageTextType39Data item as a white, rounded, elevated card. The constructor
 * inflates the layout once, looks up every child view and applies the fixed styling. setData then
 * shows, hides or fills each child from the item and stores the item in currentData.
 * setButtonLoading later reads currentData to swap the bottom-right button's label for a spinner
 * and back, and ApiCallCallback calls it from an action's start, success and failure. The optional
 * Interaction receives stepper item clicks and an impression event on every non-null bind.
 * viewWidth picks the calorie card size and decides whether a layout listener is attached to the
 * title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import java.lang.ref.WeakReference
import okhttp3.Request

/**
 * When viewWidth is 1, the calorie card uses the MEDIUM size and no title layout listener is
 * added; any other value gives the SMALL size and adds the listener. interaction may be null, in
 * which case item clicks and impressions are dropped.
 */
class ImageTextType39View @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, defStyle: Int = 0,
    val interaction: Interaction? = null,
    val viewWidth: Int = 1
) : CardView(ctx, set, defStyle), DataBindable<ImageTextType39Data> {
    val title: StaticTextView
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val subtitle4: ZTextView
    val subtitle5: ZTextView
    val subtitle4SuffixIcon: ZIconFontTextView
    val tagLayout: FlexboxLayout

    val leftImageIcon: ZRoundedImageView
    val imageView: ZRoundedImageView
    val overlayImageIcon: ZRoundedImageView
    val imageGradient: View
    val imageTagLayout: LinearLayout
    val imageTagText: ZTextView

    val rightImageIcon: ZIconFontTextView
    val rootContainer: ConstraintLayout
    val bottomContainer: View
    val bottomRightButton: ZButton
    val progressButton: ZProgressBar
    val space: Space
    val stepper: ZStepper

    val ratingSnippet: RatingSnippetItem

    val helper: ResCardHelper
    /**
     * Holds the last item passed to setData. It is null before the first bind and after
     * setData(null), and setButtonLoading reads it to restore the button text.
     */
    var currentData: ImageTextType39Data? = null

    companion object TagFactory {
        /**
         * The tag is inflated with attachToRoot false, so layout only supplies layout params and
         * the caller must add the returned ZTag to a parent itself.
         */
        fun createTag(tag: TagData, layout: FlexboxLayout?, inflater: LayoutInflater): ZTag {
            val tagData = ZTagData.create(tag)
            val zTag = inflater.inflate(R.layout.snippet_39_healthy_meal_tag, layout, false) as ZTag
            zTag.setZTagDataWithVisibility(tagData)
            return zTag
        }
    }

    init {
        // The layout is attached to this card, so the findViewById lookups below resolve against
        // its children; every val must be assigned here, so these lookups have to stay in the init
        // block.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_39, this, true)
        imageView = findViewById(R.id.image)
        imageGradient = findViewById(R.id.imageGradient)
        imageTagLayout = findViewById(R.id.image_tag)
        imageTagText = findViewById(R.id.image_tag_text)
        leftImageIcon = findViewById(R.id.leftImageIcon)
        overlayImageIcon = findViewById(R.id.overlayImageIcon)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightImageIcon = findViewById(R.id.rightImageIcon)
        rootContainer = findViewById(R.id.rootContainerView)
        space = findViewById(R.id.space)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle4SuffixIcon = findViewById(R.id.subtitle4_suffix_icon)
        subtitle5 = findViewById(R.id.subtitle5)
        tagLayout = findViewById(R.id.tagLayout)
        title = findViewById(R.id.title)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomRightButton = findViewById(R.id.bottom_right_button)
        progressButton = findViewById(R.id.pb_btn)
        // The spinner colour is set once here and is never changed by setData.
        progressButton.setProgressColor(ColorData("white"))

        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
        // This is the default radius; setData either replaces it from cornerRadius or sets it back
        // to this same dimension.
        radius = resources.getDimension(R.dimen.sushi_spacing_macro)
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        ViewUtils2.setRippleColors(this, ContextCompat.getColor(getContext(), R.color.sushi_grey_600), ContextCompat.getColor(getContext(), R.color.sushi_grey_600))
        clipChildren = true
        clipToPadding = true
        ViewUtils2.setCornerRadius(ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro, context).toFloat(), 0, imageView)

        helper = ResCardHelper(this)
        // The stepper is made non-clickable here, and its item clicks are routed through the
        // StepperInterface installed in setData.
        stepper.setClickable(false)

        // While the constructor runs the card has no parent yet, so rootView resolves to the card
        // itself, and the click listener and scale state-list animator are attached to it.
        rootView.setOnClickListener(ImageTextType21ClickListener(this, 7))
        rootView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator))

        ViewUtils2.setRoundedBackground(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            rightImageIcon
        )
        ViewUtils2.setRoundedBackground(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            rootContainer
        )
        subtitle3.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
        bottomRightButton.setOnClickListener(AccordionSnippetType8ClickListener(this, 16))
    }

    /**
     * Returns without doing anything if the inflated layout has no calorie_info_card_layout view;
     * otherwise the possibly null data is passed through and the size follows viewWidth.
     */
    private fun setImageTagData(imageTag: TextImageTagData?) {
        val view: CalorieInfoCardView = findViewById(R.id.calorie_info_card_layout) ?: return

        view.setData(imageTag)
        view.setType(if (viewWidth == 1)  CalorieInfoCardView.Type.MEDIUM else CalorieInfoCardView.Type.SMALL)
    }

    /**
     * There are three cases: no button in the current item only hides the spinner, loading shows
     * the spinner, and not loading restores the button. For loading, the width is pinned to the
     * current measured width before the text is cleared, so a button 240 px wide keeps 240 px
     * instead of wrapping an empty label. Restoring returns the width to WRAP_CONTENT and rereads
     * the text from currentData.
     */
    fun setButtonLoading(isLoading: Boolean) {
        if (currentData?.bottomRightButton == null) {
            progressButton.setVisibility(GONE)
        } else if (isLoading) {
            bottomRightButton.layoutParams.width = bottomRightButton.width
            bottomRightButton.setText("")
            progressButton.setVisibility(VISIBLE)
        } else {
            bottomRightButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomRightButton.setText((currentData?.bottomRightButton?.text))
            progressButton.setVisibility(GONE)
        }
    }

    /**
     * Turns the lifecycle of an API-call action into button state: onStarted shows the spinner,
     * and both success and failure restore the label.
     */
    class ApiCallCallback(val view: ImageTextType39View) : ActionCallback {
        override fun onFailure(actionResponse: ApiCallActionResponse, apiRequest: Request) {
            view.setButtonLoading(false)
        }

        override fun onStarted() {
            view.setButtonLoading(true)
        }

        override fun onSuccess(actionResponse: ApiCallActionResponse) {
            view.setButtonLoading(false)
        }
    }

    /**
     * A null item only clears currentData; every child keeps what the previous bind put there.
     */
    override fun setData(data: ImageTextType39Data?) {
        currentData = data
        data?.let {
            val isBgColorWhite = it.bgColor == null || it.bgColor?.type == "white"

            // Any fractional part of cornerRadius is dropped by toInt before the dp-to-px
            // conversion, so a value of 8.5 gives the same radius as 8.
            if (it.cornerRadius != null) {
                radius = ViewUtils2.dpToPx(it.cornerRadius!!.toInt()).toFloat()
            } else {
                radius = resources.getDimension(R.dimen.sushi_spacing_macro)
            }
            helper.bindData(it, it.secondaryClickAction)

            // The main image needs both non-null imageData and a non-empty URL. In that case
            // imageUrl is drawn as an overlay on the 16.8:10 image. Otherwise imageUrl is shown in
            // the small left icon, and the large image and the gradient are hidden.
            if (it.imageData != null && !TextUtils.isEmpty(it.imageData?.url)) {
                ViewUtils2.setImageDataWithRatio(imageView, ZImageData.create(it.imageData), (16.8f / 10f))
                leftImageIcon.setVisibility(GONE)

                val imageData = ZImageData.create(
                    ImageData(it.imageUrl),
                    placeholderColor = R.color.color_transparent
                )

                ViewUtils2.setZImageData(overlayImageIcon, imageData)
                imageView.setVisibility(VISIBLE)
                // The gradient shows when there is an overlay URL or at least one tag. For
                // example, a null imageUrl with an empty tag list hides it, while the same item
                // with one tag shows it.
                imageGradient.setVisibility(if (it.imageUrl != null || !(it.tags == null || it.tags!!.isEmpty()) ) VISIBLE else GONE )
            } else {
                overlayImageIcon.setVisibility(GONE)
                leftImageIcon.setVisibility(VISIBLE)
                ViewUtils2.setZImageData(
                    leftImageIcon,
                    ZImageData.create(
                        ImageData(it.imageUrl),
                        placeholderColor = R.color.color_transparent
                    )
                )
                imageView.setVisibility(GONE)
                imageGradient.setVisibility(GONE)
            }

            // A non-null but empty tag list still takes this branch and shows the layout and right
            // icon, unlike the gradient check and leftMargin, which treat an empty list like null.
            // The else branch clears the old tag views so tags from an earlier bind do not remain.
            if (it.tags != null) {
                tagLayout.setVisibility(VISIBLE)
                rightImageIcon.setVisibility(VISIBLE)
                ItemViewCreator.inflateTags(
                    tagLayout,
                    it.tags!!,
                    viewWidth,
                    R.layout.snippet_39_healthy_meal_tag
                )
            } else {
                tagLayout.removeAllViews()
                tagLayout.setVisibility(GONE)
                rightImageIcon.setVisibility(GONE)
            }
            if (it.subtitle == null) {
                subtitle.setVisibility(GONE)
            } else {
                // The whole subtitle, from index 0 to its length, is struck through; null or blank
                // text hides the view.
                it.subtitle!!.text?.takeIf { text -> text.isNotBlank() }?.let { subTitleText ->
                    subtitle.setVisibility(VISIBLE)
                    val spannableString = SpannableString(subTitleText)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        subTitleText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    subtitle.setText(spannableString)
                } ?: subtitle.setVisibility(GONE)
            }
            ViewUtils2.setTextData(
                subtitle2, ZTextData.create(
                    33,
                    it.subtitle2
                )
            )
            ViewUtils2.setTextData(
                subtitle3, ZTextData.create(
                    23,
                    it.subtitle3
                )
            )
            ViewUtils2.setTextData(subtitle4, ZTextData.create(22, it.subtitle4))

            // Without a stepper, the bottom container gets base spacing above and below; with one,
            // it gets the smaller mini spacing. Left and right padding are kept as they are.
            if (it.stepper == null) {
                stepper.setVisibility(GONE)
                val paddingTop = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
                val paddingBottom = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
                bottomContainer.setPadding(
                    bottomContainer.paddingLeft,
                    paddingTop,
                    bottomContainer.paddingRight,
                    paddingBottom
                )
            } else {
                stepper.setVisibility(VISIBLE)

                stepper.setZStepperSizeType(it.stepper!!.getSizeType())
                val paddingTop = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
                val paddingBottom = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
                bottomContainer.setPadding(
                    bottomContainer.paddingLeft,
                    paddingTop,
                    bottomContainer.paddingRight,
                    paddingBottom
                )
            }

            // A new listener is installed on every bind and captures the current item, so
            // onItemClicked always reports the most recently bound data. The increment, decrement
            // and failure callbacks do nothing.
            stepper.setStepperInterface(object : ZStepper.StepperInterface {
                override fun onItemClicked() {
                    interaction?.onType39ItemClicked(it)
                }

                override fun onIncrement() {}
                override fun onDecrement() {}
                override fun onIncrementFail() {}
            })

            // The tag is used only when its text is non-empty. A whitespace-only text such as " "
            // still counts here, unlike the subtitle, which uses isNotBlank.
            val tag = if (it.imageTag?.tagText?.text?.takeIf { text -> text.isNotEmpty() } != null) it.imageTag else null

            if (tag != null) {
                // Shift the tag slightly past the card's left edge
                imageTagLayout.translationX = -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat())

                imageTagLayout.setVisibility(VISIBLE)
                imageTagText.setText(tag.tagText?.text ?: "")
                val cornerRadius = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context).toFloat()
                val colorInt = ViewUtils2.getColorFromData(context, tag.tagColorData)
                // The tag falls back to black when the colour data does not resolve. Only the
                // third to sixth radius entries are non-zero, so the corners given by the first
                // and last pairs stay square.
                ViewUtils2.setRoundedBackground(
                    imageTagText,
                    colorInt ?: resources.getColor(R.color.sushi_black),
                    floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
                    0,
                    0
                )
            } else {
                // The offset is reset so that a tag hidden on this bind leaves no shift for a
                // later bind that shows it again.
                imageTagLayout.translationX = 0f
                imageTagLayout.setVisibility(GONE)
            }

            // Both null and empty rating lists hide the rating row.
            val ratings = it.ratingItems.takeIf { items -> items.isNullOrEmpty().not() }
            if (ratings != null) {
                ratingSnippet.setVisibility(VISIBLE)
                ratingSnippet.setRatingSnippets(
                    RATING_DIMEN_TYPES.DEFAULT_SIZE,
                    ratings
                )
            } else {
                ratingSnippet.setVisibility(GONE)
            }

            setImageTagData(currentData?.imageTagData)

            // The margin is 0 when there is at least one tag; otherwise it is the size_20
            // dimension in pixels. It is used only by the layout listener added when viewWidth is
            // not 1.
            val leftMargin =
                if (currentData?.tags == null || currentData!!.tags!!.size <= 0)
                    resources.getDimensionPixelSize(R.dimen.size_20)
                else 0

            if (viewWidth != 1) {
                title.viewTreeObserver.addOnGlobalLayoutListener(
                    ImageTextType39LayoutListener(this@ImageTextType39View, leftMargin)
                )
            }

            // The container is passed inside a WeakReference, so holding the reference does not
            // keep the view alive; this call fires on every non-null bind.
            interaction?.onType39ViewImpression(WeakReference(rootContainer), it)

            // The suffix icon is shown only when subtitle4 has a suffixIcon, and its trimmed code
            // is used as the text.
            it.subtitle4?.suffixIcon?.let { icon ->
                subtitle4SuffixIcon.setVisibility(VISIBLE)
                subtitle4SuffixIcon.setText(icon.getTrimmedCode())
            } ?: subtitle4SuffixIcon.setVisibility(GONE)
            ViewUtils2.setTextData(subtitle5, ZTextData.create(22, it.subtitle5))

            // This runs before the new button data is applied, so a bind made while a request is
            // loading hides the spinner and restores the width to WRAP_CONTENT. setButtonData then
            // applies the new item's button.
            setButtonLoading(false)
            ZButton.setButtonData(bottomRightButton, it.bottomRightButton)
        }
    }

    /**
     * The optional interaction lets the snippet hand stepper item clicks and bind-time impression
     * events to its host.
     */
    interface Interaction {
        fun onType39ItemClicked(cartSnippetType3Data: ImageTextType39Data?)

        fun onType39RightButtonClicked(
            data: ImageTextType39Data?,
            actionCallback: ActionCallback?
        )

        fun onType39ViewImpression(rootContainer: WeakReference<View?>?, data: ImageTextType39Data?)
    }
}
