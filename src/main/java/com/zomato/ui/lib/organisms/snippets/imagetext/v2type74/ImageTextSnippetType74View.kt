/*
 * A card view that shows a top section (start image, title, two subtitles, tag, separator and
 * either one image or a stacked image group), a bottom text section and an overlay title with an
 * optional overlay image. setData is where data enters: it stores the data in snippetData and
 * fills every child view from it. A single top image is loaded with Glide in a posted block that
 * draws through TopImageTarget, which sizes the image view and starts any looping animation. The
 * posted block compares snippetData by identity so that a later bind makes an older load skip.
 * Clicks pass this view and the current snippetData to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView

/**
 * interaction is a mutable property, so it can be set after construction; while it is null, clicks
 * do nothing.
 */
class ImageTextSnippetType74View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: V2ImageTextSnippetType74Interaction? = null
) : CardView(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType74> {

    /**
     * Used as the left and right padding of the top tag.
     */
    private val spacing = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
    private val topStartImage: ZRoundedImageView
    internal val imageView: AppCompatImageView
    private val stackedImageView: ZMultipleStackedImageView
    private val overlayImage: ZRoundedImageView
    private val overlayTitle: ZTextView
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView
    private val topTitle: ZTextView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView
    private val topTagContainer: LinearLayout
    private val topTag: ZTag
    private val topSeparator: ZSeparator
    /**
     * Holds the most recently bound data. The click listener reads it, and the posted image load
     * checks it to find out whether it is stale.
     */
    internal var snippetData: V2ImageTextSnippetDataType74? = null
    /**
     * The Glide target of the pending single-image load. It is cleared at the start of every bind
     * so that an earlier request cannot write into imageView.
     */
    private var topImageTarget: TopImageTarget? = null

    init {
        // The layout must be inflated into this card before any findViewById call below, or those
        // lookups would find nothing.
        inflate(context, R.layout.layout_image_text_v2_type_74, this)
        topStartImage = findViewById(R.id.top_start_image)
        topTitle = findViewById(R.id.top_title)
        topTag = findViewById(R.id.top_tag)
        topSeparator = findViewById(R.id.topContainerBottomSeparator)
        topTagContainer = findViewById(R.id.top_tag_container)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)
        imageView = findViewById(R.id.image_view)
        stackedImageView = findViewById(R.id.stackedImageView)
        overlayTitle = findViewById(R.id.overlayTitle)
        overlayImage = findViewById(R.id.overlayImage)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        // Turning off both clip flags lets child views draw beyond this card's bounds and into its
        // padding.
        clipChildren = false
        clipToPadding = false
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType74Clicked(this, snippetData)
        }
    }

    private fun setupSeparator(separatorData: SnippetConfigSeparator) {
        ViewUtils.applySeparator(topSeparator, separatorData, R.color.sushi_grey_200, 2)
    }

    // Takes a dimension resource id, not a raw elevation value
    fun setCardElevation(elevation: Int) {
        // The resource id is turned into a pixel offset, and the result is passed as a Float. That
        // makes this call reach CardView's Float overload instead of calling this Int method
        // again.
        setCardElevation(ViewUtils.getDimensionPixelOffset(elevation, context).toFloat())
    }

    override fun setData(data: V2ImageTextSnippetDataType74?) {
        // A null value changes nothing, so the previous binding and snippetData stay as they were.
        data ?: return
        snippetData = data

        // The overlay image is shown only when its URL has at least one non-blank character. A
        // null or blank URL hides it.
        if (!data.overlayContainerData?.imageData?.url.isNullOrBlank()) {
            ViewUtils.loadImage(overlayImage, data.overlayContainerData?.imageData)
            overlayImage.isVisible = true
        } else {
            overlayImage.isVisible = false
        }

        topStartImage.run {
            ViewUtils.setImageData(this, data.topContainerData?.startImageData, null)
        }

        // Auto-size is turned off only when disableAutoSize is exactly true. A null or false value
        // gives uniform auto-size.
        if (data.topContainerData?.titleData?.disableAutoSize == true) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(topTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(topTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        ViewUtils.setTextData(
                topTitle,
                TextDataFactory.create(37, data.topContainerData?.titleData)
        )

        ViewUtils.setTextData(
                topSubtitle,
                TextDataFactory.create(
                        13,
                        data.topContainerData?.subtitleData,
                        colorResId = R.color.sushi_grey_600
                )
        )

        ViewUtils.setTextData(
                topSubtitle2,
                TextDataFactory.create(
                        23,
                        data.topContainerData?.subtitle2Data,
                        colorResId = R.color.sushi_orange_400,
                        maxLines = 1
                )
        )

        // The also block runs only when tagData is non-null. The whole expression is null only
        // when tagData is null, and in that case the container is hidden.
        if (data.topContainerData?.tagData?.also {
                    topTagContainer.isVisible = true
                    topTag.setTagData(it, type = 3)
                    topTag.updatePadding(left = spacing, right = spacing)
                } == null) {
            topTagContainer.isVisible = false
        }

        // The title is bound only when its text is non-null and non-empty. Otherwise the branch
        // below hides it.
        if (
                data.bottomContainerData?.titleData?.text?.takeIf { it.isNotEmpty() }?.also {
                    ViewUtils.setTextData(
                            bottomTitle,
                            TextDataFactory.create(
                                    13,
                                    data.bottomContainerData?.titleData,
                                    colorResId = R.color.sushi_grey_600
                            )
                    )
                } == null
        ) {
                // INVISIBLE keeps the view's space in the layout, while GONE removes that space.
                bottomTitle.visibility = if (data.keepEmptySpace) View.INVISIBLE else View.GONE
        }

        ViewUtils.setTextData(
                bottomSubtitle,
                TextDataFactory.create(23, data.bottomContainerData?.subtitleData)
        )

        ViewUtils.setTextData(
                bottomSubtitle2,
                TextDataFactory.create(
                        11,
                        data.bottomContainerData?.subtitle2Data,
                        colorResId = R.color.sushi_grey_900
                )
        )

        ViewUtils.setTextData(
                overlayTitle,
                TextDataFactory.create(
                        21,
                        data.overlayContainerData?.titleContainer?.titleData,
                        colorResId = R.color.sushi_white
                )
        )

        // Cancels any load left over from an earlier bind before a new one can start.
        topImageTarget?.let { Glide.with(context).clear(it) }
        topImageTarget = null
        val imageList = data.topContainerData?.images
        // Only a list of exactly one image with a non-empty URL uses imageView. For example, one
        // image with an empty URL, or a list of three images, falls to stackedImageView.
        if (imageList != null && imageList.size == 1) {
            val imageUrl = ListUtils.getItemOrNull(0, imageList)?.url
            if (imageUrl.isNullOrEmpty()) {
                imageView.isVisible = false
                stackedImageView.isVisible = true
                stackedImageView.setData(data.topContainerData)
            } else {
                stackedImageView.isVisible = false
                imageView.isVisible = true
                // The load is deferred to a later message-queue pass, so it can run after a newer
                // setData call.
                post {
                    // An identity check: if other data was bound after this one, the load is
                    // skipped.
                    if (snippetData !== data) return@post
                    topImageTarget = Glide.with(context)
                            .load(imageUrl)
                            .into(TopImageTarget(this, data))
                }
            }
        } else {
            imageView.isVisible = false
            stackedImageView.isVisible = true
            stackedImageView.setData(data.topContainerData)
        }

        // When bgColor is absent or gives no colour, the overlay falls back to sushi_blue_900.
        val overlayColor = ViewUtils.getColorFromData(context, data.overlayContainerData?.titleContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_900)
        overlayTitle.setBackgroundColor(overlayColor)

        data.topContainerData?.separator?.let {
            topSeparator.isVisible = true
            setupSeparator(it)
        } ?: run {
            // With no separator data, the separator is hidden, and keepEmptySpace decides whether
            // it still takes up space.
            topSeparator.visibility = if (data.keepEmptySpace) View.INVISIBLE else View.GONE
        }

        // Sets a top margin of sushi_spacing_mini on every bind and zero on the other three sides.
        ViewUtils.setMargins(
                this,
                0,
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context),
                0,
                0
        )
    }

    /**
     * Keeps the data that started the request, so the animation data comes from that bind and not
     * from whatever snippetData holds later.
     */
    internal class TopImageTarget(
        private val snippetView: ImageTextSnippetType74View,
        private val snippetData: V2ImageTextSnippetDataType74
    ) : CustomTarget<Drawable>() {
        /**
         * Neither callback touches imageView, so a cleared or failed load leaves its current
         * drawable in place.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {}
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            with(snippetView) {
                // Sets both sides of the image view's existing layout params to size_56 before the
                // drawable is shown.
                imageView.layoutParams.apply {
                    width = ViewUtils.getDimensionPixelOffset(R.dimen.size_56, imageView.context)
                    height = ViewUtils.getDimensionPixelOffset(R.dimen.size_56, imageView.context)
                }
                imageView.setImageDrawable(resource)
                // Takes the animation data from the first entry of the top images.
                ViewUtils.setLoopingAnimationIfAvailable(
                        imageView,
                        ListUtils.getItemOrNull(ZERO_INT, this@TopImageTarget.snippetData.topContainerData?.images)?.animationData
                )
            }
        }
    }

    companion object {
        /**
         * The list index used to read the first top image.
         */
        const val ZERO_INT = 0
    }
}
