/*
 * Renders a restaurant card as a vertical LinearLayout whose parts are filled from one
 * ZV2RestaurantCardType10Data. Construction inflates the layout, finds the child views, builds a
 * renderer-backed adapter for an inner recycler, and wires the card and bottom-button clicks to
 * the current interaction listener. setData then binds the data by position and by field: title,
 * two info rows, extra generated rows, the bottom container, rating snippets, card style, top tag,
 * images and the recycler's bottom items. Text rows, subtitles, the bottom container, rating
 * snippets and the recycler are hidden when their data is missing, so a reused card does not show
 * the previous item's content. Click handlers read data and interaction at click time, while
 * setInteraction copies the content description from whatever data is bound at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleCardData
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.populateSubtitleLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The renderer list is required even with the generated overloads, because it follows parameters
 * that have defaults; it feeds the inner recycler's adapter from init onward.
 */
class V2RestaurantCardType10View @kotlin.jvm.JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: MutableList<in ViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>?
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2RestaurantCardType10Data> {

    /**
     * Stays null when the renderer list is null, and then every rvAdapter call in setData does
     * nothing.
     */
    private var rvAdapter: RendererAdapter<RecyclerItemData>? = null

    /**
     * Kept so click handlers and the spacing provider can read the currently bound item after
     * setData returns.
     */
    var data: ZV2RestaurantCardType10Data? = null
        private set
    var interaction: InteractionListener? = null
        private set

    /**
     * Used as the top tag's transparency when the data gives none; the tag's alpha is 1 minus
     * this, so 1 - 0.65 = 0.35.
     */
    private val defaultOverlayAlpha = 0.65f

    /**
     * Aspect ratio for the main image when the data's image gives none, so a square image by
     * default.
     */
    private val defaultImageRatio = 1f

    /**
     * Pixel sizes are resolved once from resources when the view is created and reused on every
     * bind.
     */
    private val microSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
    private val baseSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
    private val defaultSize = ViewUtils2.getDimenPx(R.dimen.dimen_18, context)
    private val defaultStrokeWidth = ViewUtils2.getDimenPx(R.dimen.dimen_point_five, context)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Written to both cornerRadius and radius of every info-row image, including images built for
     * generated rows.
     */
    private val imageCornerRadius = 12

    /**
     * Every view reference is nullable because it comes from findViewById, and each use is
     * null-checked, so a layout without one of these ids skips that part of the bind.
     */
    private val titleView: ZTextView?
    private val firstInfoView: ZImageWithTextView?
    private val secondInfoView: ZImageWithTextView?
    private val bottomInfoView: ZImageWithTextView?
    private val bottomInfoFrame: FrameLayout?
    private val recyclerView: ZTouchInterceptRecyclerView?
    private val bottomButton: ZButton?
    private val imageView: ZRoundedImageView?
    private val topTag: ZTag?
    private val ratingSnippet: RatingSnippetItem?
    private val textContainer: LinearLayout?
    private val leftImageView: ZRoundedImageView?
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitlesContainer: LinearLayout?

    init {
        // These values are only needed while constructing, so they stay local to init rather than
        // becoming fields.
        val miniSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
        val defaultCornerRadius = ViewUtils2.getDimenPx(R.dimen.res_card_corner_radius, context)
        val defaultGradientStartColor = ContextCompat.getColor(context, R.color.color_transparent)
        val defaultGradientEndColor = ContextCompat.getColor(context, R.color.sushi_grey_600)

        // Inflating with this as the root attaches the layout's children directly to the card, so
        // the following lookups search the card itself.
        inflate(context, R.layout.v2_res_snippet_layout_type_10, this)
        val topTagContainer: FrameLayout? = findViewById(R.id.top_tag_container)
        titleView = findViewById(R.id.zTextView1)
        firstInfoView = findViewById(R.id.zTextView2)
        secondInfoView = findViewById(R.id.zTextView3)
        bottomInfoView = findViewById(R.id.zTextView4)
        bottomInfoFrame = findViewById(R.id.zTextView4Frame)
        val topContainerTitle: ZTextView? = findViewById(R.id.top_container_title)
        val imageContainer: FrameLayout? = findViewById(R.id.image_container)
        recyclerView = findViewById(R.id.recycler_view)
        bottomButton = findViewById(R.id.bottom_button)
        imageView = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        textContainer = findViewById(R.id.text_container)
        leftImageView = findViewById<ZRoundedImageView>(R.id.left_image)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesContainer = findViewById(R.id.verticalSubtitlesLL)

        // Runs after recyclerView has been assigned above; calling it earlier would leave the
        // recycler without a layout manager or adapter.
        setRvAdapter(list)
        elevation = miniSpacing.toFloat()

        ViewUtils2.setBackgroundGradient(
            this,
            defaultGradientStartColor,
            defaultGradientEndColor,
        )

        orientation = VERTICAL

        // The click reports the bound item's clickAction, which is null if setData has not run
        // yet.
        setOnClickListener {
            interaction?.onItemClicked(data?.clickAction)
        }

        // The data provider lambda reads data at click time, so the button acts on the latest
        // bound item; the click reaches the listener only if it also implements
        // BottomButtonClickListener, otherwise it is dropped.
        bottomButton?.let {
            ViewUtils2.bindBottomButton(bottomButton = it, dataProvider = { data?.bottomButtonAction }) { actionItemData: ActionItemData ->
                (interaction as? BottomButtonClickListener)?.onZV2RestaurantCardType10BottomButtonClicked(actionItemData)
            }
        }
        ViewUtils2.setViewPadding(defaultCornerRadius, 0, topTagContainer)
        ViewUtils2.setViewMargin(context.resources.getDimension(R.dimen.size_8), ViewUtils2.getDimenPx(R.dimen.dimen_0, context), leftImageView)

    }

    /**
     * The content description comes from data already bound, so calling this before setData leaves
     * it null until this is called again.
     */
    fun setInteraction(interaction: InteractionListener?) {
        contentDescription = data?.contentDescription?.text
        this.interaction = interaction
    }

    /**
     * Kotlin initialises this after the init block because it is declared later; that is fine
     * because only setData reads it.
     */
    private val spacingItemDecoration =
        SpacingDecoration(object : SpacingDecoration.SpacingConfigProvider {
            // The provider is asked per item during layout, so the bottom spacing follows
            // whichever data is bound when the recycler lays out.
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2 =
                object : SpacingConfig2 {
                    override fun getTopSpacing(): Int = baseSpacing

                    override fun getBottomSpacing(): Int {
                        // With a bottom button present the bottom spacing is reported as
                        // Int.MIN_VALUE instead of baseSpacing, like the left and right sides.
                        return if (data?.bottomButtonAction != null) Int.MIN_VALUE else baseSpacing
                    }

                    override fun getLeftSpacing(): Int = Int.MIN_VALUE

                    override fun getRightSpacing(): Int = Int.MIN_VALUE

                }
        })

    /**
     * Each renderer is cast to BaseViewRenderer, so a renderer of another type throws a
     * ClassCastException here. Every call also adds one more RendererSpacingProvider decoration to
     * the recycler.
     */
    fun setRvAdapter(list: MutableList<in ViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>?) {
        this.list = list
        // A null list leaves the recycler without an adapter, and later setData calls
        // do nothing.
        rvAdapter = list?.let { renderers -> RendererAdapter<RecyclerItemData>(renderers.map { it as BaseViewRenderer<*, *> }) }
        recyclerView?.layoutManager = LinearLayoutManager(context)

        recyclerView?.adapter = rvAdapter
        recyclerView?.addItemDecoration(SpacingDecoration(RendererSpacingProvider(rvAdapter, context)))
    }

    /**
     * Data that does not implement SubtitleCardData is treated as having no vertical subtitles.
     */
    private fun setVerticalSubtitles(data: ZV2RestaurantCardType10Data) {
        val verticalSubtitles = (data as? SubtitleCardData?)?.verticalSubtitles
        val subtitleView = verticalSubtitleView
        val subtitleContainer = verticalSubtitlesContainer
        if (verticalSubtitles != null && subtitleContainer != null) {
            populateSubtitleLayout(
                subtitleContainer.context,
                verticalSubtitles,
                subtitleContainer,
                subtitleTextTypePrimary = 11,
                subtitleTextColorPrimary = R.color.sushi_grey_800,
                simpleRowVerticalPadding = R.dimen.sushi_spacing_micro,
                customView = subtitleView,
                subtitleTextSize = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            )
        } else {
            // Clearing the container stops a reused card from showing subtitles left over from the
            // previous item.
            subtitleContainer?.removeAllViews()
            subtitleContainer?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
        }
    }

    /**
     * A null item is ignored, so the card keeps showing whatever was bound before.
     */
    override fun setData(data: ZV2RestaurantCardType10Data?) {
        if (data == null) return
        this.data = data
        setVerticalSubtitles(data)
        val title = titleView
        val textDataList = data.textDataList
        // Index 0 of textDataList is the title; a list that is null or too short hides it.
        val textData = textDataList?.let { ListUtils2.getOrNull(0, it) }
        if (textData != null && title != null) {
            title.visibility = View.VISIBLE
            val built = TextDataFactory.create(
                22,
                textData,
                maxLines = textData.maxLines ?: 1,
                colorResId = R.color.sushi_grey_900,
            )
            ViewUtils2.setTextData(title, built)
        } else {
            title?.visibility = View.GONE
        }

        val firstView = firstInfoView
        // Index 1 fills the first info row, with the same hide-when-missing rule as the title.
        val secondText = textDataList?.let { ListUtils2.getOrNull(1, it) }
        if (secondText != null && firstView != null) {
            firstView.visibility = View.VISIBLE
            val built = TextDataFactory.create(
                22,
                secondText,
                colorResId = R.color.sushi_grey_900,
                maxLines = secondText.maxLines ?: 1,
            )
            // An image with an empty URL is dropped; a missing URL keeps the image.
            val imageData = secondText.imageData?.takeIf { it.url?.isEmpty() != true }?.apply {
                // apply changes the image object held by the text data itself, not a copy, so the
                // radius also stays on the data.
                cornerRadius = imageCornerRadius
                radius = imageCornerRadius
            }
            firstView.updateContent(built, imageData, microSpacing)
        } else {
            firstView?.visibility = View.GONE
        }

        val secondView = secondInfoView
        // Index 2 fills the second info row; its image follows the same empty-URL rule as the
        // first.
        val thirdText = textDataList?.let { ListUtils2.getOrNull(2, it) }
        if (thirdText != null && secondView != null) {
            secondView.visibility = View.VISIBLE
            val built = TextDataFactory.create(
                22,
                thirdText,
                colorResId = R.color.sushi_grey_900,
                maxLines  = thirdText.maxLines ?: 1
            )
            val imageData = thirdText.imageData?.takeIf { it.url?.isEmpty() != true }?.apply {
                cornerRadius = imageCornerRadius
                radius = imageCornerRadius
            }
            secondView.updateContent(built, imageData, microSpacing)
        } else {
            secondView?.visibility = View.GONE
        }

        val bottomFrame = bottomInfoFrame
        val bottomView = bottomInfoView
        // The bottom strip shows whenever the bottom container has a title; its text is yellow
        // rather than grey.
        val bottomText = data.bottomContainer?.title
        if (bottomText != null) {
            bottomView?.visibility = View.VISIBLE
            bottomFrame?.visibility = View.VISIBLE
            if (bottomView != null) {
                val built = TextDataFactory.create(
                    22,
                    bottomText,
                    colorResId = R.color.sushi_yellow_800,
                    maxLines = bottomText.maxLines ?: 1
                )
                val imageData = bottomText.imageData?.takeIf { it.url?.isEmpty() != true }?.apply {
                    cornerRadius = imageCornerRadius
                    radius = imageCornerRadius
                }
                bottomView.updateContent(built, imageData, microSpacing)
            }
            if (bottomView != null) {
                // The gradient comes from the bottom container and runs left to right behind the
                // bottom text.
                ViewUtils2.setGradientBackground(
                    bottomView,
                    data.bottomContainer?.bgGradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            ViewUtils2.setViewMargin(baseSpacing.toFloat(), 0, bottomFrame)
        } else {
            bottomView?.visibility = View.GONE
            bottomFrame?.visibility = View.GONE
        }

        // The first three children are fixed; rows added for further text items are rebuilt on each bind.
        val container = textContainer
        if (container != null && container.childCount > 3) {
            container.removeViews(3, container.childCount - 3)
        }
        // Items from index 3 onward become generated rows; for a list of 5 items, indices 3 and 4
        // add two rows, and a later bind with 4 items first removes both and then adds one.
        val count = textDataList?.size ?: 0
        if (count > 3) {
            var ind = 3
            while (ind < count) {
                val rowText = textDataList?.let { ListUtils2.getOrNull(ind, it) }
                val built = TextDataFactory.create(
                    22,
                    rowText,
                    colorResId = R.color.sushi_grey_900,
                    maxLines = rowText?.maxLines ?: 1
                )
                // Any non-null URL, empty ones included, produces an image row here, unlike the
                // fixed rows above. The let result is what addView returns, so it is null only
                // when the URL is null or there is no container.
                val addedImageRow = rowText?.imageData?.url?.let { url ->
                    val imageTextView = ZImageWithTextView(context)
                    imageTextView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils2.setMargins(imageTextView, top = microSpacing)
                    imageTextView.visibility = View.VISIBLE
                    val imageData =
                        ImageData2(
                            url
                        )
                    imageData.cornerRadius = imageCornerRadius
                    imageData.radius = imageCornerRadius
                    imageTextView.updateContent(built, imageData)
                    container?.addView(imageTextView)
                }
                // Rows without an image URL become plain ZTextViews that end with an ellipsis when
                // cut short.
                if (addedImageRow == null) {
                    val textView = ZTextView(context)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils2.setMargins(textView, top = microSpacing)
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
                    ViewUtils2.setTextData(textView, built)
                    container?.addView(textView)
                }
                ind++
            }
        }

        val item = ratingSnippet
        // An empty snippet list is treated like a missing one and hides the rating view.
        val list = data.ratingSnippets?.takeIf { it.isNotEmpty() }
        if (list != null && item != null) {
            item.visibility = View.VISIBLE
            item.setRatingSnippets(data.ratingSnippetAction, list)
        } else {
            item?.visibility = View.GONE
        }

        // Each style value falls back on its own: an unresolved colour gives white, a missing
        // corner radius gives the 18 dimension, and a missing border gives grey_300 at the
        // point-five width.
        val resolvedBgColor = ViewUtils2.resolveColor(context, data.backgroundColor)
        val bgColor = resolvedBgColor ?: defaultBackgroundColor
        val cornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
        // Only the first of the border's colours is used.
        val borderColor = ViewUtils2.resolveColor(context, data.border?.colors?.firstOrNull()) ?: defaultBorderColor
        val strokeWidth = data.border?.width?.let { ViewUtils2.dpToPx(it) } ?: defaultStrokeWidth
        ViewUtils2.setCardStyle(
            view = this,
            color = bgColor,
            radius = cornerRadius.toFloat(),
            strokeColor = borderColor,
            strokeWidth = strokeWidth,
        )

        val tag = topTag
        if (tag != null) {
            // The tag is bound even when data.topTag is null; what the tag shows then is left to
            // setTagData.
            tag.setTagData(data.topTag, bgColorRes = R.color.sushi_black, textColorAttr = null, textColorRes = R.color.sushi_white, borderColorRes = R.color.sushi_black, maxLines = 1)
        }
        if (tag != null) {
            // Transparency turns into alpha: a tag with transparency 0.2 gets alpha 1 - 0.2 = 0.8,
            // and one without it gets 0.35.
            val overlayAlpha = (data.topTag?.transparency ?: defaultOverlayAlpha).toFloat()
            val tagAlpha = 1.0f - overlayAlpha
            tag.alpha = tagAlpha
        }
        ViewUtils2.setPadding(topTag, paddingEndRes = R.dimen.sushi_spacing_nano, paddingStartRes = R.dimen.sushi_spacing_nano)
        // The ratio is applied before the image is loaded so the view is sized first.
        val aspectRatio = data.image?.aspectRatio ?: defaultImageRatio

        imageView?.let { ViewUtils2.setImageAspectRatio(it, data.image, aspectRatio, R.dimen.res_card_image_height) }
        ViewUtils2.setImageData(imageView, data.image, null)
        val isDimmed = data.isDimmed
        // A null isDimmed counts as not dimmed. Alpha is set on both branches so a reused view
        // does not keep a dimmed image.
        if (isDimmed != null && isDimmed == true) {
            imageView?.let { ViewUtils2.setImageAlpha(imageView = it, alpha = 0.5f) }
        }else{
            imageView?.let { ViewUtils2.setImageAlpha(imageView = it, alpha = 1f) }
        }
        // An empty bottomItems list counts as none and hides the recycler.
        val bottomItems = data.bottomItems?.takeIf { it.isNotEmpty() }
        val rv = recyclerView
        if (bottomItems != null) {
            (ListUtils2.getOrNull(0, bottomItems) as? SnippetContainerData)?.apply {
                itemDecoration = spacingItemDecoration
                applyDecoration = false
            }
            rv?.visibility = View.VISIBLE
            // The adapter receives null before the new list, so items from the previous bind are
            // not handed over together with the new ones.
            rvAdapter?.setData(null)
            rvAdapter?.setData(bottomItems)
        } else {
            rvAdapter?.setData(null)
            rv?.visibility = View.GONE
        }
        // The bottom button is bound on every call, even when bottomButtonAction is null.
        bottomButton?.setButtonData(data.bottomButtonAction, R.dimen.sushi_spacing_mini)
        // The left image is set on every bind, so a null leftImage is passed on to ViewUtils2 as
        // well.
        ViewUtils2.setImageData(leftImageView, data.leftImage, null)
    }

    /**
     * Implemented by an interaction listener that wants bottom-button clicks; init casts the
     * listener to this type, and a listener without it never receives them.
     */
    interface BottomButtonClickListener: BaseInteraction {
        fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val ZERO = 0
    }
}
