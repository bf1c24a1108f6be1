/*
 * Binds one auto-suggest search result card into a recycled view holder, rebuilding everything
 * from the card data on each bind. The renderer creates an AutoSuggestGenericViewHolder that
 * shares the optional action listener, then bindView lays out the title, the right-side button,
 * the image or fallback image, the subtitle, the tags, the background and the clicks. An
 * ASAditionalInfo of LITE type switches the card to a lite layout with query highlighting and an
 * optional nudge animation on the subtitle. That animation is gated by a timestamp kept in
 * preferences and by settings in AsPageCtaTracker, and the running AnimatorSet is kept on the
 * holder so a later bind can cancel it.
 */
package com.zomato.android.zcommons.search.renderers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.v2.widgets.hpsearchtopcard.HpSearchTopCardClickListener
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.ASAditionalInfo
import com.zomato.android.zcommons.search.data.AsLayoutType
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestButtonTrackingData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.SuggestImageLoadCallback
import com.zomato.android.zcommons.utils.AsPageCtaTracker
import com.zomato.android.zcommons.utils.CtaAnimationSetListener
import com.zomato.android.zcommons.utils.CtaAnimatorListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.utils.applyShapeCornerRadius
import com.zomato.ui.lib.utils.highlightSubstring
import com.zomato.ui.lib.utils.setOverlayIcon
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit

/**
 * Renderer for AutoSuggestGenericItem rows; the listener passed in is handed to every view holder
 * it creates, and the item's card doubles as its tracking data.
 */
class AutoSuggestionGenericRenderer(private val listener: AutoSuggestActionListener? = null) :
    BaseViewRenderer<AutoSuggestionGenericRenderer.AutoSuggestGenericItem, RecyclerView.ViewHolder>(
        AutoSuggestGenericItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AutoSuggestGenericViewHolder(parent, listener)
    }

    /**
     * Every visual property is set on both sides of each condition, because RecyclerView reuses
     * holders and any property left untouched would keep the previous item's value.
     */
    override fun bindView(item: AutoSuggestGenericItem, holder: RecyclerView.ViewHolder?) {
        // A null holder passes this cast and skips all binding below, while a holder of another
        // type makes the cast throw.
        val vh = holder as AutoSuggestGenericViewHolder?
        super.bindView(item, vh)

        if (vh != null) {
            // The old URL must be read before renderData is replaced a few lines down, otherwise
            // the comparison below would always see the new URL and never reload.
            val oldStringUrl =
                vh.renderData?.card?.iconText?.imageData?.url
            val data = item.card
            val newStringUrl =
                data.iconText?.imageData?.url
            vh.renderData = item

            // The icon bitmap is refetched only when the URL changes, so rebinding the same item
            // keeps its loaded bitmap; a blank or missing URL clears the bitmap so no stale icon
            // from another item remains.
            if (!newStringUrl.isNullOrBlank()) {
                if (newStringUrl != oldStringUrl) {
                    vh.iconBitmap = null
                    val imageUrl =
                        data.iconText?.imageData?.url.orEmpty()
                    if (!imageUrl.isBlank()) {
                        // Requested size is a square of size_12 pixels; if the resources are null
                        // the size falls back to 0.
                        val dimen = vh.itemView.resources?.getDimensionPixelSize(
                            R.dimen.size_12)
                            ?: 0
                        ZImageLoader.loadBitmap(
                            imageUrl, 0, dimen, dimen,
                            SuggestImageLoadCallback(
                                imageUrl, data, vh), null)
                    }
                }
            } else {
                vh.iconBitmap = null
            }

            val additionalInfo = item.additionalInfo
            // Only LITE additional info turns on the lite layout; any other type, or no info at
            // all, gives null here and selects the regular layout further down.
            val liteInfo = if (additionalInfo != null &&
                additionalInfo.type ==
                AsLayoutType.LITE
            ) {
                additionalInfo
            } else {
                null
            }
            // The title is highlighted only in the lite layout and only when disableHighlight is
            // not true, so null and false both allow highlighting; the highlight colour is the
            // title colour, or sushi black when the data has none.
            val spannableString =
                if (liteInfo != null &&
                    data.disableHighlight != true
                ) {
                    val title = data.title?.text
                    highlightSubstring(
                        ViewUtils2.getColorFromData(vh.itemView.context, data.title?.color)
                            ?: ResourceUtils.getColor(R.color.sushi_black),
                        title,
                        liteInfo.searchQuery)
                } else {
                    null
                }

            // Type 24 is applied first as a default so a recycled view does not keep the previous
            // item's type when this title has no font.
            vh.titleView.setTextViewType(24)
            data.title?.font?.let {
                vh.titleView.setTextViewType(ViewUtils2.getTextViewType(it))
            }
            // A highlighted title is set as a spannable with an explicit colour; otherwise the
            // plain title data goes through setTextData with type 24.
            if (spannableString != null) {
                vh.titleView.text = spannableString
                vh.titleView.setTextColor(
                    ViewUtils2.getColorFromData(vh.itemView.context, data.title?.color)
                        ?: ResourceUtils.getColor(R.color.sushi_black))
            } else {
                ViewUtils2.setTextData(
                    vh.titleView,
                    TextDataFactory.create(
                        type = 24,
                        textData = data.title))
            }
            // The right button is optional in the holder; all of its setup is skipped when the
            // view is absent.
            vh.rightButtonView?.let {
                it.setButtonData(data.buttonData, R.dimen.dimen_0)
                val iconCode = data.buttonData?.prefixIcon?.code
                // Icon size comes from the prefix icon's font size dimension, falling back to size
                // 4 when the button has no prefix icon.
                val iconSize = it.resources.getDimensionPixelSize(
                    ZTextView.getTextSizeRes(
                        data.buttonData?.prefixIcon?.let { icon -> ViewUtils2.getIconFontSizeDimen(icon) } ?: 4))
                SushiButton.setIconFont(
                    it,
                    iconCode,
                    iconSize,
                    ViewUtils2.getColorFromData(it.context, data.buttonData?.prefixIcon?.color)
                        ?: ContextCompat.getColor(it.context, R.color.sushi_black))
                val buttonFont = data.buttonData?.font
                // Without a button font the weight falls back to 500.
                if (buttonFont != null) {
                    it.setTextFontWeight(ZTextView.getFontWeight(ViewUtils2.getTextViewType(buttonFont)))
                } else {
                    it.setTextFontWeight(500)
                }
                val buttonClickAction = data.buttonData?.clickAction
                // The listener is cleared when there is no click action so a recycled button
                // cannot fire the previous item's action.
                if (buttonClickAction != null) {
                    ViewUtils2.setClickListenerWithTracking(
                        it, AutoSuggestButtonTrackingData(item),
                        HpSearchTopCardClickListener(6, vh, buttonClickAction))
                } else {
                    it.setOnClickListener(null)
                }

                // An icon-only button (no text but a prefix icon) gets mini horizontal and micro
                // vertical padding; a button with text, or with neither text nor icon, gets femto
                // padding on every side and nano spacing to its drawable.
                if ((data.buttonData?.text).isNullOrEmpty()) {
                    if (data.buttonData?.prefixIcon != null) {
                        it.compoundDrawablePadding =
                            AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        ViewUtils2.setPaddings(
                            it,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_micro)
                    } else {
                        it.compoundDrawablePadding = AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                        ViewUtils2.setPaddings(
                            it,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto)
                    }
                } else {
                    it.compoundDrawablePadding = AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                    ViewUtils2.setPaddings(
                        it,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto)
                }
            }

            // Padding around the image defaults to micro spacing and becomes the border width when
            // the image has one, so the container's background colour shows as a frame of that
            // width.
            var padding = AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            val image = data.image
            val overlayIconView = vh.overlayIconView
            val overlayView = vh.overlayView
            val imageCard = vh.icon
            val imageContainer = vh.imageCard

            // With an image, the container takes its radius and background from the image border,
            // using macro radius and a transparent background when the border leaves them out.
            if (image != null) {
                imageContainer?.cardElevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                imageContainer?.radius =
                    image.border?.radius?.let { ViewUtils2.dpToPxFloat(it) }
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                imageContainer?.setCardBackgroundColor(
                    ViewUtils2.getColorFromData(
                        vh.itemView.context, image.border?.colors?.firstOrNull())
                        ?: ContextCompat.getColor(
                            vh.itemView.context, R.color.color_transparent))
                padding =
                    image.border?.width?.let { ViewUtils2.dpToPx(it) }
                        ?: AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                setOverlayIcon(overlayView, overlayIconView, data.image?.overlay)

                // applyImageStyle is given whichever image data is in use, the real image or the
                // fallback.
                ResCardHelper.applyImageStyle(imageCard, data.image)

            } else {
                // Without an image the container uses fixed styling: macro radius, nano elevation
                // and a white background, with the overlay and style taken from the fallback
                // image.
                imageContainer?.radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                imageContainer?.cardElevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                imageContainer?.let {
                    it.setCardBackgroundColor(
                        ContextCompat.getColor(it.context, R.color.sushi_white))
                }
                setOverlayIcon(overlayView, overlayIconView, data.fallbackImage?.overlay)

                ResCardHelper.applyImageStyle(imageCard, data.fallbackImage)
            }
            ViewUtils2.updateViewPadding(
                vh.imageContainer,
                padding,
                padding,
                padding,
                padding
            )

            // From here the layout splits: lite shows the rounded image card and hides the
            // circular image, while the regular layout does the reverse; both keep the container
            // visible.
            val isLite = liteInfo != null
            val circularImage = vh.circularIconView
            val imageCardView = vh.icon
            val containerView = vh.containerView
            val mainContainer = vh.rootLayout
            if (isLite) {
                circularImage.visibility = View.GONE
                imageCardView.visibility = View.VISIBLE
                containerView.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    vh.subtextView,
                    TextDataFactory.create(
                        type = 11,
                        textData =
                        data.subtitle,
                        textColorAttr = android.R.attr.textColorSecondary
                    )
                )

                // The nudge animation is considered only when the card asks for it
                // (shouldAnimateCta is exactly true) and the tracker enables animation. With
                // showOnlyOnce, any stored timestamp other than 0 blocks it; otherwise it is
                // blocked while fewer than cooldownMinutes have passed. Example: cooldown 30, last
                // shown 12 minutes ago gives 12 < 30, so no animation; a stored 0 gives a huge
                // elapsed time and passes.
                val shouldAnimateCta = if (data.shouldAnimateCta == true) {
                    try {
                        val lastShownAt = BasePreferencesManager.getLong("as_page_cta", 0L)
                        AsPageCtaTracker.isAnimationEnabled &&
                            !(if (AsPageCtaTracker.showOnlyOnce) {
                                lastShownAt != 0L
                            } else {
                                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastShownAt) <
                                    AsPageCtaTracker.cooldownMinutes
                            })
                    } catch (e: Exception) {
                        AtomicInitHolder.provider?.logException(e)
                        false
                    }
                } else {
                    false
                }

                // The subtitle text is captured after setTextData above, so the listener receives
                // the text just bound for this item.
                if (shouldAnimateCta) {
                    vh.lastAnimatedTime = System.currentTimeMillis()
                    val repeatCount = AsPageCtaTracker.repeatCount
                    val startDelaySeconds = AsPageCtaTracker.startDelaySeconds
                    val subtextView = vh.subtextView
                    val subtext = subtextView.text.toString()
                    // An animation is built only for a positive repeat count and a non-negative
                    // start delay; otherwise the holder's animatorSet is set to null.
                    vh.animatorSet = if (repeatCount > 0 && startDelaySeconds >= 0L) {
                        try {
                            // The tracker's animation count is reset to 0 each time a new
                            // animation is built for a bind.
                            AsPageCtaTracker.animationCount = 0
                            // The property is fixed as translationX, so the 10dp branch below is
                            // the one taken. The dp to px conversion uses integer arithmetic, for
                            // example 10 * 480 / 160 = 30 px, while densityDpi 420 gives 4200 /
                            // 160 = 26 px after truncation.
                            val animatedProperty = "translationX"
                            // Shift of 7dp for vertical and 10dp for horizontal movement, in px
                            val shift = (if (animatedProperty == "translationY") 7 else 10) *
                                ResourceUtils.getDisplayMetrics().densityDpi / 160
                            // One cycle moves the subtitle out by the shift over 500 ms and back
                            // over another 500 ms, because the two animators are played in
                            // sequence.
                            val forwardAnimator =
                                ObjectAnimator.ofFloat(subtextView, animatedProperty, 0f, shift.toFloat())
                            forwardAnimator.duration = 500
                            val backwardAnimator =
                                ObjectAnimator.ofFloat(subtextView, animatedProperty, shift.toFloat(), 0f)
                            backwardAnimator.duration = 500
                            // The key is added only once so animatedKeys holds no duplicates
                            // across binds.
                            if (!AsPageCtaTracker.animatedKeys.contains("as_page_cta")) {
                                AsPageCtaTracker.animatedKeys.add("as_page_cta")
                            }
                            val animatorSet = AnimatorSet()
                            animatorSet.playSequentially(forwardAnimator, backwardAnimator)
                            // The set listener gets the repeat count and the set itself, while the
                            // forward animator's listener gets the subtitle text, the repeat count
                            // and the start delay.
                            animatorSet.addListener(CtaAnimationSetListener(repeatCount, animatorSet))
                            forwardAnimator.addListener(CtaAnimatorListener(subtext, repeatCount, startDelaySeconds))
                            // The delay is configured in seconds and converted to milliseconds,
                            // for example 2 becomes 2000.
                            animatorSet.startDelay = TimeUnit.SECONDS.toMillis(startDelaySeconds)
                            animatorSet.start()
                            animatorSet
                        } catch (e: Exception) {
                            AtomicInitHolder.provider?.logException(e)
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    // When this item should not animate, the page key is removed and any set still
                    // running from a previous item on this holder is cancelled and stripped of its
                    // listeners, so it cannot keep moving the new subtitle.
                    AsPageCtaTracker.removePageKey("as_page_cta")
                    vh.animatorSet?.cancel()
                    vh.animatorSet?.removeAllListeners()
                }

                // Lite rows pass 12 to bindInfoText, while regular rows pass null.
                vh.bindInfoText(data, 12)

                // The inner corner radius is the border radius minus the border width, so the
                // image fits inside the frame; for example radius 8dp and width 2dp give 6dp in
                // pixels. It is null when the border has no radius, and each use below then falls
                // back to its own default.
                if (image != null) {
                    val innerRadius = image.border?.radius?.let { radius ->
                        ViewUtils2.dpToPxFloat(radius) -
                            (image.border?.width?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f)
                    }

                    applyShapeCornerRadius(
                        data.image,
                        vh.icon,
                        innerRadius ?: mainContainer.resources.getDimension(
                            R.dimen.size_50),
                        innerRadius ?: mainContainer.resources.getDimension(
                            R.dimen.sushi_spacing_macro),
                        mainContainer.resources.getDimension(
                            R.dimen.size_50),
                        mainContainer.resources.getDimension(
                            R.dimen.dimen_0))

                    vh.setIconSize(image, R.dimen.auto_suggest_search_image_item_size_lite)
                    mainContainer.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
                    // The container background takes the image background colour (transparent by
                    // default), the first border colour (grey 300 by default) and the border width
                    // in pixels (half a dimension point by default) as its stroke.
                    ViewUtils2.setRoundedBackground(
                        vh.containerView,
                        ViewUtils2.getColorFromData(vh.itemView.context, image.bgColor)
                            ?: ResourceUtils.getColor(R.color.color_transparent),
                        innerRadius ?: imageCardView.cornerRadius,
                        ViewUtils2.getColorFromData(
                            vh.itemView.context,
                            ListUtils2.getOrNull(0, image.border?.colors))
                            ?: ResourceUtils.getColor(R.color.sushi_grey_300),
                        image.border?.width?.let { ViewUtils2.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five))

                    // In the lite layout the image loads into the rounded image card, with no
                    // placeholder drawable.
                    ZImageLoader.loadImageWithPlaceholder(
                        imageCardView, null, data.image?.url, null,
                        image.crossFadeConfig?.toImageLoaderConfig())
                } else {
                    // The fallback path uses fixed corner radii and a transparent background with
                    // a grey 300 stroke, since no border data is read for the fallback image.
                    applyShapeCornerRadius(
                        data.fallbackImage,
                        vh.icon,
                        mainContainer.resources.getDimension(
                            R.dimen.size_50),
                        mainContainer.resources.getDimension(
                            R.dimen.sushi_spacing_macro),
                        mainContainer.resources.getDimension(
                            R.dimen.size_50),
                        mainContainer.resources.getDimension(
                            R.dimen.dimen_0))

                    vh.setIconSize(data.fallbackImage, R.dimen.auto_suggest_search_image_item_size_lite)
                    mainContainer.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
                    ViewUtils2.setRoundedBackground(
                        vh.containerView,
                        ResourceUtils.getColor(R.color.color_transparent),
                        imageCardView.cornerRadius,
                        ResourceUtils.getColor(R.color.sushi_grey_300),
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five))

                    ZImageLoader.loadImageWithPlaceholder(
                        imageCardView, null, data.fallbackImage?.url, null,
                        data.fallbackImage?.crossFadeConfig?.toImageLoaderConfig())
                }
            } else {
                // The regular layout shows the circular image and hides the rounded image card,
                // and binds the subtitle with type 13 instead of the lite type 11.
                circularImage.visibility = View.VISIBLE
                imageCardView.visibility = View.GONE
                containerView.visibility = View.VISIBLE

                ViewUtils2.setTextData(
                    vh.subtextView,
                    TextDataFactory.create(
                        type = 13,
                        textData =
                        data.subtitle,
                        textColorAttr = android.R.attr.textColorSecondary
                    )
                )
                vh.bindInfoText(data, null)

                if (image != null) {
                    vh.setIconSize(data.image, R.dimen.auto_suggest_search_image_size)
                    // With no border radius the corner falls back to macro spacing; otherwise it
                    // is the border radius minus the border width, the same inner-radius rule as
                    // the lite layout.
                    imageCardView.setCornerRadius(
                        if (image.border?.radius == null)
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                        else
                            image.border?.radius?.let { radius ->
                                ViewUtils2.dpToPxFloat(radius) -
                                    (image.border?.width?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f)
                            } ?: 0f)

                    mainContainer.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    )

                    // The regular layout loads into the circular image, with a placeholder built
                    // from the image data's placeholder.
                    ZImageLoader.loadImageWithPlaceholder(
                        circularImage,
                        null,
                        data.image?.url,
                        ViewUtils2.getPlaceholderDrawable(data.image?.placeholder, imageCardView, false),
                        image.crossFadeConfig?.toImageLoaderConfig())
                } else {
                    vh.setIconSize(data.fallbackImage, R.dimen.auto_suggest_search_image_size)
                    imageCardView.setCornerRadius(
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
                    mainContainer.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto))

                    ZImageLoader.loadImageWithPlaceholder(
                        circularImage,
                        null,
                        data.fallbackImage?.url,
                        ViewUtils2.getPlaceholderDrawable(data.fallbackImage?.placeholder, imageCardView, false),
                        data.fallbackImage?.crossFadeConfig?.toImageLoaderConfig())
                }
            }
            // A tag with no type of its own is given the holder's sizeName as its type; this
            // writes into the card data, so later binds of the same card see that type as already
            // set.
            val titleText = vh.sizeName
            val rightTagView = vh.rightTopTagView
            // The top tag wins: when it is present the bottom tag is not touched here, so only the
            // no-top-tag path sets the bottom tag's visibility.
            if (data.topTag != null) {
                rightTagView.visibility = View.VISIBLE
                data.topTag?.type = data.topTag?.type ?: titleText
                ZTag.setZTagData(
                    vh.rightTopTagView, data.topTag,
                    bgColorResource = R.color.sushi_grey_100,
                    textColorResource = R.color.sushi_grey_400)
                val tagPadding =
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                val tagVerticalPadding =
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                // The top tag gets micro horizontal and nano vertical padding, while the bottom
                // tag below gets femto horizontal and no vertical padding.
                rightTagView.setPadding(
                    tagPadding, tagVerticalPadding, tagPadding,
                    tagVerticalPadding
                )
            } else {
                rightTagView.visibility = View.GONE
                val bottomTagView = vh.bottomTagView
                if (data.bottomTag != null) {
                    bottomTagView.visibility = View.VISIBLE
                    data.bottomTag?.type = data.bottomTag?.type ?: titleText
                    ZTag.setZTagData(
                        vh.bottomTagView, data.bottomTag,
                        bgColorResource = R.color.sushi_grey_100,
                        textColorResource = R.color.sushi_grey_400)
                    val tagPadding =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    bottomTagView.setPadding(
                        tagPadding, 0, tagPadding, 0)
                } else {
                    bottomTagView.visibility = View.GONE
                }
            }

            val clickAction = data.clickAction
            // The whole row is clickable with the card's click action, wrapped with the holder and
            // item; the value 9 is passed as given.
            vh.itemView.setOnClickListener(
                ActionClickListener(9, clickAction, vh, item))
            // Text padding is adjusted from the top tag, so a card with a top tag lays out its
            // text differently from one without.
            vh.updateTextPadding(data.topTag)

            // renderData was set to this item above, so the description comes from this card's
            // accessibility text.
            vh.itemView.contentDescription = vh.renderData?.card?.contentDescription?.accessibilityText

            // An inactive card shows its image in greyscale (saturation 0); active cards reset
            // saturation to 1 so a recycled view does not stay grey.
            if (data.isInactive) {
                val grayScaleMatrix = ColorMatrix()
                grayScaleMatrix.setSaturation(0F)
                imageCard?.colorFilter = ColorMatrixColorFilter(grayScaleMatrix)
            } else {
                val orignalScaleMatrix = ColorMatrix()
                orignalScaleMatrix.setSaturation(1F)
                imageCard?.colorFilter = ColorMatrixColorFilter(orignalScaleMatrix)
            }

            // A card with a gradient gets a left-to-right gradient, a macro rounded outline, mini
            // side margins and micro bottom padding; without one, the background is cleared and
            // the card gets a femto outline, femto margins and mini bottom padding. The image
            // container's margins also differ between the two cases.
            val bgGradient = vh.renderData?.card?.bgGradient
            if (bgGradient != null) {
                ViewUtils2.setGradientBackground(
                    vh.rootLayout, bgGradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
                ViewUtils2.setRoundedOutline(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    0,
                    mainContainer)
                ViewUtils2.setMargins(
                    vh.rootLayout,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    end = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                mainContainer.setPadding(
                    0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
                ViewUtils2.setMargins(
                    vh.imageContainer,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            } else {
                mainContainer.background = null
                ViewUtils2.setRoundedOutline(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    0,
                    mainContainer)
                mainContainer.setPadding(
                    0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                )

                ViewUtils2.setMargins(
                    vh.rootLayout,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    end = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                ViewUtils2.setMargins(
                    vh.imageContainer,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            }

        }
    }

    /**
     * The card is returned as the tracking data, so tracking uses the card itself and not the
     * wrapper item.
     */
    override fun getTrackingDataProvider(item: AutoSuggestGenericItem): TrackingDataHolder? {
        return item.card
    }

    /**
     * List item wrapping a generic card with optional layout info, where the LITE type selects the
     * lite layout in bindView. As a data class, equality and hashCode cover all three constructor
     * values, including the private tracking id.
     */
    data class AutoSuggestGenericItem(
        val card: AutoSuggestData.GenericCard,
        val additionalInfo: ASAditionalInfo? = null,
        private val trackingId: String? = null
    ) : RecyclerItemData, IconTagProvider {
        /**
         * The list item id is the tracking id and is null when none was given.
         */
        override val id: String?
            get() = trackingId

        /**
         * The string form includes the card, the additional info and the tracking id.
         */
        override fun toString(): String {
            return "Data(data=$card, aditionalInfo=$additionalInfo, id=$trackingId)"
        }
    }
}
