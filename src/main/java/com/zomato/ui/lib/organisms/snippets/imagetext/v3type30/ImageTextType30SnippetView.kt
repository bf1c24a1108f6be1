/*
 * Binds a V3ImageTextSnippetDataType30 to an inflated card layout: an optional bordered frame, a
 * left image container with bottom label and gradient overlay, a title, five subtitle rows, two
 * rating snippets, two buttons and a stepper. setData stores the data, then shows, hides, sizes
 * and styles each child from it, so every bind overwrites what the previous item left behind.
 * Click handlers set up once in init read the stored snippetData at click time and forward it to
 * the optional interaction. Binding null clears snippetData but leaves the views unchanged, and
 * clicks then do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.setTextWithIcon
import com.zomato.ui.lib.utils.sizeImageView

class ImageTextType30SnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType30Interaction? = null

    ) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType30> {

    /**
     * Last bound item, written only by setData. The click lambdas read it when a click happens,
     * not when they are registered, so they always see the current item.
     */
    var snippetData: V3ImageTextSnippetDataType30? = null
        private set

    private val baseSpacing = context.resources.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Fallback for both the width and the height of the left container, so a container with no
     * sizes in its data is square.
     */
    val defaultImageWidth = ViewUtils2.getDimenPx(R.dimen.size_142, context)

    private val smallSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)

    private val tinySpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)

    /**
     * Raw pixel offset from resources. It is passed as the icon-to-text spacing of the four
     * image-and-text subtitles.
     */
    private val microSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Same dimension as tinySpacing, and used as padding when the item has no border.
     * borderPadding is used instead when a border is drawn.
     */
    private val noBorderPadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)

    private val borderPadding = ViewUtils2.getDimenPx(R.dimen.dimen_12, context)

    private val backgroundImage: ZRoundedImageView

    private val backgroundView: View

    private val topImage: ZRoundedImageView

    private val title: ZTextView

    private val topLeftImage: ZRoundedImageView

    private val imageGradient: View

    private val bottomTitle: ZTextView

    private val firstSubtitle: ZImageWithTextView

    private val secondSubtitle: ZImageWithTextView

    private val thirdSubtitle: ZTextView

    private val fourthSubtitle: ZImageWithTextView

    private val fifthSubtitle: ZImageWithTextView

    private val ratingSnippet: RatingSnippetItem

    private val rightRatingSnippet: RatingSnippetItem

    private val stepper: ZStepper

    /**
     * Nullable, so the layout may leave out either button. Every use goes through a safe call.
     */
    private val rightButton: ZButton?

    private val leftButton: ZButton?

    private val leftGuideline: View


    companion object {
        const val ZERO_VALUE = 0
    }

    init {
        this.interaction = interaction

        View.inflate(
            context,
            R.layout.layout_v3_image_text_snippet_type_30,
            this
        )

        backgroundImage = findViewById(R.id.bg_image)
        backgroundView = findViewById(R.id.bg_view)
        topImage = findViewById(R.id.top_image)
        title = findViewById(R.id.title)
        topLeftImage = findViewById(R.id.top_left_image)
        imageGradient = findViewById(R.id.imageGradient)
        bottomTitle = findViewById(R.id.bottom_title)
        firstSubtitle = findViewById(R.id.subtitle1)
        secondSubtitle = findViewById(R.id.subtitle2)
        thirdSubtitle = findViewById(R.id.subtitle3)
        fourthSubtitle = findViewById(R.id.subtitle4)
        fifthSubtitle = findViewById(R.id.subtitle5)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightRatingSnippet = findViewById(R.id.right_rating_snippet)
        stepper = findViewById(R.id.stepper)
        rightButton = findViewById(R.id.right_button)
        leftButton = findViewById(R.id.left_button)
        leftGuideline = findViewById(R.id.guideline_left)

        // Rounds the bottom label and the gradient overlay with the base spacing radius, once at
        // inflation.
        ViewUtils2.setCornerRadius(baseSpacing, 0, bottomTitle)
        ViewUtils2.setCornerRadius(baseSpacing, 0, imageGradient)

        stepper.enable()
        // The stepper is enabled and wired here so it works before the first bind. setData repeats
        // both steps for active items, because inactive items disable it.
        stepper.setStepperInterface(V3ImageTextSnippetType30StepperListener(this))

        // The second argument is true unless the item is inactive: both null and false count as
        // active.
        setOnClickListener {
            snippetData?.let { data ->
                this.interaction?.onV3ImageTextSnippetType30Clicked(data, data.getIsInactive() != true)
            }
        }

        // The callback runs only if data is bound at click time. A click before the first setData
        // is ignored.
        leftButton?.let {
            ViewUtils2.setViewClickListener(it, this.snippetData?.getLeftButton()) {
                snippetData?.let { snippetData ->
                    this.interaction?.onV3ImageTextSnippetType30LeftButtonClicked(
                        snippetData
                    )
                }
            }
        }

        rightButton?.let {
            ViewUtils2.setViewClickListener(it, this.snippetData?.getRightButton()) {
                snippetData?.let { snippetData ->
                    this.interaction?.onV3ImageTextSnippetType30RightButtonClicked(
                        snippetData
                    )
                }
            }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType30?) {
        this.snippetData = data
        // snippetData is assigned before this check, so binding null also makes every click
        // handler a no-op.
        if (data == null) return

        val border = data.getSnippetBorder()
        // A border draws a white rounded background. The radius falls back to dimen_16, the color
        // to grey 400 when the colors list is empty, and the width to pico spacing. Dp values from
        // the data are converted to pixels.
        if (border != null) {
            // set border
            val bgColor = resources.getColor(R.color.sushi_white)
            val borderRadius = (border.radius?.let { ViewUtils2.dpToPx(it) }
                ?: ViewUtils2.getDimenPx(R.dimen.dimen_16, context)).toFloat()
            val borderColor = ViewUtils2.getColorFromData(context, ListUtils2.getOrNull(0, border.colors))
                ?: resources.getColor(R.color.sushi_grey_400)
            val borderWidth = border.width?.let { ViewUtils2.dpToPx(it) }
                ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
            ViewUtils2.setRoundedBackground(this, bgColor, borderRadius, borderColor, borderWidth)
            setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
        } else {
            // No border: clear the background and use the smaller padding
            setBackground(null)
            setPadding(noBorderPadding, noBorderPadding, noBorderPadding, noBorderPadding)
        }

        // top image
        sizeImageView(topImage, data.getImageData(), R.dimen.dimen_18, R.dimen.dimen_18)
        ViewUtils2.loadImage(topImage, data.getImageData(), null)

        // maxLines comes from the title data and falls back to 2.
        val titleZTextData = ZTextData.create(
            44,
            data.titleData,
            colorResId = R.color.sushi_color_black,
            maxLines = data.titleData?.maxLines ?: 2
        )

        ViewUtils2.setTextData(title, titleZTextData)
        bottomTitle.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)

        // left container background
        val leftContainerBgColor = ViewUtils2.getColorFromData(context, data.getLeftContainerData()?.bgColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        // The corner radius in the data is in dp and is converted to pixels. With no radius the
        // base spacing is used, the same value applied to the bottom label and gradient.
        val leftContainerRadius = data.getLeftContainerData()?.cornerRadius
            ?.let { ViewUtils2.dpToPx(it).toFloat() }
            ?: baseSpacing
        // The border color is the first entry of the left image's border colors, and transparent
        // when there is none. The width defaults to 0, so no stroke is drawn unless the data has
        // one.
        val leftContainerBorderColor = ViewUtils2.getColorFromData(
            context,
            data.getLeftContainerData()?.imageData?.border?.colors?.let { ListUtils2.getOrNull(0, it) }
        ) ?: ContextCompat.getColor(context, R.color.color_transparent)
        val leftContainerBorderWidth = data.getLeftContainerData()?.imageData?.border?.width
            ?.let { ViewUtils2.dpToPx(it) } ?: 0
        ViewUtils2.setRoundedBackground(
            backgroundView,
            leftContainerBgColor,
            leftContainerRadius,
            leftContainerBorderColor,
            leftContainerBorderWidth
        )

        // left image
        backgroundImage.visibility = View.VISIBLE
        val leftContainerData = data.getLeftContainerData()
        // A missing width or height in the image data falls back to defaultImageWidth. Layout
        // params are written only when a value differs from the current one.
        if (leftContainerData != null) {
            val viewImageData = leftContainerData.imageData
            val viewImageWidth = viewImageData?.width?.let { ViewUtils2.dpToPx(it) }
                ?: defaultImageWidth

            val viewImageHeight = viewImageData?.height?.let { ViewUtils2.dpToPx(it) }
                ?: defaultImageWidth

            val layoutParams1 = backgroundView.layoutParams
            if (layoutParams1.width != viewImageWidth) {
                layoutParams1.width = viewImageWidth
            }
            if (layoutParams1.height != viewImageHeight) {
                layoutParams1.height = viewImageHeight
            }
            backgroundView.visibility = View.VISIBLE
        } else {
            backgroundView.visibility = View.GONE
        }
        // Follows the same condition as backgroundView: the guideline is gone whenever there is no
        // left container.
        leftGuideline.visibility = if (data.getLeftContainerData() != null) View.VISIBLE else View.GONE

        // Use the left container image when it has a url, else the fallback image
        if (data.getLeftContainerData()?.imageData?.url.isNullOrEmpty()) {
            val imageData = data.getLeftContainerData()?.bgImageData
            ViewUtils2.loadImage(backgroundImage, imageData, null)
            sizeImageView(backgroundImage, imageData, R.dimen.size_120, R.dimen.size_120)
            ViewUtils2.setImageScaleType(
                backgroundImage,
                data.getLeftContainerData()?.bgImageData?.scaleType, ImageView.ScaleType.FIT_XY
            )
        } else {
            ViewUtils2.setImageScaleType(
                backgroundImage,
                data.getLeftContainerData()?.imageData?.scaleType, ImageView.ScaleType.CENTER_CROP
            )
            sizeImageView(
                backgroundImage,
                data.getLeftContainerData()?.imageData,
                R.dimen.size_142,
                R.dimen.size_142
            )
            ViewUtils2.loadImage(backgroundImage, data.getLeftContainerData()?.imageData, null)
        }

        // bottom title
        bottomTitle.apply {
            // Text is set only when title data exists. Without it the label is hidden, so stale
            // text from a recycled bind is never shown.
            data.getLeftContainerData()?.bottomContainerData?.titleData?.let { bottomTitle.setTextWithIcon(it, 13) }
            visibility = if (data.getLeftContainerData()?.bottomContainerData?.titleData != null) View.VISIBLE else View.GONE
            setBackgroundColor(
                ViewUtils2.getColorFromData(
                    context,
                    data.getLeftContainerData()?.bottomContainerData?.bgColorData
                ) ?: Color.TRANSPARENT
            )
        }

        ViewUtils2.loadImage(topLeftImage, data.getLeftContainerData()?.topLeftImageData, null)
        // The gradient is shown exactly when top-left image data is present.
        imageGradient.visibility = if (data.getLeftContainerData()?.topLeftImageData != null) View.VISIBLE else View.GONE

        // Subtitles 1, 2, 4 and 5 share one style: grey 700 text with an optional leading image
        // spaced by microSpacing.
        firstSubtitle.updateContent(
            ZTextData.create(
                32,
                data.getSubtitle1Data(),
                colorResId = R.color.sushi_grey_700
            ),
            data.getSubtitle1Data()?.imageData,
            microSpacing
        )

        secondSubtitle.updateContent(
            ZTextData.create(
                32,
                data.getSubtitle2Data(),
                colorResId = R.color.sushi_grey_700
            ),
            data.getSubtitle2Data()?.imageData,
            microSpacing
        )

        // Subtitle 3 is a plain text view with no image, in black and a different type from the
        // other subtitles.
        ViewUtils2.setTextData(
            thirdSubtitle,
            ZTextData.create(
                34,
                data.getSubtitle3Data(),
                colorResId = R.color.sushi_color_black
            )
        )

        fourthSubtitle.updateContent(
            ZTextData.create(
                32,
                data.getSubtitle4Data(),
                colorResId = R.color.sushi_grey_700
            ),
            data.getSubtitle4Data()?.imageData,
            microSpacing
        )

        fifthSubtitle.updateContent(
            ZTextData.create(
                32,
                data.getSubtitle5Data(),
                colorResId = R.color.sushi_grey_700
            ),
            data.getSubtitle5Data()?.imageData,
            microSpacing
        )

        rightButton?.setButtonData(data.getRightButton(), R.dimen.sushi_spacing_micro)
        leftButton?.setButtonData(data.getLeftButton(), R.dimen.sushi_spacing_micro)
        // Each rating snippet is visible only when its rating data is present. The visibility set
        // here is read below to choose the title margin.
        ratingSnippet.let {
            data.getRatingData()?.let { ratingSnippetItemData ->
                it.visibility = View.VISIBLE
                it.setRatingSnippetItem(ratingSnippetItemData)
            } ?: run {
                it.visibility = View.GONE
            }
        }
        rightRatingSnippet.let {
            data.getRightRatingData()?.let { ratingSnippetItemData ->
                it.visibility = View.VISIBLE
                it.setRatingSnippetItem(ratingSnippetItemData)
            } ?: run {
                it.visibility = View.GONE
            }
        }

        stepper.setStepperData(data.getStepperData())

        // Alpha 0 keeps the background image's layout space while hiding it. The stepper is
        // disabled and its click listener removed. For active items a new listener is attached on
        // every bind.
        if (data.getIsInactive() == true) {
            backgroundImage.alpha = 0f
            stepper.disable()
            stepper.setOnClickListener(null)
        } else {
            backgroundImage.alpha = 1f
            stepper.enable()
            stepper.setStepperInterface(V3ImageTextSnippetType30StepperListener(this))
        }

        /*
        Title top margin is larger when the rating snippet or the top image is visible
        */
        val topMarginTitle = if (ratingSnippet.visibility == VISIBLE || topImage.visibility == VISIBLE) smallSpacing else tinySpacing
        // This must run after the rating visibility is set above. Example: rating shown gives
        // smallSpacing (mini), and neither rating nor top image gives tinySpacing (femto). Params
        // are replaced only when the margin changes, which avoids a needless layout request on
        // rebind.
        if (((title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != topMarginTitle) {
            title.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topMarginTitle }
        }
    }

    /**
     * Callbacks to the host. This class itself calls only the item click and the left and right
     * button callbacks. It passes the bound item to each of them.
     */
    interface ImageTextType30Interaction {
        fun onV3ImageTextSnippetType30Clicked(
            itemData: V3ImageTextSnippetDataType30,
            isSelected: Boolean
        )

        fun onV3ImageTextSnippetType30StepperClicked(
            itemData: V3ImageTextSnippetDataType30,
            stepperState: Boolean
        )

        fun onV3ImageTextSnippetType30LeftButtonClicked(itemData: V3ImageTextSnippetDataType30)

        fun onV3ImageTextSnippetType30RightButtonClicked(itemData: V3ImageTextSnippetDataType30)

        fun onV3ImageTextSnippetType30Decremented(itemData: V3ImageTextSnippetDataType30)

        fun onV3ImageTextSnippetType30IncrementFailed(itemData: V3ImageTextSnippetDataType30)
    }
}
