/*
 * Builds the pages of a ViewPager carousel from a list of typed gallery items. For each item it
 * picks a snippet view by the item's type string and binds the item's data to it. instantiateItem
 * maps the pager index onto the list, looping when infinite scroll is on. It then creates the
 * page, tags it and returns it as the page key that isViewFromObject matches and destroyItem later
 * removes. Clicks from the snippets go back to the one gallery listener, either directly or
 * through per-type listener objects that get this adapter and the item. Some branches write into
 * shared state, namely the pager container's padding and fields of the item data objects, and a
 * companion helper binds the image-and-gradient-tag side containers of the type 19 card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicatorData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.DeferredCallbackView
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.splitIntoLines
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalType9View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextType31Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.Type32View
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.Type35View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.Type37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.Type48View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.V3ImageTextSnippetType53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ImageTextSnippetType42View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData.VideoDataCopier
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.setupWithIconData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Pager adapter that builds a new page view on every instantiateItem call. Besides the items and
 * listeners, the constructor options steer layout. cornerRadiusRes and spacingRes give image
 * radius and side margins, and noPadding drops the type 19 margins. videoMode and playbackMode are
 * written into video configs. viewPager, pagerAutoScroll and delayMillis decide whether a
 * media_image_1 page loads at once or is deferred. layoutConfig is read only for type 12 padding,
 * where any non-null value switches every side to femto spacing.
 */
class CarouselGalleryPagerAdapter(
    val items: List<ZCarouselGalleryRvDataItem>,
    val listener: CarouselGalleryView.CarouselGalleryInteraction?,
    val videoListener: MediaSnippetType1VideoVM.Interaction? = null,
    val roundedCorners: Boolean? = false,
    val infiniteScroll: Boolean = false,
    val cornerRadiusRes: Int = R.dimen.sushi_corner_radius_large,
    val spacingRes: Int = R.dimen.sushi_spacing_page_side,
    val noPadding: Boolean? = false,
    val videoMode: Int? = null,
    val playbackMode: Int? = null,
    val viewPager: CurrentItemProvider? = null,
    val pagerAutoScroll: Boolean = false,
    val delayMillis: Long? = null,
    val layoutConfig: LayoutConfigData? = null
) : PagerAdapter(), IndicatorAdapter {
    /**
     * Looks up the item at the raw pager index, with no modulo applied as in instantiateItem, so
     * any index outside items gives null. The result is also null when the item's data does not
     * implement OverflowIndicatorData.
     */
    override fun getIndicatorValue(position: Int): Int? {
        val galleryItem = items.getOrNull(position)
        val data = galleryItem?.data
        val indicatorData = data as? OverflowIndicatorData
        return indicatorData?.getIndicatorValue()
    }

    /**
     * Removes the page view that instantiateItem added and returned as the page key. The as? cast
     * yields null only for an object that is not a View.
     */
    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        view: Any
    ) {
        container.removeView(view as? View)
    }

    /**
     * With infinite scroll and at least two items the pager reports a fixed 1000 pages, and
     * instantiateItem folds each index back with a modulo. For example, with 3 items page 7 shows
     * items[1]. With zero or one item, or without infinite scroll, the count is the list size, so
     * an empty list asks for no pages at all.
     */
    override fun getCount(): Int =
        if (infiniteScroll) {
            val size = items.size
            if (size >= 2) {
                1000
            } else {
                size
            }
        } else {
            items.size
        }

    /**
     * Returning -2, PagerAdapter's POSITION_NONE, tells ViewPager that no live page keeps its
     * place. notifyDataSetChanged therefore destroys and re-creates every live page instead of
     * keeping it.
     */
    override fun getItemPosition(obj: Any): Int = -2

    /**
     * Builds one page. It folds the pager index into the list and picks a builder by the item's
     * type string, and in most branches the built snippet is added to the container. Most branches
     * return a bare View when the data is not the expected class, and unknown types also get a
     * bare View. The chosen view is tagged and returned as the page key.
     */
    override fun instantiateItem(
        container: ViewGroup,
        _position: Int
    ): Any {
        // Needs items to be non-empty, otherwise the modulo divides by zero. getCount returns 0
        // for an empty list, so the pager has no page to ask for. Example: with infinite scroll, 5
        // items and _position 12, position is 2, and galleryItem and item both come from items[2].
        val position = _position % items.size
        val type = items[position].type
        val galleryItem = items[position]
        val item = items[position].data
        val view =
            when (type) {
                "timer_type_1" -> getTimerType1View(container, position)
                "type_12" -> getType12View(container, position)
                "type_13" -> {
                    // The timer_type_1 and type_12 helpers add their own view to the container.
                    // getType13View and getType16View only build theirs, so the add happens here
                    // in the branch.
                    val type13View = getType13View(container, item, galleryItem)
                    container.addView(type13View)
                    type13View
                }
                "type_16" -> {
                    val type16View = getType16View(container, item, galleryItem)
                    container.addView(type16View)
                    type16View
                }
                "type_19" -> {
                    // The type 19 card is inflated without being attached, so it can be fully
                    // bound before the addView at the end of this branch. When the cast fails, the
                    // card is still inflated and clickable but left unbound.
                    val type19Data = item as? ImageTextSnippetDataType19
                    val cardView =
                        LayoutInflater.from(container.context).inflate(
                            R.layout.layout_image_text_snippet_type_19,
                            container,
                            false
                        )
                    val titleData = type19Data?.titleData
                    val subtitleData = type19Data?.subtitleData
                    // The whole card reports a click as the gallery item, whatever parts of it are
                    // shown.
                    cardView.setOnClickListener { listener?.onCarouselGalleryItemClicked(galleryItem) }
                    val bottomTag = cardView.findViewById<ZTag>(R.id.bottomTag)
                    val imageView = cardView.findViewById<ZRoundedImageView>(R.id.image)
                    val imageContainerLayout = cardView.findViewById<ConstraintLayout>(R.id.imageContainer)
                    val imageTag = cardView.findViewById<LinearLayout>(R.id.image_tag)
                    val imageTagText = cardView.findViewById<ZTextView>(R.id.image_tag_text)
                    val leftImage = cardView.findViewById<ZRoundedImageView>(R.id.leftImage)
                    val leftContainer = cardView.findViewById<View>(R.id.left_container)
                    val lltopTextContainer = cardView.findViewById<LinearLayout>(R.id.linearLayout)
                    val ratingBarSnippet = cardView.findViewById<RatingSnippetItem>(R.id.ratingBar)
                    val rightAction = cardView.findViewById<ZButton>(R.id.rightAction)
                    val rightImage = cardView.findViewById<ZRoundedImageView>(R.id.rightImage)
                    val subtitle = cardView.findViewById<ZTextView>(R.id.subtitle1)
                    val subtitle2 = cardView.findViewById<ZTextView>(R.id.subtitle2)
                    val subtitle3 = cardView.findViewById<ZTextView>(R.id.subtitle3)
                    val viewTriangle = cardView.findViewById<View>(R.id.tag_triangle_view)
                    val title = cardView.findViewById<ZTextView>(R.id.title)
                    val rightContainer = cardView.findViewById<View>(R.id.right_container)

                    // All binding below is skipped when the data is not
                    // ImageTextSnippetDataType19, which leaves the layout's own defaults in place.
                    if (type19Data != null) {
                        if (imageView != null) {
                            // When roundedCorners is true the radius comes from dimen_0. Otherwise
                            // it comes from cornerRadiusRes, or 0 when the image's context or
                            // resources cannot be reached.
                            val cornerRadius =
                                if (roundedCorners == true) {
                                    imageView.context.resources.getDimension(R.dimen.dimen_0)
                                } else {
                                    imageView.context?.resources?.getDimension(cornerRadiusRes) ?: 0f
                                }
                            imageView.setCornerRadius(cornerRadius)
                        }
                        // noPadding set to true gives the image container zero start and end
                        // margins. Otherwise both sides take spacingRes, which defaults to the
                        // page side spacing.
                        if (noPadding == true) {
                            imageContainerLayout.setMarginsRes(start = R.dimen.dimen_0, end = R.dimen.dimen_0)
                        } else {
                            imageContainerLayout.setMarginsRes(start = spacingRes, end = spacingRes)
                        }
                        imageView.bindImage(type19Data.imageData)

                        // An image with no aspect ratio in its data falls back to 1.75.
                        val aspectRatio = type19Data.imageData?.aspectRatio ?: (1.75f)
                        imageView.setAspectRatio(aspectRatio)
                        // A bottom gradient foreground is set only when the title or the subtitle
                        // has non-empty text. A title with empty text still lets the subtitle
                        // decide, and with neither the foreground is cleared.
                        if (type19Data.titleData != null && (titleData?.text?.isNotEmpty() == true)) {
                            imageView.setForeground(imageView.context.getDrawable(R.drawable.gradient_bottom_rounded))
                        } else if (type19Data.subtitleData != null && (subtitleData?.text?.isNotEmpty() == true)) {
                            imageView.setForeground(imageView.context.getDrawable(R.drawable.gradient_bottom_rounded))
                        } else {
                            imageView.setForeground(null)
                        }
                        // The top text container is hidden only when all four text fields are
                        // null. A field that is present with empty text still makes the container
                        // visible and triggers the binds below.
                        if (type19Data.titleData == null && type19Data.subtitleData == null &&
                            type19Data.subtitle2Data == null && type19Data.subtitle3Data == null
                        ) {
                            lltopTextContainer.setVisibility(View.GONE)
                        } else {
                            lltopTextContainer.setVisibility(View.VISIBLE)

                            // Each text is bound through TextDataFactory with its own default
                            // color: black for the title, grey 800 for the subtitle and grey 300
                            // for the two lower subtitles.
                            title.bindTextData(
                                TextDataFactory.create(25, type19Data.titleData, colorId = R.color.sushi_black)
                            )
                            // The rating row shows whenever a rating list is present, even an
                            // empty one, and it gets an empty string as its first argument.
                            val ratingList = type19Data.ratingSnippetItemData
                            if (ratingList != null) {
                                ratingBarSnippet.setVisibility(View.VISIBLE)
                                ratingBarSnippet.setRatingSnippets("", ratingList)
                            } else {
                                ratingBarSnippet.setVisibility(View.GONE)
                            }
                            subtitle.bindTextData(
                                TextDataFactory.create(22, type19Data.subtitleData, colorId = R.color.sushi_grey_800)
                            )
                            subtitle2.bindTextData(
                                TextDataFactory.create(12, type19Data.subtitle2Data, colorId = R.color.sushi_grey_300)
                            )
                            subtitle3.bindTextData(
                                TextDataFactory.create(11, type19Data.subtitle3Data, colorId = R.color.sushi_grey_300)
                            )
                        }
                        // A tag counts only when its text is non-empty. When shown, the tag is
                        // moved left by the sushi_spacing_mini dimension through translationX, and
                        // the shift is reset to 0 when it is hidden.
                        val imageTagData = type19Data.tagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }
                        if (imageTagData != null) {
                            imageTag.translationX =
                                -imageTag.context.resources
                                    .getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
                            imageTag.setVisibility(View.VISIBLE)
                            if (imageTagText != null) {
                                imageTagText.text = imageTagData.tagText?.text ?: ""
                            }
                        } else {
                            imageTag.translationX = 0f
                            imageTag.setVisibility(View.GONE)
                        }
                        // A left image with a non-empty URL turns the image tag into a holder for
                        // that image. The tag stays visible, its text and triangle are hidden, and
                        // the left image is shown and bound.
                        val listImage = type19Data.leftImageData?.takeIf { !it.url.isNullOrEmpty() }
                        if (listImage != null) {
                            imageTag.setVisibility(View.VISIBLE)
                            imageTagText.setVisibility(View.GONE)
                            viewTriangle.setVisibility(View.GONE)
                            leftImage?.setVisibility(View.VISIBLE)
                            leftImage?.bindImage(type19Data.leftImageData)
                        }
                        // This runs after the tag-text step above and decides the tag's final
                        // visibility. The tag and the left image are hidden whenever there is no
                        // usable left image URL or the layout has no leftImage view.
                        if (listImage == null || leftImage == null) {
                            imageTag.setVisibility(View.GONE)
                            leftImage?.setVisibility(View.GONE)
                        }
                        // The right image is shown and bound only for a non-empty URL, and is gone
                        // otherwise.
                        val rightImageData = type19Data.rightImageData?.takeIf { !it.url.isNullOrEmpty() }
                        if (rightImageData != null) {
                            rightImage.setVisibility(View.VISIBLE)
                            rightImage.bindImage(type19Data.rightImageData)
                        } else {
                            rightImage.setVisibility(View.GONE)
                        }
                        // A bottom tag with non-empty text gets its background color at alpha 165
                        // out of 255, about 65 percent opaque, with white as the fallback color.
                        // Its text color falls back to black. The tint applies only when the tag's
                        // background is a GradientDrawable, and otherwise the background is left
                        // as the tag set it.
                        val leftTag = type19Data.bottomTagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }
                        if (leftTag != null) {
                            bottomTag.setVisibility(View.VISIBLE)
                            val backgroundColorFrom =
                                ViewUtils2.getColorInt(bottomTag.context, leftTag.tagColorData)
                                    ?: ContextCompat.getColor(bottomTag.context, R.color.sushi_white)
                            val backgroundColorFromWithOpacity = ColorUtils.setAlphaComponent(backgroundColorFrom, 165)
                            val textColor =
                                ViewUtils2.getColorInt(bottomTag.context, leftTag.tagText?.color)
                                    ?: ContextCompat.getColor(bottomTag.context, R.color.sushi_black)
                            bottomTag.setZTagDataWithVisibility(ZTagData.create(leftTag))
                            (bottomTag.background as? GradientDrawable)?.setColor(backgroundColorFromWithOpacity)
                            bottomTag.setTextColor(textColor)
                        } else {
                            bottomTag.setVisibility(View.GONE)
                        }
                        // The toggle button gets the listener only when it is a
                        // RestaurantInteractionImpl, and any other listener type is passed as
                        // null.
                        val model = type19Data.rightToggleButton
                        ButtonStateHelper.bindToggleButton(
                            rightAction,
                            model,
                            listener as? RestaurantInteractionImpl
                        )

                        // The side parts are looked up inside their own containers. Each side is
                        // then bound by bindImageTagContainer, and its side flag picks the
                        // gradient direction, the square corner and which margin shrinks.
                        val leftContainerImage = leftContainer.findViewById<ZRoundedImageView>(R.id.left_container_image)
                        val leftContainerTag = leftContainer.findViewById<ZTextView>(R.id.left_container_tag)
                        val leftTagTriangleView = leftContainer.findViewById<View>(R.id.left_tag_triangle_view)
                        val rightContainerImage = rightContainer.findViewById<ZRoundedImageView>(R.id.right_container_image)
                        val rightContainerTag = rightContainer.findViewById<ZTextView>(R.id.right_container_tag)
                        val rightTagTriangleView = rightContainer.findViewById<View>(R.id.right_tag_triangle_view)

                        bindImageTagContainer(
                            imageView = leftContainerImage,
                            imageTagText = leftContainerTag,
                            viewTriangle = leftTagTriangleView,
                            container = type19Data.leftContainer,
                            forLeft = true
                        )
                        bindImageTagContainer(
                            imageView = rightContainerImage,
                            imageTagText = rightContainerTag,
                            viewTriangle = rightTagTriangleView,
                            container = type19Data.rightContainer,
                            forLeft = false
                        )
                    }
                    // The card is added and returned even when the data cast failed.
                    container.addView(cardView)
                    cardView
                }
                "type_31" -> {
                    // As in several later branches, the item is read again as data2, which is the
                    // same object as galleryItem. It is handed with this adapter to the branch's
                    // own listener class.
                    val data2 = items[position]
                    val item2 = data2.data
                    val type31Data = item2 as? ImageTextSnippetDataType31
                    if (type31Data != null) {
                        val imageTextType3Snippet =
                            ImageTextType31Snippet(
                                container.context,
                                type31Listener = Type31Listener(this, data2)
                            )
                        // Page side spacing is used left and right and femto spacing top and
                        // bottom, the same pattern as type 48 and type 16.
                        imageTextType3Snippet.setPadding(
                            getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                            getDimenPx(R.dimen.sushi_spacing_femto, container.context),
                            getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                            getDimenPx(R.dimen.sushi_spacing_femto, container.context)
                        )
                        imageTextType3Snippet.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        imageTextType3Snippet.setData(type31Data)
                        container.addView(imageTextType3Snippet)
                        imageTextType3Snippet
                    } else {
                        View(container.context)
                    }
                }
                "type_32" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val type32Data = item2 as? ImageTextSnippetDataType32
                    if (type32Data != null) {
                        val imageTextType3Snippet =
                            Type32View(
                                container.context,
                                type32Listener = Type32Listener(this, data2)
                            )
                        imageTextType3Snippet.setData(type32Data)
                        // Container padding is applied only to a plain type 32 card, meaning one
                        // with no background color, no gradient and no border. Otherwise no
                        // padding is set here. It is applied after setData.
                        if (type32Data.bgColor == null &&
                            type32Data.bgGradient == null &&
                            type32Data.border == null
                        ) {
                            imageTextType3Snippet.setContainerPadding(
                                getDimenPx(
                                    R.dimen.sushi_spacing_page_side,
                                    container.context
                                ),
                                getDimenPx(R.dimen.sushi_spacing_femto, container.context),
                                getDimenPx(
                                    R.dimen.sushi_spacing_page_side,
                                    container.context
                                ),
                                getDimenPx(R.dimen.sushi_spacing_femto, container.context)
                            )
                        }
                        container.addView(imageTextType3Snippet)
                        imageTextType3Snippet
                    } else {
                        View(container.context)
                    }
                }
                "type_35" -> {
                    // Unlike the type 31 and 32 branches, this one adds whichever view it built to
                    // the container, the bare fallback included.
                    val type35Data = item as? ImageTextSnippetDataType35
                    val type35View =
                        if (type35Data != null) {
                            val view =
                                Type35View(
                                    container.context,
                                    type35Listener = Type35Listener(this, galleryItem)
                                )
                            view.setData(type35Data)
                            view
                        } else {
                            View(container.context)
                        }
                    container.addView(type35View)
                    type35View
                }
                "type_37" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val type37Data = item2 as? ImageTextSnippetDataType37
                    if (type37Data != null) {
                        val imageTextType3Snippet =
                            Type37View(
                                container.context
                            )

                        // The type 37 listener is given the data object as well as the adapter and
                        // the item.
                        imageTextType3Snippet.setInteraction(Type37Listener(type37Data, this, data2))
                        // A new LayoutConfigData is written into the item's data each time this
                        // page is built. Any layout config that came with the data is replaced
                        // before setData reads it. The new config gives page side padding
                        // horizontally and femto padding vertically.
                        val layoutConfigData = LayoutConfigData()
                        layoutConfigData.paddingStart = R.dimen.sushi_spacing_page_side
                        layoutConfigData.paddingTop = R.dimen.sushi_spacing_femto
                        layoutConfigData.paddingEnd = R.dimen.sushi_spacing_page_side
                        layoutConfigData.paddingBottom = R.dimen.sushi_spacing_femto
                        type37Data.layoutConfigData = layoutConfigData
                        imageTextType3Snippet.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        imageTextType3Snippet.setData(type37Data)
                        container.addView(imageTextType3Snippet)
                        imageTextType3Snippet
                    } else {
                        View(container.context)
                    }
                }
                "type_48" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val type48Data = item2 as? ImageTextSnippetDataType48
                    if (type48Data != null) {
                        val detailSnippet =
                            Type48View(
                                container.context
                            )
                        // The listener is set before padding and data, and the padding matches the
                        // type 31 and type 16 pattern.
                        detailSnippet.setInteraction(
                            Type48Listener(
                                this,
                                data2
                            )
                        )
                        detailSnippet.setPadding(
                            getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                            getDimenPx(R.dimen.sushi_spacing_femto, container.context),
                            getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                            getDimenPx(R.dimen.sushi_spacing_femto, container.context)
                        )
                        detailSnippet.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        detailSnippet.setData(type48Data)
                        container.addView(detailSnippet)
                        detailSnippet
                    } else {
                        View(container.context)
                    }
                }
                "type_8_info_rail" -> {
                    val data2 = items[position]
                    val infoRailItem = data2.data
                    val infoRailData = infoRailItem as? InfoRailType8Data

                    // The info rail gets full width and wrapped height, and no padding is set on
                    // it here.
                    if (infoRailData != null) {
                        val infoRail =
                            InfoRailType8View(
                                container.context,
                                infoRailListener = InfoRailListener(this, data2)
                            )
                        infoRail.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                        infoRail.setData(infoRailData)
                        container.addView(infoRail)
                        infoRail
                    } else {
                        View(container.context)
                    }
                }
                "crystal_header_banner_type_1" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val dataType1 = item2 as? CrystalHeaderBannerDataType1
                    if (dataType1 != null) {
                        val crystalHeaderBanner =
                            CrystalHeaderBannerView(
                                container.context,
                                crystalHeaderBannerListener = CrystalHeaderBannerListener(this, data2)
                            )
                        // The size_12 padding is read now but applied to the pager container after
                        // the banner is added.
                        val padding = getDimenPx(R.dimen.size_12, container.context)
                        crystalHeaderBanner.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        crystalHeaderBanner.setData(dataType1)

                        container.addView(crystalHeaderBanner)
                        // This padding goes on the pager container, not the banner, so it affects
                        // every page shown in that container. It stays until a crystal_type_1 or
                        // crystal_type_9 page resets it to 0, and whichever of these pages is
                        // instantiated last decides the container's padding.
                        container.setPadding(padding, 0, padding, 0)
                        crystalHeaderBanner
                    } else {
                        View(container.context)
                    }
                }
                "media_image_1" -> {
                    // The image page is built at once when it is the pager's current item, when
                    // auto scroll is off, or when the pager reports it should load immediately.
                    // Otherwise it becomes a DeferredCallbackView. With no viewPager and auto
                    // scroll on, the image is always deferred.
                    val mediaView: View =
                        if ((
                                viewPager != null &&
                                    viewPager.getCurrentItem() == position
                            ) || !pagerAutoScroll || (viewPager != null && viewPager.shouldLoadImmediately())
                        ) {
                            val mediaSnippetType1Data = item as? MediaSnippetType1Data
                            val mediaData = mediaSnippetType1Data?.mediaContent?.mediaData as? ImageData2
                            val imageView = ZRoundedImageView(container.context)
                            // The margins go on the FrameLayout params, so the image is inset from
                            // both sides inside a full-size frame. The corner radius resource is
                            // converted to pixels first.
                            val cornerRadius = getDimenPx(cornerRadiusRes, container.context)
                            val horizontalMargin = getDimenPx(spacingRes, container.context)

                            val imageViewLayout =
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            imageView.setCornerRadius(cornerRadius.toFloat())
                            val aspectRatio = mediaData?.aspectRatio ?: (1.75f)
                            imageView.setAspectRatio(
                                aspectRatio
                            )
                            imageViewLayout.marginStart = horizontalMargin
                            imageViewLayout.marginEnd = horizontalMargin
                            // Image preparation runs only when the media is ImageData2. loadImage
                            // is still called with null when it is not.
                            if (mediaData != null) {
                                ImageLoadUtils.prepareImageData(mediaData, 1f, null)
                            }
                            // The gallery listener's media request count goes up once for each
                            // image load started on this immediate path, before loadImage.
                            listener?.incrementMediaRequestCount()
                            imageView.loadImage(mediaData, null)
                            val frameLayout = FrameLayout(container.context)
                            frameLayout.addView(imageView, imageViewLayout)
                            // An optional overlay icon is centred over the image at its own
                            // wrapped size, above the image because it is added after it.
                            val iconData = mediaSnippetType1Data?.overlayImageData
                            if (iconData != null) {
                                val iconImageView = ZRoundedImageView(container.context)
                                val iconLayoutParams =
                                    FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                iconLayoutParams.gravity = Gravity.CENTER
                                frameLayout.addView(
                                    iconImageView,
                                    iconLayoutParams
                                )
                                iconImageView.setupWithIconData(iconData)
                            }

                            frameLayout.setOnClickListener { listener?.onCarouselGalleryItemClicked(galleryItem) }
                            frameLayout
                        } else {
                            // The deferred view gets delayMillis, or 1000 ms when that is unset,
                            // and the pager's shouldDeferLoading answer, which is null when there
                            // is no pager. Building is left to a MediaInitViews that gets the same
                            // item, container, resources, this adapter and the deferred view.
                            val deferredCallbackView =
                                DeferredCallbackView(
                                    container.context,
                                    null,
                                    delayMillis ?: 1000L,
                                    viewPager?.shouldDeferLoading()
                                )
                            deferredCallbackView.setInitViews(
                                MediaInitViews(
                                    item,
                                    container,
                                    cornerRadiusRes,
                                    spacingRes,
                                    this,
                                    deferredCallbackView
                                )
                            )
                            // The deferred view reports clicks as the gallery item even before its
                            // content is built.
                            deferredCallbackView.setOnClickListener {
                                listener?.onCarouselGalleryItemClicked(galleryItem)
                            }
                            deferredCallbackView
                        }
                    // Both -1 values are MATCH_PARENT, so either kind of media page fills the
                    // container.
                    container.addView(mediaView, ViewGroup.LayoutParams(-1, -1))
                    mediaView
                }
                "media_video_1" -> {
                    // spacingRes is passed for both cover padding arguments, and the returned
                    // video view is added at full size by the also block.
                    getMediaVideoView(spacingRes, spacingRes, container, galleryItem, item).also {
                        container.addView(it, ViewGroup.LayoutParams(-1, -1))
                    }
                }
                "crystal_type_1" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val type1Data = item2 as? CrystalSnippetDataType1
                    if (type1Data != null) {
                        // This is the one branch using FrameLayout params. It also clears any
                        // padding left on the container by a crystal_header_banner_type_1 page.
                        val crystalType1Snippet =
                            CrystalType1View(
                                container.context,
                                crystalType1Listener = CrystalType1Listener(this, type1Data, data2)
                            )
                        crystalType1Snippet.layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        crystalType1Snippet.setData(type1Data)
                        container.addView(crystalType1Snippet)
                        container.setPadding(0, 0, 0, 0)
                        crystalType1Snippet
                    } else {
                        View(container.context)
                    }
                }
                "crystal_type_9" -> {
                    val data2 = items[position]
                    val item2 = data2.data
                    val type9Data = item2 as? CrystalSnippetDataType9
                    if (type9Data != null) {
                        val crystalType9Snippet =
                            CrystalType9View(
                                container.context,
                                crystalType9Listener = CrystalType9Listener(type9Data, this, data2)
                            )
                        crystalType9Snippet.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        crystalType9Snippet.setData(type9Data)
                        container.addView(crystalType9Snippet)
                        container.setPadding(0, 0, 0, 0)
                        crystalType9Snippet
                    } else {
                        View(container.context)
                    }
                }
                "crystal_video_type_1" -> {
                    // The item is fetched with ListUtils2.getOrNull instead of indexing, so a
                    // missing item takes the bare View path.
                    val data2 = ListUtils2.getOrNull(position, items)
                    val item2 = data2?.data
                    val type1Data = item2 as? CrystalVideoSnippetDataType1
                    if (type1Data != null) {
                        val crystalVideoSnippet =
                            CrystalVideoSnippetView(
                                container.context,
                                interaction = CrystalVideoListener(type1Data, this)
                            )

                        ViewUtils2.setItemWidthForItemsPerScreen(
                            crystalVideoSnippet,
                            R.dimen.items_per_screen_crystal_video_type_1,
                            1
                        )
                        crystalVideoSnippet.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // Page side padding is set on the video snippet itself, left and right
                        // only.
                        val padding = getDimenPx(R.dimen.sushi_spacing_page_side, container.context)
                        crystalVideoSnippet.setPadding(padding, 0, padding, 0)

                        crystalVideoSnippet.setData(type1Data)
                        container.addView(crystalVideoSnippet)
                        crystalVideoSnippet
                    } else {
                        View(container.context)
                    }
                }
                "v3_type_42" -> {
                    // Like type 35, the v3 branches add whichever view was built to the container,
                    // the bare fallback included.
                    val type42Data = item as? ZV3ImageTextSnippetDataType42
                    val v =
                        if (type42Data != null) {
                            val view =
                                ImageTextSnippetType42View(
                                    container.context,
                                    interaction = V3Type42Listener(this, galleryItem)
                                )
                            view.setData(type42Data)
                            view
                        } else {
                            View(container.context)
                        }
                    container.addView(v)
                    v
                }
                "v3_type_53" -> {
                    val type53Data = item as? ZV3ImageTextSnippetDataType53
                    val v =
                        if (type53Data != null) {
                            val view =
                                V3ImageTextSnippetType53View(
                                    container.context,
                                    listener = V3Type53Listener(this, galleryItem)
                                )
                            view.setData(type53Data)
                            view
                        } else {
                            View(container.context)
                        }
                    container.addView(v)
                    v
                }
                "v3_type_60" -> {
                    // The type 60 data is converted into the ZV3 data class that the view takes.
                    // The three texts get default colors, and max lines of 1, 2 and 1 unless the
                    // data sets its own maxLines.
                    val type60Data = item as? V3ImageTextSnippetDataType60
                    val v =
                        if (type60Data != null) {
                            val view =
                                V3ImageTextType60View(
                                    container.context,
                                    interactor = V3Type60Listener(this, galleryItem)
                                )
                            view.setData(
                                ZV3ImageTextSnippetDataType60(
                                    type60Data.id,
                                    type60Data.bgImage,
                                    type60Data.topTrailingImage,
                                    type60Data.bottomTrailingImage,
                                    TextDataFactory.create(
                                        22,
                                        type60Data.titleData,
                                        colorId = R.color.sushi_grey_700,
                                        maxLines = type60Data.titleData?.maxLines ?: 1
                                    ),
                                    TextDataFactory.create(
                                        46,
                                        type60Data.subtitleData,
                                        colorId = R.color.sushi_color_black,
                                        maxLines = type60Data.subtitleData?.maxLines ?: 2
                                    ),
                                    TextDataFactory.create(
                                        12,
                                        type60Data.subtitle2Data,
                                        colorId = R.color.sushi_grey_700,
                                        maxLines = type60Data.subtitle2Data?.maxLines ?: 1
                                    ),
                                    type60Data.button,
                                    type60Data.clickAction,
                                    type60Data.secondaryClickActions,
                                    type60Data.cornerRadius,
                                    type60Data.spanLayoutConfig,
                                    type60Data.verticalSubtitles
                                ).apply {
                                    // Fields outside the constructor are copied in the apply
                                    // block: base tracking data, snippet height, visible cards and
                                    // border.
                                    extractAndSaveBaseTrackingData(type60Data)
                                    snippetHeight = type60Data.snippetHeight
                                    visibleCards = type60Data.visibleCards
                                    border = type60Data.border
                                }
                            )
                            view
                        } else {
                            View(container.context)
                        }
                    container.addView(v)
                    v
                }

                else -> {
                    View(container.context)
                }
            }.apply {
                // Every page, fallback included, is tagged "carousal" plus its folded list index.
                // With infinite scroll several pages can share a tag, for example pages 1 and 4 of
                // a 3-item list both get carousal1.
                tag = "carousal" + position.toString()
            }
        return view
    }

    /**
     * Page keys are the views themselves, and View does not override equals, so a page matches
     * only its own returned view.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean = view == obj

    /**
     * Reuses the type 19 card layout but hides every part except the image container. When the
     * data is type 13, the container gets a transparent background and spacingRes side margins and
     * only the image is bound. The view is not added to the container, which the caller does.
     * Other data yields a blank card that still reports clicks.
     */
    fun getType13View(
        container: ViewGroup,
        item: Any?,
        galleryItem: ZCarouselGalleryRvDataItem
    ): View {
        val type13Data = item as? ImageTextSnippetDataType13
        val cardView =
            LayoutInflater.from(container.context).inflate(
                R.layout.layout_image_text_snippet_type_19,
                container,
                false
            )
        cardView.setOnClickListener { listener?.onCarouselGalleryItemClicked(galleryItem) }
        val bottomTag = cardView.findViewById<ZTag>(R.id.bottomTag)
        val imageView = cardView.findViewById<ZRoundedImageView>(R.id.image)
        val imageContainerLayout = cardView.findViewById<ConstraintLayout>(R.id.imageContainer)
        val imageTag = cardView.findViewById<LinearLayout>(R.id.image_tag)
        val imageTagText = cardView.findViewById<ZTextView>(R.id.image_tag_text)
        val leftImage = cardView.findViewById<ZRoundedImageView>(R.id.leftImage)
        val leftContainer = cardView.findViewById<View>(R.id.left_container)
        val lltopTextContainer = cardView.findViewById<LinearLayout>(R.id.linearLayout)
        val ratingBarSnippet = cardView.findViewById<RatingSnippetItem>(R.id.ratingBar)
        val rightAction = cardView.findViewById<ZButton>(R.id.rightAction)
        val rightImage = cardView.findViewById<ZRoundedImageView>(R.id.rightImage)
        val subtitle = cardView.findViewById<ZTextView>(R.id.subtitle1)
        val subtitle2 = cardView.findViewById<ZTextView>(R.id.subtitle2)
        val subtitle3 = cardView.findViewById<ZTextView>(R.id.subtitle3)
        val viewTriangle = cardView.findViewById<View>(R.id.tag_triangle_view)
        val title = cardView.findViewById<ZTextView>(R.id.title)
        val rightContainer = cardView.findViewById<View>(R.id.right_container)
        bottomTag.setVisibility(View.GONE)
        rightImage.setVisibility(View.GONE)
        imageTag?.setVisibility(View.GONE)
        imageTagText?.setVisibility(View.GONE)
        leftImage?.setVisibility(View.GONE)
        lltopTextContainer?.setVisibility(View.GONE)
        leftContainer?.setVisibility(View.GONE)
        ratingBarSnippet?.setVisibility(View.GONE)
        rightAction?.setVisibility(View.GONE)
        subtitle2?.setVisibility(View.GONE)
        subtitle?.setVisibility(View.GONE)
        subtitle3?.setVisibility(View.GONE)
        viewTriangle?.setVisibility(View.GONE)
        title?.setVisibility(View.GONE)
        rightContainer?.setVisibility(View.GONE)
        if (type13Data != null) {
            imageContainerLayout?.setBackgroundColor(AtomicInitHolder.getColor(R.color.color_transparent))
            imageContainerLayout?.setMarginsRes(start = spacingRes, end = spacingRes)
            imageView.bindImage(type13Data.imageData)
        }
        return cardView
    }

    /**
     * Builds a type 16 snippet with page side and femto padding whose click first sends tap
     * tracking and then notifies the gallery listener. It returns a bare View when the data is not
     * type 16, and it never adds the view to the container.
     */
    fun getType16View(
        container: ViewGroup,
        item: Any?,
        galleryItem: ZCarouselGalleryRvDataItem
    ): View {
        val type16Data = item as? ImageTextSnippetDataType16
        return type16Data?.let {
            val imageTextType5Snippet =
                ImageTextType16View(
                    container.context,
                    type16Listener =
                    object : ImageTextType16View.ImageTextType16Listener {
                        override fun onImageTextType16Click(type16Data: ImageTextSnippetDataType16) {
                            // Tap tracking is sent only when the kit's tracker is set and the data
                            // has a tracking list. The gallery listener is notified in every case.
                            val tracker = AtomicInitHolder.provider?.getTracker()
                            if (tracker != null) {
                                val trackingDataList = type16Data.trackingDataList
                                if (trackingDataList != null) {
                                    // The tracking call runs in a GlobalScope coroutine on the
                                    // Default dispatcher. It is not tied to the view's lifecycle,
                                    // and the click handler does not wait for it.
                                    GlobalScope.launch(Dispatchers.Default) {
                                        tracker.trackEvents(trackingDataList, "tap", null)
                                    }
                                }
                            }
                            listener?.onCarouselGalleryItemClicked(galleryItem)
                        }
                    }
                )
            imageTextType5Snippet.setPadding(
                getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                getDimenPx(R.dimen.sushi_spacing_femto, container.context),
                getDimenPx(R.dimen.sushi_spacing_page_side, container.context),
                getDimenPx(R.dimen.sushi_spacing_femto, container.context)
            )
            imageTextType5Snippet.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            imageTextType5Snippet.setData(type16Data)
            imageTextType5Snippet
        } ?: View(container.context)
    }

    /**
     * Builds a video page for MediaSnippetType1Data whose media is NetworkVideoData. The network
     * data is copied into a fresh local data object with autoplay and controls off, and a view
     * model is attached to the view. Playback starts at once only when playbackMode is 1. The
     * returned view is not added to the container.
     */
    fun getMediaVideoView(
        coverLeftPadding: Int,
        coverRightPadding: Int,
        container: ViewGroup,
        galleryItem: ZCarouselGalleryRvDataItem?,
        item: Any?
    ): MediaSnippetType1VideoView {
        // Any other item type, null included, leaves mediaData null, and so does media of another
        // class.
        val type3Data = if (item is MediaSnippetType1Data) item else null
        val mediaData = type3Data?.mediaContent?.mediaData as? NetworkVideoData
        val localMediaData =
            MediaSnippetType1VideoData().apply {
                autoPlay = false
                showControls = false
            }

        // config holds the adapter's playbackMode and mode holds its videoMode, and either may be
        // null. When the media's config is null, neither value is written.
        val config = this.playbackMode
        val mode = this.videoMode
        var videoData: NetworkVideoData? = null
        if (mediaData != null) {
            // Mode and playback mode are written into the item's own config, so the shared
            // data keeps them after this call.
            mediaData.config?.videoMode = mode
            mediaData.config?.playbackMode = config
            videoData = mediaData
        }
        // The view and the view model both use the local data object, not the network data it was
        // copied from.
        VideoDataCopier.copyFromNetwork(
            localMediaData,
            videoData
        )
        val videoView =
            MediaSnippetType1VideoView(
                container.context,
                coverLeftPadding = coverLeftPadding,
                coverRightPadding = coverRightPadding
            )
        // The bottom left controls show only for videoMode 1, and a null or any other mode hides
        // them.
        videoView.leftBottomControlsContainer
            .setVisibility(if (mode == 1) View.VISIBLE else View.GONE)
        val vM =
            MediaSnippetType1VideoVM(
                videoView,
                localMediaData,
                videoListener
            )
        // Autoplay is also turned off on the view model, so in this method the only start is the
        // play call for playbackMode 1 at the end.
        vM.enableAutoPlay(false)
        // Clicks reach the gallery listener only when a gallery item was passed in.
        vM.onClick = { galleryItem?.let { listener?.onCarouselGalleryItemClicked(it) } }
        // The view model receives its item before the view is wired to it and given the same data.
        vM.setItem(localMediaData)
        videoView.setupVideoVMInteraction(vM)
        videoView.setData(localMediaData)
        if (config == 1) {
            videoView.videoVM?.play()
        }
        return videoView
    }

    /**
     * Builds a type 12 snippet, adds it to the container itself and returns it, or returns an
     * unadded bare View for other data. By default the horizontal padding is page side spacing.
     * rightPadding holds the vertical value, femto. With any layoutConfig all four sides use
     * femto.
     */
    fun getType12View(
        container: ViewGroup,
        position: Int
    ): View {
        val galleryItem = items[position]
        val item = galleryItem.data
        val type12Data = item as? ImageTextSnippetDataType12
        return type12Data?.let {
            val view = ImageTextSnippetType12View(container.context)
            view.setInteraction(
                object : ImageTextSnippetType12View.InteractionListener {
                    override fun onSnippetClicked(type12Data: ImageTextSnippetDataType12) {
                        listener?.onCarouselGalleryItemClicked(galleryItem)
                    }
                }
            )
            var leftPadding = getDimenPx(R.dimen.sushi_spacing_page_side, container.context)
            var rightPadding = getDimenPx(R.dimen.sushi_spacing_femto, container.context)
            if (layoutConfig != null) {
                leftPadding = getDimenPx(R.dimen.sushi_spacing_femto, container.context)
                rightPadding = getDimenPx(R.dimen.sushi_spacing_femto, container.context)
            }
            view.setPadding(
                leftPadding,
                rightPadding,
                leftPadding,
                rightPadding
            )
            view.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            view.setData(type12Data)
            container.addView(view)
            view
        } ?: View(container.context)
    }

    /**
     * Fetches the item with ListUtils2.getOrNull, so an index outside the list yields a bare View.
     * The snippet's body click reports the gallery item. The action button click forwards the
     * action and container data to a separate listener method. The built view is added to the
     * container here.
     */
    fun getTimerType1View(
        container: ViewGroup,
        position: Int
    ): View {
        val galleryItem = ListUtils2.getOrNull(position, items)
        val item = galleryItem?.data
        val timerType1Data = item as? ImageTimerSnippetType1ContainerData
        return timerType1Data?.let {
            val view =
                ImageTimerSnippetType1(
                    container.context,
                    listener =
                    object : ImageTimerSnippetType1.ImageTimerSnippetType1Listener {
                        override fun onTimerSnippetClicked(item: ActionItemData?) {
                            listener?.onCarouselGalleryItemClicked(galleryItem)
                        }

                        override fun onTimerActionButtonClicked(
                            actionItem: ActionItemData?,
                            data: ImageTimerSnippetType1ContainerData?
                        ) {
                            listener?.onCarouselGalleryItemActionButtonClicked(
                                actionItem,
                                data
                            )
                        }
                    }
                )
            view.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            view.setData(timerType1Data)
            container.addView(view)
            view
        } ?: View(container.context)
    }

    companion object {
        const val DEFAULT_INT: Int = 0

        /**
         * Binds the image and the gradient text tag of one side container; the tag text is
         * shortened to a single line that fits half the screen width.
         */
        @JvmStatic
        fun bindImageTagContainer(
            imageView: ZRoundedImageView?,
            imageTagText: ZTextView?,
            viewTriangle: View?,
            container: ImageTagBottomContainer?,
            forLeft: Boolean
        ) {
            // An empty or missing item list hides the image and the tag text. The triangle is left
            // as it was, since the line that syncs it is only reached in the other branch.
            if (container?.items.isNullOrEmpty()) {
                imageView?.setVisibility(View.GONE)
                imageTagText?.setVisibility(View.GONE)
            } else {
                // The image comes from the first item when it has image data, otherwise from the
                // second item, which may be null. At most two items are ever read.
                val containerItem = container?.items?.let { ListUtils2.getOrNull(0, it) }
                val secondItem = container?.items?.let { ListUtils2.getOrNull(1, it) }
                val itemWithImage =
                    if (containerItem?.imageData != null) {
                        containerItem
                    } else {
                        secondItem
                    }
                imageView?.loadImage(itemWithImage?.imageData, null)
                // 2.23 and dimen_18 are the fallback sizing passed to setImageAspectRatio.
                imageView?.let { ViewUtils2.setImageAspectRatio(it, itemWithImage?.imageData, 2.23f, R.dimen.dimen_18) }
                // The margin toward the card edge shrinks by the border width converted from dp,
                // or by sushi_spacing_micro when the image has no border. The absolute value keeps
                // it a shrink. Example: a left image with marginStart 24 px and a border worth 6
                // px ends at 18 px, and the right side changes marginEnd instead.
                val borderWidth = itemWithImage?.imageData?.border?.width
                val padding =
                    if (borderWidth != null) {
                        dpToPx(borderWidth)
                    } else {
                        imageView?.context?.let { getDimenPx(R.dimen.sushi_spacing_micro, it) } ?: 0
                    }
                val absolutePadding = Math.abs(padding)
                if (forLeft) {
                    val startMargin = (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    imageView?.let { ViewUtils2.setMargins(it, start = startMargin - absolutePadding) }
                } else {
                    val endMargin = (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                    imageView?.let { ViewUtils2.setMargins(it, end = endMargin - absolutePadding) }
                }
                // The tag text comes from the first item unless its title text is blank, and then
                // from the second. The image and the text may therefore come from different items.
                val tagText =
                    if (containerItem?.titleData?.text.isNullOrBlank()) {
                        secondItem
                    } else {
                        containerItem
                    }
                // leftmargin uses sushi_spacing_macro and containerSpacing uses
                // sushi_spacing_micro, and both are 0 when there is no tag view.
                val leftmargin =
                    imageTagText?.context?.let { getDimenPx(R.dimen.sushi_spacing_macro, it).toFloat() } ?: 0f
                val containerSpacing =
                    imageTagText?.context?.let { getDimenPx(R.dimen.sushi_spacing_micro, it).toFloat() } ?: 0f
                if (!tagText?.titleData?.text.isNullOrBlank()) {
                    imageTagText?.setVisibility(View.VISIBLE)

                    // A corner radius given in dp is converted to pixels, and without one the
                    // micro spacing is used as the radius.
                    val cornerRadius = tagText?.cornerRadius
                    val radius =
                        if (cornerRadius != null) {
                            dpToPx(cornerRadius).toFloat()
                        } else {
                            containerSpacing
                        }
                    if (imageTagText != null) {
                        imageTagText.setCompoundDrawablePadding(containerSpacing.toInt())

                        val context = imageTagText.context
                        val iconData = tagText?.iconData
                        val titleData = tagText?.titleData
                        // The tag may use half the screen width minus two macro margins, less an
                        // icon allowance of size24 when the icon has a code and size_20 otherwise.
                        // Example: a 1080 px screen, 12 px margin and 60 px allowance leave 540
                        // minus 24 minus 60, that is 456 px for text.
                        val maxWidth = getScreenWidth() / 2f - 2f * leftmargin
                        if (titleData?.text != null) {
                            val iconSize =
                                if (!iconData?.code.isNullOrEmpty()) {
                                    context.resources.getDimensionPixelSize(R.dimen.size24)
                                } else {
                                    context.resources.getDimensionPixelSize(R.dimen.size_20)
                                }
                            val textWidth = maxWidth - iconSize
                            // The item's icon becomes the title's prefix icon only when none is
                            // set, and this writes into the shared title data.
                            if (titleData.prefixIcon == null) {
                                titleData.prefixIcon = iconData
                            }
                            // The text is measured with okra_bold at sushi_textsize_200 and split
                            // into lines no wider than textWidth.
                            val typeface = ResourcesCompat.getFont(context, R.font.okra_bold)
                            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                            paint.typeface = typeface
                            paint.textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
                            val lines = splitIntoLines(titleData.text ?: "", textWidth, paint)
                            // Text that does not fit in one line is cut after the first line
                            if (lines.size > 1) {
                                // The shortened text is stored back into the title data, so any
                                // later bind of the same data starts from the shortened text.
                                titleData.text = lines[0] + "..."
                            }
                        }
                        // The tag text is bound with white as its default color.
                        imageTagText.bindTextData(
                            TextDataFactory.create(42, titleData, colorId = R.color.sushi_white)
                        )

                        // The background stays null, which clears any earlier one, when there is
                        // no gradient data or its color list is empty.
                        var drawable: GradientDrawable? = null
                        val gradientColorData = tagText?.gradientColorData
                        if (gradientColorData != null) {
                            val tagContext = imageTagText.context
                            // The gradient runs left to right for the left container and right to
                            // left for the right one, so the first color sits at that container's
                            // own side.
                            val orientation =
                                if (forLeft) {
                                    GradientDrawable.Orientation.LEFT_RIGHT
                                } else {
                                    GradientDrawable.Orientation.RIGHT_LEFT
                                }
                            // The radii follow GradientDrawable's x,y pairs for the top-left,
                            // top-right, bottom-right and bottom-left corners. The left side gives
                            // r,r,r,r,r,r,0,0, a square bottom-left corner. The right side gives
                            // r,r,r,r,0,0,r,r, a square bottom-right corner.
                            val radii =
                                floatArrayOf(
                                    radius,
                                    radius,
                                    radius,
                                    radius,
                                    if (forLeft) radius else 0f,
                                    if (forLeft) radius else 0f,
                                    if (!forLeft) radius else 0f,
                                    if (forLeft) 0f else radius
                                )
                            val colors = gradientColorData.colors
                            if (!colors.isNullOrEmpty()) {
                                val gradientDrawable = GradientDrawable()
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE)
                                // A positive corner radius from the gradient data is set first.
                                // The setCornerRadii call below replaces it in both color
                                // branches.
                                if (gradientColorData.cornerRadius > 0f) {
                                    gradientDrawable.setCornerRadius(gradientColorData.cornerRadius)
                                }
                                val strokeColor = gradientColorData.strokeColor
                                // A stroke is drawn only when both the stroke color and the width
                                // are given, and the width is cut to a whole number of pixels.
                                if (strokeColor != null) {
                                    val color = strokeColor.resolve(tagContext)
                                    val strokeWidth = gradientColorData.strokeWidth
                                    if (strokeWidth != null) {
                                        gradientDrawable.setStroke(strokeWidth.toInt(), color)
                                    }
                                }
                                // One color gives a solid fill, and two or more build a linear
                                // gradient in list order. Any color that does not resolve falls
                                // back to white.
                                if (colors.size < 2) {
                                    val color = ViewUtils2.getColorInt(tagContext, colors[0])
                                    gradientDrawable.setColor(
                                        color ?: tagContext.resources.getColor(R.color.sushi_white)
                                    )
                                    gradientDrawable.setCornerRadii(radii)
                                } else {
                                    val colorArray = IntArray(colors.size)
                                    colors.forEachIndexed { index, colorData ->
                                        val color = ViewUtils2.getColorInt(tagContext, colorData)
                                        colorArray[index] = color ?: tagContext.resources.getColor(R.color.sushi_white)
                                    }
                                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
                                    gradientDrawable.setOrientation(orientation)
                                    gradientDrawable.setColors(colorArray)
                                    gradientDrawable.setCornerRadii(radii)
                                }
                                drawable = gradientDrawable
                            }
                        }
                        imageTagText.background = drawable
                    }
                } else {
                    imageTagText?.setVisibility(View.GONE)
                }
                // The triangle takes the tag text's final visibility, so it shows exactly when the
                // text does, and is gone when there is no tag view.
                viewTriangle?.setVisibility(imageTagText?.visibility ?: View.GONE)
            }
        }
    }
}
