/*
 * Binds a V2ImageTextSnippetDataType19 into a card made of an image container, an optional Lottie
 * animation, an overlay grid of small images, a title with an optional suffix image, two
 * subtitles, and either a bottom image or a bottom tag. BaseSnippetView inflates getLayoutId and
 * calls initViews, which fills the lateinit view fields and wires clicks that forward the current
 * snippetData to interaction; setData must therefore come after initViews. setData runs
 * setOverlayData before it replaces snippetData, because the overlay diff reads the previous data.
 * It then styles the image container, text and tag. Work that needs measured sizes, such as the
 * bottom image offset and the DeferredActionRunnable, is posted so it runs after layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.image.RoundedImageConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.rv.BaseSnippetView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DeferredActionRunnable
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType19Listener? = null
) : BaseSnippetView(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType19> {
    /**
     * Last bound data. Click listeners read it when a click happens, so they always report the
     * most recent binding. setOverlayData compares against it before setData overwrites it.
     */
    var snippetData: V2ImageTextSnippetDataType19? = null
    lateinit var bottomImage: ZRoundedImageView
    lateinit var bottomTag: ZFontExtraMarginTagView
    lateinit var image: ZRoundedImageView
    lateinit var imageContainer: ConstraintLayout
    lateinit var lottieView: ZLottieAnimationView
    lateinit var subtitle: StaticTextView
    lateinit var subtitle2: StaticTextView
    /**
     * The three *Dummy views get the same text as the visible ones plus a minimum line count and
     * are then made INVISIBLE, so they hold space without showing anything; they become GONE when
     * there is no text and no min-line count.
     */
    lateinit var subtitle2Dummy: StaticTextView
    lateinit var subtitleDummy: StaticTextView
    lateinit var title: StaticTextView
    lateinit var titleDummy: StaticTextView
    lateinit var overlayContainer: FrameLayout
    lateinit var titleSuffixImage: ZRoundedImageView

    /**
     * Rebuilds the overlay only when the image URLs changed. By count: null or 0 hides it, 1 shows
     * a single image, 2 a row, 3 one centred image over two, and 4 or more a 2x2 grid. For
     * example, 6 images take the else branch, which shows only indices 0 to 3.
     */
    private fun setOverlayData(newData: V2ImageTextSnippetDataType19){
        val oldImagesUrls = snippetData?.overlayContainerData?.images
        val newImagesUrls = newData.overlayContainerData?.images
        // The reuse check needs both lists non-null and of equal size. Old [a,b] with new [a,c]
        // differs at index 1, so the container is rebuilt. If both lists are null, the code falls
        // through and hides the container.
        if(oldImagesUrls != null && newImagesUrls != null && oldImagesUrls.size == newImagesUrls.size) {
            var reuseContainer = true
            oldImagesUrls.forEachIndexed { index: Int, item: ImageData2 ->
                val i = index
                // The sizes are equal, so every index is in range for newImagesUrls.
                // return@forEachIndexed only ends the current iteration; the flag stays false once
                // it has been cleared.
                if(item.url != ListUtils2.getOrNull(i, newImagesUrls)?.url) {
                    reuseContainer = false
                    return@forEachIndexed
                }
            }
            // Same URLs in the same order, so the existing child views and their loaded images are
            // kept.
            if (reuseContainer) return
        }

        // Clears the old children first; without this, each rebind would stack new images on top
        // of the previous ones.
        overlayContainer.removeAllViews()

        val imagesNumber = newData.overlayContainerData?.images?.count()

        when {
            imagesNumber == null || imagesNumber == 0 -> {
                overlayContainer.visibility = GONE
            }
            imagesNumber == 1 -> {
                overlayContainer.visibility = VISIBLE
                val container = createOverlayImage(ListUtils2.getOrNull(0, newData.overlayContainerData?.images))
                overlayContainer.addView(container)
            }
            imagesNumber == 2 -> {
                overlayContainer.visibility = VISIBLE
                val container = LinearLayout(context)
                container.orientation = LinearLayout.HORIZONTAL

                val firstImage = createOverlayImage(ListUtils2.getOrNull(0, newData.overlayContainerData?.images))
                // A nano end margin on the first image makes the gap between the two side-by-side
                // images.
                firstImage?.setMarginsRes(end = R.dimen.sushi_spacing_nano)
                val secondImage = createOverlayImage(ListUtils2.getOrNull(1, newData.overlayContainerData?.images))

                container.addView(firstImage)
                container.addView(secondImage)
                overlayContainer.addView(container)
            }
            imagesNumber == 3 -> {
                overlayContainer.visibility = VISIBLE
                val topRow = LinearLayout(context)
                // MATCH_PARENT width with CENTER gravity centres each row's images. In the
                // three-image layout this puts the single top image above the middle of the pair
                // below it.
                topRow.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                topRow.orientation = LinearLayout.HORIZONTAL
                topRow.gravity = Gravity.CENTER

                val bottomRow = LinearLayout(context)
                bottomRow.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                bottomRow.orientation = LinearLayout.HORIZONTAL
                bottomRow.gravity = Gravity.CENTER

                val firstImage = createOverlayImage(ListUtils2.getOrNull(0, newData.overlayContainerData?.images))
                firstImage?.let {
                    topRow.addView(firstImage)
                }
                val secondImage = createOverlayImage(ListUtils2.getOrNull(1, newData.overlayContainerData?.images))
                secondImage?.let {
                    it?.setMarginsRes(end = R.dimen.sushi_spacing_nano)
                    bottomRow.addView(it)
                }
                val thirdImage = createOverlayImage(ListUtils2.getOrNull(2, newData.overlayContainerData?.images))
                thirdImage?.let {
                    bottomRow.addView(thirdImage)
                }

                val container = LinearLayout(context)
                container.orientation = LinearLayout.VERTICAL
                container.addView(topRow)
                // A nano top margin on the second row makes the vertical gap that matches the
                // horizontal nano gap between images.
                bottomRow.setMarginsRes(top = R.dimen.sushi_spacing_nano)
                container.addView(bottomRow)
                overlayContainer.addView(container)
            }
            else -> {
                overlayContainer.visibility = VISIBLE
                val topRow = LinearLayout(context)
                topRow.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                topRow.orientation = LinearLayout.HORIZONTAL
                topRow.gravity = Gravity.CENTER

                val bottomRow = LinearLayout(context)
                bottomRow.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                bottomRow.orientation = LinearLayout.HORIZONTAL
                bottomRow.gravity = Gravity.CENTER


                val firstImage = createOverlayImage(ListUtils2.getOrNull(0, newData.overlayContainerData?.images))
                firstImage?.let {
                    it?.setMarginsRes(end = R.dimen.sushi_spacing_nano)
                    topRow.addView(it)
                }
                val secondImage = createOverlayImage(ListUtils2.getOrNull(1, newData.overlayContainerData?.images))
                secondImage?.let {
                    topRow.addView(it)
                }
                val thirdImage = createOverlayImage(ListUtils2.getOrNull(2, newData.overlayContainerData?.images))
                thirdImage?.let {
                    it?.setMarginsRes(end = R.dimen.sushi_spacing_nano)
                    bottomRow.addView(it)
                }
                val fourthImage = createOverlayImage(ListUtils2.getOrNull(3, newData.overlayContainerData?.images))
                fourthImage?.let {
                    bottomRow.addView(fourthImage)
                }

                val container = LinearLayout(context)
                container.orientation = LinearLayout.VERTICAL
                container.addView(topRow)
                bottomRow.setMarginsRes(top = R.dimen.sushi_spacing_nano)
                container.addView(bottomRow)
                overlayContainer.addView(container)
            }
        }
    }

    // Getters: BaseSnippetView's init calls initViews, which reads these, before this class's fields are set.
    private val microSpacing get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * Computed eagerly at construction. It is read only in setData, not in initViews.
     */
    private val femtoSpacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val bottomHorizontalOffset = resources.getDimensionPixelOffset(R.dimen.dimen_0)

    companion object {
        // Used as the fallback pixel size when a computed width or height is null, and as the
        // default tag type for bottomTag.
        const val ZERO = 0

        // Moves the bottom image so that it overlaps the lower edge of the image container by half its height
        @JvmStatic
        fun adjustBottomImageOffset(holder: V2ImageTextSnippetView) {
            val height = holder.bottomImage.height
            // Example: a container 200px tall and a bottom image 40px tall give a top margin of
            // 180, so the image spans 180 to 220 and is centred on the container's bottom edge.
            // Both heights must already be measured, which is why setData calls this from post.
            val top = (holder.imageContainer.height - height / 2)
            val marginLayoutParams = holder.bottomImage.layoutParams
            val typeCheckedLayoutParams =
                if (marginLayoutParams is ViewGroup.MarginLayoutParams) marginLayoutParams else null
            typeCheckedLayoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).setMargins(
                    it.marginStart,
                    top,
                    it.marginEnd,
                    it.bottomMargin
                )
                holder.bottomImage.layoutParams = it
            }
        }

        // Height in px: a non-null imageData2.height goes through
        // RemoteConfigCallbacks.getSafeInteger with no dp conversion. Otherwise the width is
        // converted from dp to px and divided by aspectRatio (default 1). If neither is set, the
        // result is null. Example: width 100dp at density 2 gives 200px; with aspectRatio 2 that
        // yields 100.
        fun computeImageHeight(imageData2: ImageData2?): Int? {
            imageData2?.height?.let { height ->
                return RemoteConfigCallbacks.getSafeInteger(height)
            } ?: run {
                imageData2?.width?.let { width ->
                    val widthValue = ViewUtils2.dpToPx(width).toFloat()
                    return (widthValue / (imageData2?.aspectRatio ?: 1f)).toInt()
                } ?: run {
                    return null
                }
            }
        }
    }

    /**
     * The bottom image's aspect ratio, passed to both setImageAspectRatio and
     * applyRoundedImageConfig in setData.
     */
    private val bottomImageAspectRatio = 2.5f

    private val imageAspectRatio get() = 1.0f

    /**
     * Returns null for null data, so callers skip that slot. Each overlay image is size_36 tall
     * with wrap-content width, shows a grey 100 placeholder while loading, and uses CENTER_CROP
     * unless imageData2.scaleType says otherwise.
     */
    fun createOverlayImage(imageData2: ImageData2?): ZRoundedImageView? {
        if(imageData2 == null) return null
        val image = ZRoundedImageView(context)
        val size = image.resources.getDimensionPixelSize(R.dimen.size_36)
        image.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, size)
        ViewUtils2.loadImageWithPlaceholder(image, imageData2, imageAspectRatio, ColorData("grey", "100"))
        ViewUtils2.setImageScaleType(image, imageData2.scaleType, ImageView.ScaleType.CENTER_CROP)
        ViewUtils2.setImageAspectRatio(image, imageData2, imageAspectRatio, R.dimen.size_36)
        return image
    }
    override fun getLayoutId(): Int = R.layout.layout_v2_image_text_snippet_type_19


    /**
     * runBlocking blocks the calling thread until the block finishes, so every lateinit field is
     * assigned before the listeners and image setup below use them.
     */
    override fun initViews(v: View) {
        runBlocking(Dispatchers.IO) {
            bottomImage = findViewById(R.id.bottomImage)
            bottomTag = findViewById(R.id.bottomTag)
            image = findViewById(R.id.image)
            imageContainer = findViewById(R.id.imageContainer)
            lottieView = findViewById(R.id.lottie_view)
            subtitle = findViewById(R.id.subtitle)
            subtitle2 = findViewById(R.id.subtitle2)
            subtitle2Dummy = findViewById(R.id.subtitle2Dummy)
            subtitleDummy = findViewById(R.id.subtitleDummy)
            title = findViewById(R.id.title)
            titleDummy = findViewById(R.id.titleDummy)
            overlayContainer = findViewById(R.id.type_19_overlay_container)
            titleSuffixImage = findViewById(R.id.title_suffix_image)
        }
        // Lets children draw outside this view's bounds instead of being clipped at its padding
        // and edges.
        setClipToPadding(false)
        setClipChildren(false)
        setOnClickListener { interaction?.onZV2ImageTextSnippetType19Clicked(snippetData) }
        image.setOnClickListener { interaction?.onZV2ImageTextSnippetType19ImageClicked(snippetData?.imageData?.clickAction) }
        overlayContainer.setOnClickListener { interaction?.onOverlayComponentClicked(
            snippetData?.overlayContainerData
        ) }
        // These are starting values. setData overrides the scale type, padding and corner radius
        // on every bind.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER)
        image.setAspectRatio(imageAspectRatio)
        image.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)

    }

    /**
     * The loading placeholder is a size_100 square with a grey 100 fill, size_35 corner radius and
     * a transparent pico-wide stroke. It carries the ghost_view id.
     */
    override fun getShimmerView(): View? {
        val ghostView = View(context)
        ghostView.layoutParams = FrameLayout.LayoutParams(
            ghostView.context.resources.getDimensionPixelOffset(R.dimen.size_100),
            ghostView.context.resources.getDimensionPixelOffset(R.dimen.size_100)
        )
        ghostView.id = R.id.ghost_view
        ViewUtils2.setRoundedBackground(
            ghostView,
            ghostView.context.resources.getColor(R.color.sushi_grey_100),
            ghostView.context.resources.getDimensionPixelOffset(R.dimen.size_35).toFloat(),
            ContextCompat.getColor(ghostView.context, R.color.color_transparent),
            ghostView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        return ghostView
    }


    /**
     * Reads snippetData, so it must be called after setData has assigned it. A null repeatCount
     * falls back to -1, which Lottie treats as repeating forever.
     */
    fun loadLottieAnimation() {
        val animData = snippetData?.imageData?.animationData
        if (animData != null) {
            lottieView.visibility = VISIBLE
            lottieView.setAnimationFromUrl(animData.url)
            lottieView.setRepeatCount(animData.repeatCount ?: -1)
            lottieView.playAnimation()
        } else {
            lottieView.visibility = GONE
        }
    }

    /**
     * A null newData clears snippetData and returns early, leaving every view, including the
     * overlay, as it was. Otherwise the image container is styled in one of two ways: a coloured
     * full-width box when bgColorHex is set, or a box sized from imageData.
     */
    override fun setData(newData: V2ImageTextSnippetDataType19?) {
        newData?.let { setOverlayData(it) }
        snippetData = newData
        newData ?: return
        ViewUtils2.loadImageWithPlaceholder(image, snippetData?.imageData, imageAspectRatio, ColorData("grey", "100"))
        // Coloured-background mode: the container is stretched to full width, the image fits
        // inside it with pico padding, and the background colour comes from bgColorHex.
        if (!snippetData?.imageData?.bgColorHex.isNullOrEmpty()) {

            // The params are changed in place only when the width is not already MATCH_PARENT; the
            // height is forced to WRAP_CONTENT only in that case too.
            if (imageContainer.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                val containerLayoutParams = imageContainer.layoutParams
                containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            }
            image.setScaleType(ImageView.ScaleType.FIT_CENTER)

            // Parses bgColorHex, passing sushi_white as the default argument.
            val color = ViewUtils2.parseColorString(ContextCompat.getColor(context, R.color.sushi_white),snippetData?.imageData?.bgColorHex)
            ViewUtils2.setPaddingDimens(image, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico)
            // A null removeBorder counts as "keep border": a grey 200 stroke of pico width with a
            // dimen_10 radius is drawn.
            if (snippetData?.removeBorder != true){
                ViewUtils2.setRoundedBackground(
                    imageContainer,
                    color,
                    ViewUtils2.getDimenPx(R.dimen.dimen_10, image.context).toFloat(),
                    ContextCompat.getColor(image.context, R.color.sushi_grey_200),
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, image.context)
                )

            }else{
                imageContainer.background = null
            }

            image.setCornerRadius(
                ViewUtils2.getDimenPx(R.dimen.dimen_0, image.context).toFloat())

            imageContainer.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)
        } else {

            ViewUtils2.setImageScaleType(image, snippetData?.imageData?.scaleType, ImageView.ScaleType.FIT_XY)

            // This default width applies only when the image data doesn't give enough size
            // information. visibleCards overrides the items_per_screen dimension.
            val imageDefaultSize = ViewUtils2.getItemWidth(context, 2,
                snippetData?.visibleCards ?: ViewUtils2.getDimensionFloat(R.dimen.items_per_screen_image_text_v2_type_19, context)
            )

            // Both width and height set: compute. Exactly one set: compute only if aspectRatio is
            // present. Neither: don't. For example, width 120 with aspectRatio 1.5 computes, while
            // width 120 with no ratio falls back to MATCH_PARENT.
            val shouldComputeSize = if (snippetData?.imageData?.width != null && snippetData?.imageData?.height != null) {
                true
            } else if (snippetData?.imageData?.width != null || snippetData?.imageData?.height != null) {
                snippetData?.imageData?.aspectRatio != null
            } else {
                false
            }

            var imageViewWidth = imageDefaultSize

            if (shouldComputeSize) {

                // The border width is doubled because the border sits on both sides of the image.
                val borderWidth = snippetData?.imageData?.border?.width?.let {
                    ViewUtils2.dpToPx(it) * 2
                } ?: 0

                val imageData = snippetData?.imageData
                // A given width passes through getSafeInteger with no dp conversion. Otherwise the
                // height is converted from dp to px and multiplied by aspectRatio. Example: height
                // 50dp at density 2 with ratio 1.5 gives 150px. The ratio is width over height
                // here and in computeImageHeight.
                val computedWidth: Int? = run {
                    imageData?.width?.let { width ->
                        return@run RemoteConfigCallbacks.getSafeInteger(width)
                    }
                    imageData?.height?.let { height ->
                        return@run (ViewUtils2.dpToPx(height).toFloat() * (imageData?.aspectRatio ?: 1f)).toInt()
                    }
                    null
                }
                // Adds the border to the computed width. If the width could not be derived, it
                // becomes ZERO.
                imageViewWidth = computedWidth?.let { it + borderWidth } ?: ZERO

                val imageViewHeight = computeImageHeight(snippetData?.imageData)?.let {
                    it + borderWidth
                } ?: ZERO

                val containerLayoutParams = imageContainer.layoutParams
                containerLayoutParams.height = imageViewHeight
                containerLayoutParams.width = imageViewWidth
            } else {
                // When no size is computed, imageViewWidth stays at imageDefaultSize, which is
                // still used for the circle radius below.
                if (imageContainer.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                    val containerLayoutParams = imageContainer.layoutParams
                    containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // imageWidth is the inner width after the border padding and sets the image's own
            // circle radius. Example: imageViewWidth 200 and a 2dp border at density 2 give
            // borderSpacing 4, imageWidth 192 and radius 96. With removeBorder true, it equals
            // imageViewWidth.
            var imageWidth = imageViewWidth
            if(snippetData?.removeBorder == true) {
                imageContainer.setPadding(femtoSpacing,femtoSpacing,femtoSpacing,femtoSpacing)
            } else {
                val borderSpacing =snippetData?.imageData?.border?.width?.let {
                    ViewUtils2.dpToPx(it)

                } ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico,context)
                imageWidth = imageViewWidth-(2*borderSpacing)
                imageContainer.setPadding(borderSpacing,borderSpacing,borderSpacing,borderSpacing)

            }

            if (snippetData?.removeCornerRadius == true) {
                image.setCornerRadius(ViewUtils2.getDimenPx(R.dimen.dimen_0, context).toFloat())
            } else {
                // CIRCLE uses half the inner width. Otherwise the radius is cornerRadius converted
                // from dp, falling back to dimen_10.
                image.setCornerRadius(
                    if(snippetData?.imageData?.shape == ImageShape.CIRCLE) (imageWidth / 2).toFloat()
                    else snippetData?.cornerRadius?.let(ViewUtils2::dpToPx)?. toFloat()
                        ?: ViewUtils2.getDimenPx(R.dimen.dimen_10, context).toFloat()
                )
            }

            image.setPadding(femtoSpacing,femtoSpacing,femtoSpacing,femtoSpacing)
            ViewUtils2.setPaddingDimens(image, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
            if (snippetData?.removeBorder != true){
                // The outer radius is the inner radius plus the border width, so the border curves
                // evenly around the rounded image. Example: a 12px corner radius with a 4px border
                // gives 16px. The stroke colour is the first border colour, or white; its width is
                // the border width, or pico.
                ViewUtils2.setRoundedBackground(
                    imageContainer,
                    ContextCompat.getColor(context, R.color.sushi_color_white),
                   if(snippetData?.imageData?.shape == ImageShape.CIRCLE) (imageViewWidth / 2).toFloat()
                   else (snippetData?.cornerRadius?.let(ViewUtils2::dpToPx) ?: ViewUtils2.getDimenPx(R.dimen.dimen_10, context)).toFloat() +
                            (snippetData?.imageData?.border?.width?.let {
                                ViewUtils2.dpToPx(it)
                            }?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico,context)),
                    ViewUtils2.getColorFromData(context, ListUtils2.getOrNull(0, snippetData?.imageData?.border?.colors))
                        ?: ContextCompat.getColor(context, R.color.sushi_color_white),
                    snippetData?.imageData?.border?.width?.let {
                        ViewUtils2.dpToPx(it)
                    } ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico,context)
                )
            }else{

                // Both flags must be explicitly false; a null counts as not false and clears the
                // background. In that case the background is white and rounded, with a transparent
                // zero-width stroke.
                if(snippetData?.removeElevation == false &&  snippetData?.removeCornerRadius== false) {
                    ViewUtils2.setRoundedBackground(
                        imageContainer,
                        ContextCompat.getColor(context, R.color.sushi_color_white),
                        if(snippetData?.imageData?.shape == ImageShape.CIRCLE) (imageViewWidth / 2).toFloat()
                        else (snippetData?.cornerRadius?.let(ViewUtils2::dpToPx) ?: ViewUtils2.getDimenPx(R.dimen.dimen_10, context)).toFloat(),
                        ContextCompat.getColor(image.context, R.color.color_transparent),
                        ViewUtils2.getDimenPx(R.dimen.dimen_0, context)
                    )

                }
                else{
                    imageContainer.background = null
                }
            }
        }

        loadLottieAnimation()

        // With elevation on, the container gets a margin on every side of twice the elevation in
        // px (default nano), an elevation of the given dp (default pico), and a nano translationZ.
        // With removeElevation true, the margins are zeroed and both elevation and Z drop to
        // femto.
        if(snippetData?.removeElevation != true) {
            val elevation = snippetData?.elevation?.let { ViewUtils2.dpToPx(it) * 2 }
                ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)

            ViewUtils2.setMargins(imageContainer, elevation, elevation, elevation, elevation)
            imageContainer.setElevation(
                (snippetData?.elevation?.let(ViewUtils2::dpToPx)
                    ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)).toFloat()
            )
            imageContainer.setTranslationZ(ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano,context).toFloat())
        }
        else{
            ViewUtils2.setMargins(imageContainer,0,0,0,0)
            imageContainer.setElevation(ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto,context).toFloat())
            imageContainer.setTranslationZ(ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto,context).toFloat())
        }

        StaticIconBinder.bindTextData(title, TextDataFactory.create(23, snippetData?.titleData))
        ViewUtils2.applyLayoutConfig(title, snippetData?.titlePaddingLayoutConfigData)
        val titleData = snippetData?.titleData
        // The title suffix image is loaded from titleData.suffixImage with its aspect ratio set
        // against sushi_spacing_base.
        ViewUtils2.loadImage(titleSuffixImage,titleData?.suffixImage, null)
        ViewUtils2.setImageAspectRatio(titleSuffixImage,titleData?.suffixImage, 1f, R.dimen.sushi_spacing_base)
        StaticIconBinder.bindTextData(subtitle, TextDataFactory.create(12, snippetData?.subtitleData))
        StaticIconBinder.bindTextData(subtitle2, TextDataFactory.create(12, snippetData?.subtitle2Data))

        // This local shadows the view field, so the view is reached through this.bottomImage. When
        // tagData is present, the bottom image is hidden even if it has a URL. Otherwise its
        // offset is applied in post, once the container and the image have heights.
        val bottomImage = newData.bottomImageData
        if (bottomImage?.url.isNullOrEmpty() || snippetData?.tagData!=null) {
            this.bottomImage.setVisibility(GONE)
        } else {
            ViewUtils2.setImageAspectRatio(this.bottomImage,bottomImage, bottomImageAspectRatio, R.dimen.dimen_12)
            ViewUtils2.applyRoundedImageConfig(this.bottomImage, RoundedImageConfig.from(bottomImage), bottomImageAspectRatio)
            this.bottomImage.post {
                adjustBottomImageOffset(this)
            }
        }
        val tagData = newData.tagData
        // The tag text type comes from the tag font when one is present, otherwise 23.
        val textViewTypeInt = tagData?.tagText?.font?.let(ViewUtils2::getTextViewType) ?: 23
        bottomTag.setTextViewType(textViewTypeInt)
        if (snippetData?.tagData != null) {
            bottomTag.setTagData(snippetData?.tagData,snippetData?.bottomTagMultiTagViewTagType ?:ZERO)
        } else {
            // With no tag, shouldTagInvisible keeps the tag's space by using INVISIBLE; otherwise
            // the tag is removed from layout with GONE.
            bottomTag.visibility = if (snippetData?.shouldTagInvisible == true) {
                INVISIBLE
            }else{
                GONE
            }
        }
        // Example: transparency 0.3 gives alpha 0.7. A null tag or transparency gives a fully
        // opaque tag.
        val alpha = 1-(tagData?.transparency?.toFloat() ?: 0f)
        bottomTag.setAlpha(alpha)

        // Posted to bottomTag's queue, so it runs on the UI thread after the current binding pass,
        // carrying this view and newData.
        bottomTag.post(
            DeferredActionRunnable(
                4,
                this,
                newData
            )
        )
        // Uses the same title text with the primary text colour and titleMinLines; it stays
        // INVISIBLE so its height is reserved but it is not shown.
        if (!snippetData?.titleData?.text.isNullOrEmpty() || newData.titleMinLines > 0) {
            StaticIconBinder.bindTextData(
                titleDummy,
                TextDataFactory.create(
                    23,
                    snippetData?.titleData,
                    textColorAttr = android.R.attr.textColorPrimary
                ),
                newData.titleMinLines
            )
            titleDummy.visibility = View.INVISIBLE
        } else {
            titleDummy.visibility = GONE
        }
        if (!snippetData?.subtitleData?.text.isNullOrEmpty() || newData.subtitleMinLines > 0) {
            StaticIconBinder.bindTextData(
                subtitleDummy,
                TextDataFactory.create(
                    12,
                    snippetData?.subtitleData,
                    textColorAttr = android.R.attr.textColorSecondary
                ),
                newData.subtitleMinLines
            )
            subtitleDummy.visibility = View.INVISIBLE
        } else {
            subtitleDummy.visibility = GONE
        }
        if (!newData.subtitle2Data?.text.isNullOrEmpty() || newData.subtitle2MinLines > 0) {
            StaticIconBinder.bindTextData(
                subtitle2Dummy,
                TextDataFactory.create(
                    12,
                    newData.subtitle2Data,
                    textColorAttr = android.R.attr.textColorSecondary
                ),
                newData.subtitle2MinLines
            )
            subtitle2Dummy.visibility = View.INVISIBLE
        } else {
            subtitle2Dummy.visibility = GONE
        }
        // The container is hidden only when both the animation URL and the image URL are empty.
        // Either one on its own keeps it visible.
        if (snippetData?.imageData?.animationData?.url.isNullOrEmpty() &&
            snippetData?.imageData?.url.isNullOrEmpty()
        ) {
            imageContainer.setVisibility(GONE)
        } else {
            imageContainer.setVisibility(VISIBLE)
        }
    }
}
