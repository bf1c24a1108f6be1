/*
 * Binds one data object to a card-style snippet made of a top container, an optional overlay, a
 * single image or a stacked image row, a bottom text and button area, and separators. The init
 * block inflates the layout, caches every child view and attaches the click handlers once. setData
 * then styles the card and fills or hides each child on every bind. setData must store currentData
 * before any click, because the main button's handler reads its data through that field. When one
 * image is loaded, ImageLoadTarget sizes imageView from the loaded drawable's aspect ratio, or
 * makes it a circle.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener
import com.zomato.ui.lib.utils.sizeImageView

class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? =null,
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType40> {

    /**
     * Fallback background for the overlay title when the data carries no usable colour.
     */
    val defaultBackgroundColor:Int = Color.parseColor("#3A2777")
    /**
     * Used as the left and right padding of topTag, replacing those sides while keeping its top
     * and bottom padding.
     */
    val horizontalPadding: Int = getDimenPx(R.dimen.sushi_spacing_macro, context)
    /**
     * The only overlay title alignment value that centres the title; every other value, including
     * null, pins it to the bottom.
     */
    val overlayGravity = "center"
    val bottomSubtitle: ZTextView
    val bottomSubtitle2: ZTextView
    val bottomTitle: ZTextView
    val imageView: ZRoundedImageView
    val overlayImage: ZRoundedImageView
    val overlayTitle: ZTextView
    val stackedImageView: ZMultipleStackedImageView
    val topStartImage: ZRoundedImageView
    val topSubtitle: ZTextView
    val topSubtitle2: ZTextView
    val topTag: ZTag
    val topTagContainer: LinearLayout
    val topTitle: ZTextView
    val imageContainer: FrameLayout
    val button1: ZButton
    val button2: ZButton
    val button: ZButton
    val tagImageTop:ZTag
    val topContainerCenterImage: ZRoundedImageView
    val buttonSeparator: ZSeparator
    val topContainerBottomSeparator: ZSeparator
    val bgImage: ZRoundedImageView
    val bottomContainer: LinearLayout

    /**
     * Last data passed to setData; it stays null until the first non-null bind and is never
     * cleared by a null bind.
     */
    var currentData: V2ImageTextSnippetDataType40? = null

    init {
        View.inflate(context, R.layout.layout_image_text_v2_type_40, this)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)
        bottomTitle = findViewById(R.id.bottom_title)
        imageView = findViewById(R.id.image_view)
        overlayImage = findViewById(R.id.overlayImage)
        overlayTitle = findViewById(R.id.overlayTitle)
        stackedImageView = findViewById(R.id.stackedImageView)
        topContainerBottomSeparator = findViewById(R.id.topContainerBottomSeparator)
        topStartImage = findViewById(R.id.top_start_image)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        topTag = findViewById(R.id.top_tag)
        topTagContainer = findViewById(R.id.top_tag_container)
        topTitle = findViewById(R.id.top_title)
        imageContainer = findViewById(R.id.image_container)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        button = findViewById(R.id.button)
        tagImageTop = findViewById(R.id.tag_image_top)
        buttonSeparator = findViewById(R.id.button_separator)
        topContainerCenterImage = findViewById(R.id.top_container_center_image)
        bgImage = findViewById(R.id.v2_40_bg_image)
        bottomContainer = findViewById(R.id.bottomContainer)

        // The white card colour is a base only; setData replaces the background with a gradient or
        // a rounded colour drawable.
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setCardElevation(R.dimen.sushi_spacing_micro)
        // Turning off clipping lets children, and any shadow from the elevation, draw past the
        // card's bounds and padding.
        clipChildren = false
        clipToPadding = false
        radius = resources.getDimension(R.dimen.sushi_spacing_extra)

        // The whole card is clickable, separately from the three buttons wired below.
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 7))

        button1.setOnClickListener(SnippetClickListener(this, 4))

        // The button data is read through a lambda, so a click uses whatever currentData holds at
        // that moment rather than at setup.
        ViewUtils2.setButtonClickListener(
            button,
            { currentData?.bottomContainerData?.buttonData },
            ImageTextType20ClickListener(this, 22)
        )
        // button1 and button2 get plain listeners, while `button` goes through ViewUtils2 with a
        // lambda over the live data.
        button2.setOnClickListener(ImageTextType21ClickListener(this, 21))

        // Sets the gap between bottomTitle's text and any compound drawable it shows.
        bottomTitle.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    /**
     * Builds a ZTagData for the image tag, then sets its text size from the resulting tag type and
     * a mini padding.
     */
    private fun setupTagData(tagData: TagData) {
        val textSizeData = tagData.tagText
        // Without size data on the tag text, the default font size is used.
        val fontData = textSizeData?.font ?: FontData()
        val tagData2 = ZTagData.create(tagData, ViewUtils2.getTextViewType(fontData))
        tagImageTop.setZTagDataWithVisibility(tagData2)
        // A null tagData2 falls back to type 0 for the size lookup.
        tagImageTop.textSize = ZTextView.textSizeFor(tagData2?.type ?: 0)
        tagImageTop.setTagPadding(AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), null)
    }

    /**
     * Applies the style and colour of a separator config to the given separator view; the view is
     * passed in so both separators share this code.
     */
    fun applySeparatorConfig(separator: SnippetConfigSeparator, separator1: ZSeparator) {
        // 4 is the dashed separator style, 0 the plain line
        when (separator.type?.type) {
            "dashed" -> separator1.setSeparatorType(4)
            "line" -> separator1.setSeparatorType(0)
        }
        // The colour falls back to grey 200 when the config colour cannot be resolved.
        separator1.setSeparatorColor(
            ViewUtils2.getColorInt(context, separator.color) ?: context.resources.getColor(R.color.sushi_grey_200)
        )
    }

    /**
     * Takes a dimension resource, not a pixel value, and converts it to pixels for elevation.
     */
    fun setCardElevation(@DimenRes dpRes: Int) {
        elevation = getDimenPx(dpRes, context).toFloat()
    }

    override fun setData(data: V2ImageTextSnippetDataType40?) {
        // A null bind returns at once, so the view keeps showing the previous data and currentData
        // is unchanged.
        if (data == null) return

        // card styles
        setImageData(bgImage, data.bgImage, null)
        if (data.bgGradient != null) {
            // These stroke and radius values are written onto the data's own gradient object, so
            // they stay on it after this bind.
            data.bgGradient.strokeColor = ColorResolver.create(data.gradientBorderColor)
            data.bgGradient.strokeWidth = getDimenPx(R.dimen.sushi_spacing_pico, context)
            data.bgGradient.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            ViewUtils2.setGradientBackground(
                this,
                data.bgGradient,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            )
        } else {
            // Without a gradient, the card gets a rounded background of bgColor, or white if
            // bgColor is absent or unresolved.
            val bgColor = ViewUtils2.getColorInt(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            ViewUtils2.setRoundedBackground(resources.getDimension(R.dimen.sushi_spacing_extra), bgColor, this)
        }

        // card border
        if (data.border != null) {
            // Border width and radius come in dp and are converted to pixels; a missing value
            // falls back to the dimen_0 resource.
            val strokeWidth = data.border?.width?.let { dpToPx(it) }
                ?: getDimenPx(R.dimen.dimen_0, context)
            val cornerRadius = data.border?.radius?.let { dpToPx(it) }
                ?: getDimenPx(R.dimen.dimen_0, context)
            // Only the first entry of the border colour list is used; an empty or missing list
            // falls back to white.
            val borderColor =
                ViewUtils2.getColorInt(context, data.border?.colors?.let { getSafely(0, it) })
                    ?: ContextCompat.getColor(context, R.color.sushi_white)

            // The fill passed here is always white, whatever bgColor the data carries.
            setRoundedBackground(
                ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius.toFloat(),
                borderColor,
                strokeWidth
            )
        } else {
            {
                ViewUtils2.setRoundedBackground(
                    resources.getDimension(R.dimen.sushi_spacing_extra),
                    ViewUtils2.getColorInt(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    this
                )
            }
        }

        // currentData is stored here, so the click handlers set in init see this data from now on.
        currentData = data
        // The overlay image is shown only when its URL is non-blank; a null or blank URL hides it.
        val overlayImageUrl = data.overlayContainerData?.imageData?.url
        if (!overlayImageUrl.isNullOrBlank()) {
            overlayImage.loadImage(data.overlayContainerData?.imageData)
            overlayImage.isVisible = true
        } else {
            overlayImage.isVisible = false
        }

        // top container
        setImageData(topStartImage, data.topContainerData?.startImageData, null)
        // The centre image is sized from its own data, with size_100 as the width and height
        // fallback.
        topContainerCenterImage.apply {
            setImageData(this, data.topContainerData?.centerImageData, null)
            sizeImageView(this, data.topContainerData?.centerImageData, R.dimen.size_100, R.dimen.size_100)
        }
        topTitle.bindTextData(
            TextDataFactory.create(37, data.topContainerData?.titleData, maxLines = 1)
        )
        topSubtitle.bindTextData(
            TextDataFactory.create(
                13,
                data.topContainerData?.subtitleData,
                colorResId = R.color.sushi_grey_600,
                maxLines = 2
            )
        )
        topSubtitle2.bindTextData(
            TextDataFactory.create(
                23,
                data.topContainerData?.subtitle2Data,
                colorResId = R.color.sushi_orange_400,
                maxLines = 1
            )
        )
        // The tag container is shown only when tagData is present; the tag can wrap to three
        // lines.
        topTagContainer.apply {
            data.topContainerData?.tagData?.let {
                isVisible = true
                ZTag.setTagData(topTag, it, maxLines = 3)
                topTag.setPadding(
                    horizontalPadding, topTag.paddingTop,
                    horizontalPadding, topTag.paddingBottom
                )
            } ?: {
                isVisible = false
            }.invoke()
        }

        // A bottom title with null or empty text is not bound; the lambda after the elvis then
        // chooses how it is hidden.
        data.bottomContainerData?.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let {
            bottomTitle.bindTextData(TextDataFactory.create(13, it, colorResId = R.color.sushi_grey_600))
        } ?: {
            // INVISIBLE keeps the title's space only when preserveSpace is set and no button data
            // exists; otherwise the title is GONE and frees its space.
            if (data.preserveSpace && data.bottomContainerData?.buttonData == null) {
                bottomTitle.visibility = View.INVISIBLE
            } else {
                bottomTitle.visibility = View.GONE
            }
        }.invoke()
        bottomSubtitle.bindTextData(TextDataFactory.create(23, data.bottomContainerData?.subtitleData))
        bottomSubtitle2.bindTextData(
            TextDataFactory.create(11, data.bottomContainerData?.subtitle2Data, colorResId = R.color.sushi_grey_900)
        )

        // top overlay container

        with(overlayTitle) {
            // For example, alignment "center" gives centre gravity with femto padding on all
            // sides, while "bottom" or null gives bottom gravity with base padding below.
            if (data.overlayContainerData?.titleContainer?.alignment == overlayGravity) {
                (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                ViewUtils2.setPaddings(
                    this,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
                ViewUtils2.setPaddings(
                    this,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base
                )
            }
            bindTextData(
                TextDataFactory.create(
                    21,
                    data.overlayContainerData?.titleContainer?.titleData,
                    colorResId = R.color.sushi_white
                )
            )
            // An unresolved title container colour falls back to defaultBackgroundColor.
            setBackgroundColor(
                ViewUtils2.getColorInt(context, data.overlayContainerData?.titleContainer?.bgColor) ?: defaultBackgroundColor
            )
        }

        // top container bottom separator
        data.topContainerData?.separator?.let {
            // A separator config shows the line and styles it; with no config, preserveSpace
            // decides between INVISIBLE and GONE.
            topContainerBottomSeparator.isVisible = true
            applySeparatorConfig(it,topContainerBottomSeparator)
        } ?: {
            topContainerBottomSeparator.visibility = if (data.preserveSpace) View.INVISIBLE else View.GONE
        }.invoke()

        // Sets a mini top margin on the card itself on every bind.
        ViewUtils2.setMargins(this, 0, getDimenPx(R.dimen.sushi_spacing_mini, context), 0, 0)

        // Exactly one top image with a non-empty URL takes the single-image path; any other list,
        // or one image without a URL, falls through to the stacked view.
        val topImages = data.topContainerData?.images
        when {
            topImages != null && topImages.size == 1 &&
                !getSafely(0, topImages)?.url.isNullOrEmpty() -> {
                stackedImageView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // Missing width or height falls back to size_40; values in the data are in dp and
                // converted to pixels.
                val imageWidth = getSafely(0, topImages)?.width?.let { dpToPx(it) }
                    ?: getDimenPx(R.dimen.size_40, context)
                val imageHeight = getSafely(0, topImages)?.height?.let { dpToPx(it) }
                    ?: getDimenPx(R.dimen.size_40, context)
                // The container height is the image height for a circle and the image width
                // otherwise, e.g. width 60 and height 40 give 60 for a square or rectangle and 40
                // for a circle.
                val viewHeight = if (getSafely(0, topImages)?.shape == ImageShape.CIRCLE) {
                    imageHeight
                } else {
                    imageWidth
                }
                imageContainer.apply {
                    layoutParams.height = viewHeight
                    visibility = View.VISIBLE
                }
                // Image loading is queued on the view's message queue with the computed sizes
                // instead of running inside setData.
                post(ImageLoadTask(this, data, imageWidth, imageHeight))
            }

            else -> {
                imageView.visibility = View.GONE
                imageContainer.visibility = View.GONE
                // The stacked view gets the whole top container data and is shown only if the
                // images list is non-null.
                data.topContainerData?.images?.let {
                    stackedImageView.visibility = View.VISIBLE
                    stackedImageView.setData(data.topContainerData)
                } ?: run {
                    stackedImageView.visibility = View.GONE
                }
            }
        }

        ZButton.setButtonData(button, data.bottomContainerData?.buttonData)

        // Without imageTagData the tag over the image is hidden; setupTagData handles the visible
        // case.
        data.topContainerData?.imageTagData?.let {
            setupTagData(it)
        } ?: run {
            tagImageTop.visibility = View.GONE
        }

        ZButton.setButtonData(button1, data.bottomContainerData?.button1Data)

        ZButton.setButtonData(button2, data.bottomContainerData?.button2Data)

        // The button separator is hidden when the bottom container is missing or has no separator
        // config.
        buttonSeparator.apply {
            data.bottomContainerData?.let {
                it.separator?.let {
                    buttonSeparator.isVisible = true
                    applySeparatorConfig(it, buttonSeparator)
                } ?: {
                    buttonSeparator.isVisible = false
                } .invoke()
            } ?: {
                buttonSeparator.isVisible = false
            }.invoke()
        }

        // with a fixed card height, half of the spare height goes above the bottom container and the separator
        if (data.cardHeight > 0) {
            // The bottom container is measured up to screen width with unbounded height, so
            // measuredHeight is its natural height, not its laid-out one.
            bottomContainer.apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(getScreenWidth(context), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // For example, cardHeight 300 and measured height 200 give 100 spare pixels, so
                // each of the two top margins becomes 50.
                val spaceReq = data.cardHeight.toInt() - measuredHeight
                bottomContainer.updateMargins(top = spaceReq / 2)
                topContainerBottomSeparator.updateMargins(top = spaceReq / 2)
            }
        } else {
            // Without a fixed height both margins are reset to zero, so values from an earlier
            // bind don't stay on a recycled view.
            bottomContainer.updateMargins(top = 0)
            topContainerBottomSeparator.updateMargins(top = 0)
        }

    }

    /**
     * Glide target that sizes snippet.imageView for the loaded drawable; height is the target
     * image height and circleSize is the side used for a circle.
     */
    class ImageLoadTarget(
        val data: V2ImageTextSnippetDataType40,
        val snippet: ZV2ImageTextSnippetType40,
        val height: Int,
        val activity: Activity,
        val circleSize: Int,
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Shape is read from the first top image in the data, not from the drawable.
            if (getSafely(0, data.topContainerData?.images)?.shape == ImageShape.CIRCLE) {
                snippet.imageView.apply {
                    // The corner radius is half the snippet card's height; the view's width and
                    // height are both set to circleSize.
                    setCornerRadius(snippet.height.toFloat() / 2)
                    layoutParams.apply {
                        height = circleSize
                        width = circleSize
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } else {
                snippet.imageView.apply {
                    setCornerRadius(0f)
                    // Width over height of the loaded drawable, e.g. 400 by 200 gives 2.
                    val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                    // Available width is the snippet's current width less the alone spacing.
                    var viewWidth = snippet.width -
                            getDimenPx(R.dimen.sushi_spacing_alone, activity)
                    // Width the image would need at the target height with its own aspect ratio.
                    val widthFixedWithImgRatio = (this@ImageLoadTarget.height * aspectRatio)
                    layoutParams.apply {
                        // For example, with a viewWidth of 250, height 100 and ratio 2, the needed
                        // width of 200 fits, so the image is 200 by 100. With ratio 4, the needed
                        // width of 400 does not fit, so the width stays 250 and the height becomes
                        // 62.
                        if (widthFixedWithImgRatio > viewWidth) {
                            var areaSpare = (viewWidth.toFloat() / aspectRatio)
                            // Each pass removes one ninth of viewWidth until the height at that
                            // width no longer exceeds the target height.
                            while (areaSpare > this@ImageLoadTarget.height) {
                                viewWidth -= (viewWidth / 9)
                                areaSpare = (viewWidth / aspectRatio)
                            }

                            width = viewWidth
                            height = areaSpare.toInt()
                        } else {
                            width = widthFixedWithImgRatio.toInt()
                            height = this@ImageLoadTarget.height
                        }
                    }
                    // FIT_XY stretches the drawable into the computed box, which keeps its
                    // proportions because the box was built from its aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }

            snippet.imageView.setImageDrawable(resource)
            // The image effect of the first top image is applied after the drawable is set.
            ViewUtils2.applyImageEffect(snippet.imageView, getSafely(0, data.topContainerData?.images)?.imageEffect)
        }

        /**
         * Clearing and failure do nothing here, so imageView is not changed by this target in
         * those cases.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {}
    }
}
