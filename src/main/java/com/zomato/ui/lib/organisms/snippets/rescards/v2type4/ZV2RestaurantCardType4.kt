/*
 * Binds one restaurant card of type V2RestaurantCardDataType4 into a ConstraintLayout inflated
 * from v2_res_snippet_layout_type_4. The init block looks up every child view once, and the fields
 * hold them for the card's whole life. setData stores the item and fills each region in turn: top
 * image, main image, right block (through setUpRightBlock), title, subtitles, bottom button,
 * bottom image row, tag and trailing blocks. Taps go to the optional InteractionListener with the
 * matching action. The trailing-block width match may be posted, so it runs after layout rather
 * than inside setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.applyShapeCornerRadius
import com.zomato.ui.lib.utils.buildTextWithIcon

class ZV2RestaurantCardType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2RestaurantCardDataType4> {

    /**
     * Only setData writes this; the root click listener reads it at tap time, so a tap always
     * reports the most recently bound item.
     */
    var data: V2RestaurantCardDataType4? = null
        private set
    /**
     * Caps the images shown in the bottom row; with 7 items, only items 0 to 4 are added.
     */
    private val maxItems = 5

    private val bottomView: LinearLayout
    private val bottomButton: ZButton
    private val bottomContainer: LinearLayout
    private val image: ZRoundedImageView
    private val rightContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZImageWithTextView
    private val title: ZTextView
    private val titleIconView: ZIconFontTextView
    private val topSubtitleTextView1: ZTextView
    private val topSubtitleTextView2: ZTextView
    private val topTextView: ZTextView
    private val topView: LinearLayout
    private val trailingBlock1: ZTrailingBlock
    private val trailingBlock2: ZTrailingBlock
    private val tagView: ZImageTagView
    private val scrollviewSubtitle: HorizontalScrollView
    /**
     * Nullable, unlike the other views, so every use in setData goes through a safe call and the
     * card still binds when the view lookup returns null.
     */
    private val topImage: ZRoundedImageView?

    init {
        View.inflate(context, R.layout.v2_res_snippet_layout_type_4, this)

        bottomView = findViewById(R.id.bottomView)
        bottomButton = findViewById(R.id.bottom_button)
        bottomContainer = findViewById(R.id.bottom_container)
        image = findViewById(R.id.image)
        rightContainer = findViewById(R.id.rightContainerView)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        titleIconView = findViewById(R.id.titleIconView)
        topSubtitleTextView1 = findViewById(R.id.topSubtitleTextView1)
        topSubtitleTextView2 = findViewById(R.id.topSubtitleTextView2)
        topTextView = findViewById(R.id.topTextView)
        topView = findViewById(R.id.topView)
        trailingBlock1 = findViewById(R.id.trailing_block_1)
        trailingBlock2 = findViewById(R.id.trailing_block_2)
        tagView = findViewById(R.id.tagView)
        scrollviewSubtitle = findViewById(R.id.scrollview_subtitle)
        topImage = findViewById(R.id.top_image)
        // Both trailing-block backgrounds get the same macro corner radius once here, so setData
        // never has to reapply it.
        ViewUtils2.setCornerRadius(
            trailingBlock2.findViewById<View>(R.id.bg_image),
            AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )
        ViewUtils2.setCornerRadius(
            trailingBlock1.findViewById<View>(R.id.bg_image),
            AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )

        // The lambda reads data when the tap happens rather than capturing it. A tap before any
        // setData, or after setData(null), does nothing.
        setOnClickListener {
            data?.let { interaction?.onRestaurantClick(it) }
        }
    }

    /**
     * Gives the first trailing block and its background image the width of the second trailing block.
     */
    private fun syncTrailingBlockWidths() {
        trailingBlock1.layoutParams = trailingBlock1.layoutParams.apply { width = trailingBlock2.layoutParams.width }
        trailingBlock1.findViewById<ZRoundedImageView>(R.id.bg_image).layoutParams.width =
            trailingBlock2.layoutParams.width
    }

    /**
     * Hides the whole right container when there is no right block and returns early. Otherwise it
     * styles the top part from primaryElement and the bottom part from secondaryElement, then
     * wires the container's click.
     */
    private fun setUpRightBlock(data: V2RestaurantCardDataType4?) {
        val rightBlock = data?.rightBlock
        if (rightBlock == null) {
            rightContainer.visibility = View.GONE
            return
        }
        rightContainer.visibility = View.VISIBLE
        // Falls back to sushi white when the primary element has no usable background color.
        val primaryBgColor = ViewUtils2.getColorFromData(
            context,
            rightBlock.primaryElement?.bgColor
        ) ?: ContextCompat.getColor(context, R.color.sushi_white)

        // Eight radius entries: the first four take the extra spacing dimension and the last four
        // are 0.
        val bottomRadius = FloatArray(8).apply {
            fill(
                ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat(),
                fromIndex = 0,
                toIndex = 4
            )
            fill(0f, fromIndex = 4, toIndex = 8)
        }

        // With no border color of its own, the stroke takes the fill color, so the border matches
        // the background.
        val firstStrokeColor = ViewUtils2.getColorFromData(
            context,
            rightBlock.primaryElement?.bgColorBorder
        ) ?: primaryBgColor

        rightBlock.let {
            // The let block returns topView, so the rounded background below is set on topView and
            // not on bottomView.
            bottomView.let {
                topView
            }.apply {
                ViewUtils2.setRoundedBackground(
                    this,
                    color = primaryBgColor,
                    radii = bottomRadius,
                    strokeColor = firstStrokeColor,
                    strokeWidth = ViewUtils2.getDimen(R.dimen.dimen_point_five, context)
                )
            }
        }

        // The primary title falls back to white text, and its prefix icon goes to titleIconView on
        // its own.
        val rightIconColor = TextDataFactory.create(
            35,
            rightBlock.primaryElement?.titleData,
            colorResId = R.color.sushi_white
        )
        topTextView.apply {
            ViewUtils2.setTextData(this, rightIconColor)
            // Clears any end drawable on the top text, so only the title data's text is shown
            // there.
            setTextDrawableEnd(null)
        }
        titleIconView.apply {
            setIconData(rightBlock.primaryElement?.titleData?.prefixIcon)
        }

        val secondaryColor = ViewUtils2.getColorFromData(
            context,
            rightBlock.secondaryElement?.bgColor
        ) ?: ContextCompat.getColor(context, R.color.sushi_white)
        bottomView.setBackgroundColor(secondaryColor)
        // Both secondary texts come from secondaryElement: the title in grey 800 and the subtitle
        // in grey 600 as fallback colors.
        topSubtitleTextView1.apply {
            val subtitle1 = rightBlock.secondaryElement?.titleData
            val subTitleColor = TextDataFactory.create(
                22,
                subtitle1,
                colorResId = R.color.sushi_grey_800
            )
            ViewUtils2.setTextData(this, subTitleColor)
        }

        topSubtitleTextView2.apply {
            val subtitle1 = rightBlock.secondaryElement?.subtitleData

            val subTitleColor = TextDataFactory.create(
                21,
                subtitle1,
                colorResId = R.color.sushi_grey_600
            )
            ViewUtils2.setTextData(this, subTitleColor)
        }
        val secondaryBgColor = ContextCompat.getColor(context, R.color.sushi_white)

        // This replaces the color set on bottomView just above. The bottom part ends with a white
        // fill, a grey 300 hairline stroke and radius only on the last four entries, the reverse
        // of the top part's radii.
        ViewUtils2.setRoundedBackground(
            bottomView,
            radii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat(),
                ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat(),
                ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat(),
                ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat()

            ),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = ViewUtils2.getDimen(R.dimen.dimen_point_five, context),
            color = secondaryBgColor
        )
        // When there is no click action, the listener is cleared, so a click set by an earlier
        // bind does not stay on the container.
        rightBlock.clickAction?.let { action ->
            rightContainer.setOnClickListener { interaction?.onPrimaryActionClick(action) }
        } ?: rightContainer.setOnClickListener(null)
    }

    /**
     * Sets nothing when the item or its click action is null. When there is an action, the root
     * frame and the background image both get a listener that sends the same action to
     * onSecondaryActionClick.
     */
    fun setTrailingBlockClicks(trailingBlock: ZTrailingBlock?, itemData: ZTrailingBlockData?) {
        itemData?.clickAction?.let { action ->
            trailingBlock?.findViewById<FrameLayout>(R.id.trailing_block_root)?.setOnClickListener {
                interaction?.onSecondaryActionClick(action)
            }
            trailingBlock?.findViewById<ZRoundedImageView>(R.id.bg_image)?.setOnClickListener {
                interaction?.onSecondaryActionClick(action)
            }
        }
    }

    /**
     * Each region is set to shown or hidden from the new item, so binding a different item changes
     * only what that item carries. The order matters at the end: the trailing-block widths are
     * matched last, after both blocks have their data.
     */
    override fun setData(item: V2RestaurantCardDataType4?) {
        this.data = item
        // A null item or a null or empty URL gives true here, so the top image is hidden in all of
        // those cases.
        if (item?.topImage?.url.isNullOrEmpty()) {
            topImage?.visibility = View.GONE
        } else {
            topImage?.visibility = View.VISIBLE
            topImage?.let {
                ViewUtils2.setImageAspectRatio(it, data?.topImage, 4.87f, R.dimen.size24)
            }
            topImage?.let {
                ViewUtils2.loadImage(it, data?.topImage)
            }
        }
        // The third radius is half the image's layout height, so an image 80 px tall gets 40. It
        // reads the layout params height, not the measured height.
        data?.image?.let {
            applyShapeCornerRadius(
                it,
                image,
                ViewUtils2.getDimen(R.dimen.sushi_corner_radius, context).toFloat(),
                ViewUtils2.getDimen(R.dimen.sushi_corner_radius, context).toFloat(),
                image.layoutParams.height / 2f,
                ViewUtils2.getDimen(R.dimen.sushi_spacing_femto, context).toFloat()
            )
        }
        ViewUtils2.loadImage(image, data?.image, null)
        setUpRightBlock(item)
        // The title allows at most 4 lines and falls back to black text.
        val titleTextData = TextDataFactory.create(
            58,
            data?.title,
            colorResId = R.color.sushi_black,
            maxLines = 4
        )
        ViewUtils2.setTextData(title, titleTextData)
        // A server layout config replaces the default title padding and margins entirely. Without
        // one, femto padding and base side margins are used.
        data?.titleLayoutConfigData?.let { config ->
            title.setLayoutConfig(config)
        } ?: run {
            ViewUtils2.setPaddingDimens(
                title,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_femto
            )
            title.setDimenMargins(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
        }
        subtitle1?.let {
            ViewUtils2.setTextData(
                it,
                TextDataFactory.create(22, data?.subtitle1, colorResId = R.color.sushi_grey_800)
            )
        }
        // The horizontal scroll view and subtitle2 are shown and hidden together, so an empty
        // scroll strip never stays on screen.
        data?.let { _ ->
            val subtitle2Value = data?.subtitle2
            if (subtitle2Value != null) {
                scrollviewSubtitle.visibility = View.VISIBLE
                subtitle2.visibility = View.VISIBLE
                val subtitle2Data = TextDataFactory.create(
                    11,
                    subtitle2Value,
                    colorResId = R.color.sushi_grey_600
                )
                subtitle2.updateContent(subtitle2Data, subtitle2Value.prefixImage)
            } else {
                subtitle2.visibility = View.GONE
                scrollviewSubtitle.visibility = View.GONE
            }
        } ?: run {
            subtitle2.visibility = View.GONE
            scrollviewSubtitle.visibility = View.GONE
        }


        // The button is bound only when it has non-empty text; null text or "" hides it.
        data?.button?.takeIf { !it.text.isNullOrEmpty() }?.let { buttonData ->
            val suffixCodeExists = buttonData.suffixIcon?.getTrimmedCode().isNullOrEmpty().not()
            // With a suffix icon code, the label is built by hand: markdown text plus the icon,
            // colored with the button color (fallback grey 600) and the icon color (fallback theme
            // color 500). Without one, the default binding is used.
            if (suffixCodeExists) {
                bottomButton.visibility = View.VISIBLE
                val buttonColor = ViewUtils2.getColorFromData(context, buttonData.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_600)
                bottomButton.setButtonColor(buttonColor)

                bottomButton.text = buildTextWithIcon(
                    context,
                    false,
                    buttonData.suffixIcon?.getTrimmedCode().orEmpty(),
                    MarkdownParser.parse(buttonData.text.orEmpty()),
                    ViewUtils2.getDimen(R.dimen.sushi_textsize_200, context).toFloat(),
                    buttonColor,
                    true,
                    ViewUtils2.getColorFromData(context, buttonData.suffixIcon?.color)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                    null
                )
            } else {
                // This writes grey 500 back into the bound data's button when it has no color, so
                // the item itself keeps that color.
                data?.button?.color = data?.button?.color ?: ColorData("grey", "500")
                bottomButton.setButtonData(data?.button, R.dimen.dimen_0)
            }
            // The button is clickable only when it has an action. The listener passes the button's
            // own clickAction.
            buttonData.clickAction?.let {
                bottomButton.isClickable = true
                bottomButton.setOnClickListener { _ ->
                    interaction?.onBottomButtonClick(it)
                }
            } ?: run {
                bottomButton.isClickable = false
            }
        } ?: run {
            bottomButton.visibility = View.GONE
        }

        // The row is rebuilt from scratch on every bind, so images from an earlier item never pile
        // up.
        bottomContainer.removeAllViews()
        // A null container or a null items list counts as 0, and then list is null and no images
        // are added.
        val validItemsCount = data?.bottomContainer?.items?.size ?: 0
        val totalItems = minOf(validItemsCount, maxItems)
        val list  = data?.bottomContainer?.items?.subList(0, totalItems)
        list?.forEachIndexed { _, item ->
            val imageView = ZRoundedImageView(context)
            // Each image is as tall as the card3 left-image dimension and as wide as that height
            // times its aspect ratio. A ratio of 2 gives double width, and a null ratio gives a
            // square.
            imageView.layoutParams = LinearLayout.LayoutParams(
                (ViewUtils2.getDimen(R.dimen.v2_res_card3_left_image_height, context) * (item?.aspectRatio ?: 1f)).toInt(),
                ViewUtils2.getDimen(R.dimen.v2_res_card3_left_image_height, context)
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            imageView.setDimenMargins(
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_macro,
                R.dimen.dimen_0
            )
            ViewUtils2.loadImage(imageView, item, 1f)

            bottomContainer.addView(imageView)
            // Every image shares the container's single click action. With no action, the images
            // take no clicks.
            data?.bottomContainer?.clickAction?.let { clickAction ->
                imageView.setOnClickListener {
                    interaction?.onBottomContainerClick(clickAction)
                }
            }
        }

        // An optional trailing button goes after the images. Like the bottom button above, a
        // missing color is written into the data, here grey 600.
        data?.bottomContainer?.button?.let {
            val bottomBtn = ZButton(context).apply {
                setButtonType(2)
                if (it.color == null) {
                    it.color = ColorData("grey", "600")
                }
                setButtonData(it)
            }
            bottomContainer.addView(bottomBtn)
            data?.bottomContainer?.clickAction?.let { clickAction ->
                bottomBtn.setOnClickListener {
                    interaction?.onBottomContainerClick(clickAction)
                }
            }
        }

        // Visibility follows the real child count, so a container with neither items nor a button
        // stays hidden.
        if (bottomContainer.childCount > 0) {
            bottomContainer.visibility = View.VISIBLE
        } else {
            bottomContainer.visibility = View.GONE
        }

        // The tag's suffix icon is resized in the data before binding, so bindCentered sees the
        // size14 value.
        val tagIcon = data?.tagData?.tagText?.suffixIcon
        tagIcon?.size = ViewUtils2.getDimen(R.dimen.size14, context)
        val centeredTag = data?.tagData
        ZImageTagView.bindCentered(tagView, centeredTag)
        tagView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        // Only active blocks count. The first two active ones fill the two slots, and a slot with
        // no block is hidden.
        data?.trailingBlocks?.let { blocks ->
            val activeBlocks = blocks.filter { t -> t.isActive }
            val tb1 = ListUtils2.getOrNull(0, activeBlocks)
            val tb2 = ListUtils2.getOrNull(1, activeBlocks)

            trailingBlock1.visibility = if (tb1 != null) ViewGroup.VISIBLE else ViewGroup.GONE
            trailingBlock2.visibility = if (tb2 != null) ViewGroup.VISIBLE else ViewGroup.GONE

            trailingBlock1.setData(tb1)
            setTrailingBlockClicks(trailingBlock1, tb1)

            trailingBlock2.setData(tb2)
            setTrailingBlockClicks(trailingBlock2, tb2)
            // This holds the second block's title length, and the next line holds the first
            // block's. For example, 13 against 5 takes the posted branch.
            val tbText1Len = tb2?.title?.text?.length ?: 0
            val tbText2Len = tb1?.title?.text?.length ?: 0

            // When the second block's title is longer, the first block is matched to it after
            // layout through post. Otherwise the second block takes the first block's width right
            // away. Equal lengths take the second path.
            if (tbText1Len > tbText2Len) {
                trailingBlock2.post {
                    syncTrailingBlockWidths()
                }
            } else {
                trailingBlock2.layoutParams = trailingBlock2.layoutParams.apply {
                    width = trailingBlock1.layoutParams.width
                }
            }
        } ?: run {
            trailingBlock1.visibility = View.GONE
            trailingBlock2.visibility = View.GONE
        }
        // Null accessibility text clears the content description instead of leaving the previous
        // item's text.
        contentDescription = data?.contentDescription?.accessibilityText
        rightContainer.contentDescription = data?.rightBlock?.contentDescription?.accessibilityText
        // The press scale animator is attached only when the item has a click action. Otherwise
        // any earlier animator is removed.
        stateListAnimator = if (item?.clickAction != null) AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        ) else null
    }

    /**
     * One callback per tappable region. Each receives the action of the region that was tapped,
     * except onRestaurantClick, which receives the whole bound item.
     */
    interface InteractionListener {
        fun onRestaurantClick(itemData: V2RestaurantCardDataType4)
        fun onPrimaryActionClick(actionItemData: ActionItemData)
        fun onSecondaryActionClick(actionItemData: ActionItemData)
        fun onBottomContainerClick(actionItemData: ActionItemData)
        fun onBottomButtonClick(actionItemData: ActionItemData)

        /** The card was tapped with [actionItemData], its action. */
        fun onCardClicked(actionItemData: ActionItemData) {}
    }

    companion object {
        /** The posted width sync as zcommons' merged `DispatchRunnable` (case 18) runs it. */
        @JvmStatic
        fun syncTrailingBlockWidths(card: ZV2RestaurantCardType4) = card.syncTrailingBlockWidths()
    }
}
