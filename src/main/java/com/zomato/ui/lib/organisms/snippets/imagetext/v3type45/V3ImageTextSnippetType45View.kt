/*
 * Renders a card from a ZV3ImageTextSnippetDataType45: a main image with secondary and right
 * images, two tags, a title and subtitle lines, an expandable third subtitle, a rating row, a
 * stepper and a favourite Lottie. The init block inflates the layout once, caches its child views
 * and wires the listeners. setData then stores the data and binds, in order, the media
 * (setUpMedia), the text and constraint changes (setTitleSubtitleData), the stepper, the rating
 * row and the Lottie. The click, tail-click, favourite and attach callbacks all read the stored
 * snippetData, so each reports whatever was bound last, through the optional
 * V3ImageTextSnippetType45Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.interfaces.MetadataItemViewedListener
import com.zomato.ui.atomiclib.data.RatingItemData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginResources
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippet
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.sizeAspectImageView

class V3ImageTextSnippetType45View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextSnippetType45Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<ZV3ImageTextSnippetDataType45>, VideoSnippet {

    /**
     * Holds the last value passed to setData, or null before the first bind. The click callback
     * does nothing while it is null; the favourite callback sends null metadata.
     */
    private var snippetData: ZV3ImageTextSnippetDataType45? = null

    private val defaultStartColor = context.resources.getColor(R.color.sushi_white)
    private val defaultMiddleColor = context.resources.getColor(R.color.sushi_white)
    private val defaultEndColor = context.resources.getColor(R.color.sushi_white)
    private val defaultBackgroundColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val defaultProgressBackgroundColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val defaultTextColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    /**
     * Six values: three white progress colours, then theme-derived background, progress background
     * and text colours. setData passes this config as both the first and the third colour set.
     */
    private val primaryStepperColors = ZStepperV2.ColorConfig(
        defaultStartColor,
        defaultMiddleColor,
        defaultEndColor,
        defaultBackgroundColor,
        defaultProgressBackgroundColor,
        defaultTextColor
    )

    private val secondaryBackgroundColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val secondaryProgressBackgroundColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val secondaryProgressStartColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val secondaryProgressMiddleColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val secondaryProgressEndColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    /**
     * Built from five theme colours; the primary config uses six. Only the last of the five comes
     * from themeColor050.
     */
    private val secondaryStepperColors = ZStepperV2.ColorConfig(
        secondaryBackgroundColor,
        secondaryProgressBackgroundColor,
        secondaryProgressStartColor,
        secondaryProgressMiddleColor,
        secondaryProgressEndColor
    )

    /**
     * Fallback radius in pixels, used when the bound data has no cornerRadius of its own.
     */
    private val cornerRadius: Float = ViewUtils2.getDimenPx(R.dimen.sushi_corner_radius_huge, context).toFloat()

    /**
     * Padding applied to topTag on every bind, so it overrides any padding that setTagData may
     * have set.
     */
    private val paddingHorizontal = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
    private val paddingVertical = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)

    /**
     * Public, and built from this view after inflation, so it can use the children that the layout
     * inflated.
     */
    val stepperHelper: StepperHelper
    /**
     * Every child is nullable because findViewById returns null when the inflated layout lacks
     * that id. Each use goes through ?. or an explicit null check.
     */
    private val title: ZTextView?
    private val subtitle1: ZTextView?
    private val additionalInfoContainer: LinearLayout?
    private val topRightLottie: ZLottieAnimationView?
    private val ratingValue: ZTextView?
    private val ratingCount: ZTextView?
    private val subtitle3: ZTruncatedTextView?
    private val subtitle4: ZTextView?
    private val subtitle5: ZTextView?
    private val subtitle5Image: ZRoundedImageView?
    private val subtitle5ImageBorder: View?
    private val curvedTextView1: CurvedTextViewType1?
    private val curvedTextView2: CurvedTextViewType2?
    private val startGuideline: Guideline?
    private val mainImage: ZRoundedImageView?
    private val secondaryImage: ZRoundedImageView?
    private val rightImage: ZRoundedImageView?
    private val stepperContainer: LinearLayout?
    private val topTag: ZTag?
    private val topLeftTag: ZTag?
    private val playerContainer: FrameLayout?

    init {
        ViewUtils2.getDimenPx(R.dimen.sushi_spacing_loose, context)
        // Must come before the findViewById calls below, because the children exist only after
        // inflating into this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_45, this, true)
        stepperHelper = StepperHelper(this)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        ratingValue = findViewById(R.id.rating_value)
        ratingCount = findViewById(R.id.rating_count)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Image = findViewById(R.id.subtitle5_image)
        subtitle5ImageBorder = findViewById(R.id.subtitle5_image_border)
        curvedTextView1 = findViewById(R.id.curved_tv)
        curvedTextView2 = findViewById(R.id.curved_tv_type2)
        startGuideline = findViewById(R.id.start_guideline)
        mainImage = findViewById(R.id.image)
        secondaryImage = findViewById(R.id.image1)
        rightImage = findViewById(R.id.right_image)
        stepperContainer = findViewById(R.id.stepper_container)
        topTag = findViewById(R.id.top_tag)
        topLeftTag = findViewById(R.id.top_left_tag)
        elevation = ViewUtils2.getDimenPx(R.dimen.elevation_small, context).toFloat()
        playerContainer = findViewById(R.id.player_container_layout)

        setBackgroundColor(context.resources.getColor(R.color.sushi_white))
        ratingCount?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValue?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // The whole-card click forwards the last bound data and does nothing until a non-null bind
        // has happened.
        setOnClickListener {
            snippetData?.let { interaction?.onZV3ImageTextSnippetType45Clicked(it) }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )

        // On a tail tap, the truncated text is replaced with the expanded subtitle, which is
        // padded beside the tail by the same width that setTruncatedText reserves. The text then
        // fades in from alpha 0 over 500 ms. The tail label is cleared so it no longer shows, and
        // the interaction is notified.
        subtitle3?.setTailClickListener {
            subtitle3.setText(snippetData?.let { data ->
                getSubtitle3Padding().let {
                    data.getSubtitle3Expanded(context)?.addPaddingBesideTail(it)
                }
            })
            subtitle3.alpha = 0f
            subtitle3.animate().alpha(1f).setDuration(500L).start()
            subtitle3.tailText = ""
            interaction?.onV3ImageTextSnippetType45Subtitle3Expanded(snippetData!!)
        }
        subtitle3?.let {
            // Label is set here and again on each bind. Only the tail click empties it.
            subtitle3.tailText = it.resources.getString(R.string.read_more_all_small)
        }

        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Debounced so that rapid taps send one event. The position falls back to
                // Int.MIN_VALUE when there is no data or no position.
                interaction?.onFavInteracted(snippetData?.metadata, snippetData?.position ?: Int.MIN_VALUE)
            }
        })

        // The border view gets a white rounded background with a size_40 radius.
        // setTitleSubtitleData shows or hides it along with subtitle5's image.
        subtitle5ImageBorder?.let {
            val borderColor = resources.getColor(R.color.sushi_white)
            ViewUtils2.setRoundedBackground(
                resources.getDimension(R.dimen.size_40),
                borderColor,
                it
            )
        }
    }

    /**
     * The space reserved beside the tail is the medium stepper width plus subtitle3's end margin
     * plus four base spacings. For example, a width of 80px, a margin of 16px and a base of 12px
     * give 80 + 16 + 48 = 144px. The margin counts as 0 when the layout params carry no margins.
     */
    private fun getSubtitle3Padding(): Float {
        val width = resources.getDimension(R.dimen.v2_stepper_width_medium)
        val marginEnd = (subtitle3?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

        return (width + marginEnd) + resources.getDimension(R.dimen.sushi_spacing_base) * 4
    }

    private fun setTitleSubtitleData(data: ZV3ImageTextSnippetDataType45?) {
        topTag?.setTagData(data?.topTagData)
        topLeftTag?.setTagData(data?.topLeftTagData)

        topTag?.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // Reads topTag's visibility after setTagData, so the tag must be bound first; the title
        // sits closer when the tag is visible.
        val topMargin = if (topTag?.visibility == View.VISIBLE) {
            R.dimen.sushi_spacing_micro
        } else {
            R.dimen.sushi_spacing_base
        }
        title?.setMarginResources(topMarginResId = topMargin)
        title?.let { ViewUtils2.bindTextData(it, data?.titleData) }
        subtitle1?.let { ViewUtils2.bindTextData(it, data?.subtitle1Data) }
        subtitle3?.let { ViewUtils2.bindTextData(it, data?.subtitle3Data) }
        subtitle4?.let { ViewUtils2.bindTextData(it, data?.subtitle4Data) }
        subtitle5?.let { ViewUtils2.bindTextData(it, data?.subtitle5Data) }

        // The tail uses subtitle3's own text colour, falling back to grey 600 when the data gives
        // none.
        val colorId = data?.subtitle3Data?.getTextColor(context) ?: resources.getColor(R.color.sushi_grey_600)
        subtitle3?.setTailColor(colorId)
        val text = data?.subtitle3Data?.text.toString()
        // When the data has no maxLines, the text is truncated to a single line.
        val maxLines = data?.subtitle3Data?.maxLines ?: 1

        // The label is set again on each bind because a tail click empties it. Without this, a
        // recycled view would lose its "read more". setTruncatedText then replaces the text bound
        // a few lines above.
        subtitle3?.tailText = resources.getString(R.string.read_more_all_small)
        subtitle3?.setTruncatedText(text, maxLines, getSubtitle3Padding())

        // A data radius is in dp and is converted to px; for example, 12 at density 3 gives 36px.
        // Otherwise the resource radius is used.
        val radius = data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: cornerRadius
        ViewUtils2.setCornerRadius(radius, 0, this)

        // The stepper's top edge is aligned to the title's top when subtitle1 is hidden, and to
        // subtitle3's top otherwise. Cloning the current constraints means only this one
        // connection changes when applyTo writes them back.
        if (stepperContainer != null && subtitle3 != null && subtitle1 != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            if (subtitle1.visibility != View.VISIBLE) {
                constraintSet.connect(
                    stepperContainer.id,
                    ConstraintSet.TOP,
                    title!!.id,
                    ConstraintSet.TOP
                )
            } else {
                constraintSet.connect(
                    stepperContainer.id,
                    ConstraintSet.TOP,
                    subtitle3.id,
                    ConstraintSet.TOP
                )
            }
            constraintSet.applyTo(this)
        }

        if (subtitle5 != null && subtitle5Image != null && curvedTextView1 != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // Reads the snippetData field, which setData assigns before calling here. With an
            // image, subtitle5 starts after it with a nano gap. Otherwise it starts at the
            // guideline's end with a negative micro margin, which pulls it left.
            if (snippetData?.subtitle5Image != null) {
                constraintSet.connect(
                    subtitle5.id,
                    ConstraintSet.START,
                    subtitle5Image.id,
                    ConstraintSet.END,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } else {
                constraintSet.connect(
                    subtitle5.id,
                    ConstraintSet.START,
                    startGuideline?.id!!,
                    ConstraintSet.END,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
                )
            }
            constraintSet.applyTo(this)

            subtitle5Image?.let { ViewUtils2.setImageData(it, snippetData?.subtitle5Image, null) }

            // With an image, the type-2 curved text and the image border show, the type-1 curved
            // text hides, and the padding is femto. Without an image, the reverse applies with
            // loose padding.
            val showCircularTextView = snippetData?.subtitle5Image != null
            if (showCircularTextView) {
                curvedTextView1.visibility = View.GONE
                curvedTextView2?.visibility = View.VISIBLE
                subtitle5ImageBorder?.visibility = View.VISIBLE
                subtitle5.setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            } else {
                curvedTextView1.visibility = View.VISIBLE
                curvedTextView2?.visibility = View.GONE
                subtitle5ImageBorder?.visibility = View.GONE
                subtitle5.setPaddingDimens(R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
            }
        }

    }

    private fun setUpMedia(data: ZV3ImageTextSnippetDataType45) {
        var targetView: View? = null
        // Cleared on every bind so that a recycled view keeps no child from earlier data.
        playerContainer?.removeAllViews()

        fun setImageView() {
            playerContainer?.visibility = View.GONE
            data.imageData?.let { imageData ->
                val currentCard = snippetData?.visibleCards ?: 1f
                ImageLoadUtils.prepareImageData(imageData, 1f / currentCard, null)
            }

            ViewUtils2.setImageData(mainImage, data.imageData, null)
        }

        // A target view fills the player container at full size and hides the main image;
        // otherwise setImageView hides the container and loads the main image.
        if (targetView != null) {
            playerContainer?.visibility = View.VISIBLE
            targetView.let {
                playerContainer?.addView(
                    targetView,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            mainImage?.visibility = View.GONE
        } else {
            setImageView()
        }

        // The secondary and right images are bound whichever media branch ran. The right image is
        // then sized with a ratio of 1f against the size_100 dimension.
        ViewUtils2.setImageData(secondaryImage, data.image1Data)

        ViewUtils2.setImageData(rightImage, data.rightImageData)

        sizeAspectImageView(
            rightImage,
            data.rightImageData,
            1f,
            R.dimen.size_100
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sends the viewed event on every attach while isTracked is false. A null isTracked sends
        // nothing.
        if (snippetData?.isTracked == false) {
            snippetData?.let { interaction?.onMetdataInterfaceItemViewed(snippetData) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun play() {
    }

    override fun pause() {
    }


    override fun setData(data: ZV3ImageTextSnippetDataType45?) {
        // Assigned before the null check, so setData(null) clears the stored data while the views
        // keep their previous content.
        this.snippetData = data

        data ?: return

        setUpMedia(data)

        setTitleSubtitleData(snippetData)

        // updateSize("medium") changes the data's own stepperData object before
        // ZStepperData.create wraps it. When stepperData is null, apply is skipped and create
        // receives null.
        stepperHelper.bindStepperData(
            snippetData,
            (snippetData?.stepperData)?.apply {
                updateSize("medium")
            }.run {
                ZStepperData.create(this)
            },
            interaction,
            primaryStepperColors,
            secondaryStepperColors,
            primaryStepperColors
        )

        // The rating row hides only when both the primary and the secondary rating texts are null
        // or blank. This includes the case where ratingData is not a RatingItemData, because the
        // cast then yields null.
        val ratingSnippetData = snippetData?.ratingSnippetItem?.ratingData as? RatingItemData
        if (ratingSnippetData?.getPrimaryRating()?.text.isNullOrBlank() &&
            ratingSnippetData?.getSecondaryRating()?.text.isNullOrBlank()
        ) {
            additionalInfoContainer?.visibility = View.GONE
        } else {
            additionalInfoContainer?.visibility = View.VISIBLE
            ratingValue?.let { ViewUtils2.bindTextData(it, ratingSnippetData?.valueText) }
            ratingCount?.let { ViewUtils2.bindTextData(it, ratingSnippetData?.countText) }
        }

        // Bound last, with the full data, so the favourite Lottie reflects the current item.
        ButtonStateHelper.bindLottieListener(topRightLottie, data)
    }

    /**
     * Extends MetadataItemViewedListener, which supplies the onMetdataInterfaceItemViewed call
     * used on attach.
     */
    interface V3ImageTextSnippetType45Interaction : MetadataItemViewedListener {
        fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45)
        fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45)
        fun onFavInteracted(metaData: Any?, pos: Int)
    }

    companion object {
        const val defaultIndex = 0
    }
}
