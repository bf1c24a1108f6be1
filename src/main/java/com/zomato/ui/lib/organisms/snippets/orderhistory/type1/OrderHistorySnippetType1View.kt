/*
 * Shows one order-history card, a CardView that inflates its layout once and then, on each
 * setData, fills in the title, info and status sections along with border, radius and elevation.
 * Any section whose data is null is hidden. The bound data is kept in data and read again by the
 * three click handlers, which pass it to the optional interaction callback only when the matching
 * click action is present. The binders in setData run in a fixed order because the info and status
 * binders both set separator2's visibility, and the later call wins.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadRoundedImage
import com.zomato.ui.atomiclib.utils.px
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setRoundedBgWithStrokeAndCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.applyShapeCornerRadius
import com.zomato.ui.lib.utils.setImageWithSize

class OrderHistorySnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OrderHistorySnippetType1Interaction? = null) : CardView(context, attrs, defStyleAttr), DataBindable<ZOrderHistorySnippetType1Data>
{
    /**
     * DEFAULT_VALUE is used as the zero card elevation when elevation is not required.
     */
    private companion object
    {
        const val DEFAULT_VALUE = 0
    }

    // Data
    var data: ZOrderHistorySnippetType1Data? = null
        private set
    /**
     * Subtitles in the info rows are cut to this many lines, with the delimiter and tail text
     * added.
     */
    private val maxLines = 2
    /**
     * The lazy strings are read only the first time an info row is bound.
     */
    private val delimiter by lazy { resources.getString(R.string.expandable_text_delimiter) }
    private val tailText by lazy { resources.getString(R.string.expandable_tail_text) }
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_corner_radius)


    /**
     * This init must stay above the findViewById properties below, because Kotlin runs
     * initializers in declaration order and the layout has to be inflated before those lookups can
     * find their children.
     */
    init
    {
        // The layout is attached to this card as its root, so the card itself is the parent of all
        // the child views looked up below.
        inflate(context, R.layout.order_history_type1_layout, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        cardElevation = resources.getDimension(R.dimen.elevation_micro)
        val logoHeight = resources.getDimensionPixelSize(R.dimen.size_37)
        resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)
    }

    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val infoContainer: LinearLayout = findViewById(R.id.infoContainer)
    private val internalContainer: LinearLayout = findViewById(R.id.internalContainer)
    private val bottomImage: ZRoundedImageView = findViewById(R.id.itemsBottomImage)
    private val bottomTitle: ZTextView = findViewById(R.id.itemsBottomTitle)
    private val ratingBar: RatingSnippetItem = findViewById(R.id.rating_bar)
    private val rightButton: ZButton = findViewById(R.id.rightButton)
    private val separator1: View = findViewById(R.id.separator1)
    private val separator2: View = findViewById(R.id.separator2)
    private val statusContainer: LinearLayout = findViewById(R.id.statusContainer)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val tag: ZTag = findViewById(R.id.tag1)
    private val title: ZTextView = findViewById(R.id.title)
    private val titleContainer: LinearLayout = findViewById(R.id.titleContainer)

    /**
     * The listeners are attached only after the child view properties are initialised, so
     * statusContainer and titleContainer are not null here.
     */
    init
    {
        setOnClickListener { onContainerClicked() }
        statusContainer.setOnClickListener { onBottomStatusLayoutClicked() }
        // Returning true consumes the long press, so the title container does not also treat it as
        // a click.
        titleContainer.setOnLongClickListener {
            onLongPressed()
            true
        }
    }

    /**
     * These callbacks always receive the whole bound data object, not just the section that was
     * touched.
     */
    interface OrderHistorySnippetType1Interaction
    {
        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data)
        fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data)
        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data)
    }

    /**
     * This binds the info rows when infoContainer is present, or hides the rows and separator2
     * when it is null.
     */
    private fun setDataToInfoContainer(data: ZOrderHistorySnippetType1Data)
    {
        data.infoContainer?.apply()
        {
            separator2.visibility = View.VISIBLE
            infoContainer.visibility = View.VISIBLE
            // With a border the separator keeps a thin femto inset on each side, and without one
            // it uses the page-side spacing.
            if (data.enableBorder)
            {
                separator2.setDimenMargins(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
            }
            else
            {
                separator2.setDimenMargins(start = R.dimen.sushi_spacing_page_side, end = R.dimen.sushi_spacing_page_side)
            }
            // The old rows are cleared first so that binding again on a recycled view does not
            // stack duplicate rows.
            infoContainer.removeAllViews()
            textContainers?.forEachIndexed()
            { index: Int, container: ZOrderHistorySnippetTitleContainer ->
                val infoTextItemLayout = LayoutInflater.from(context)
                    .inflate(R.layout.order_history_type1_container_info_item, infoContainer, false)
                infoTextItemLayout.findViewById<ZTextView>(R.id.textContainerTitle)
                    .setTextData(container.titleData)
                infoTextItemLayout.findViewById<ZTruncatedTextView>(R.id.textContainerSubtitle).setTruncatedTextData(container.subtitleData, maxLines, delimiter, tailText, fontFamily = R.font.okra_regular)
                infoTextItemLayout.findViewById<ImageView>(R.id.textContainerImage).loadImage(container.imageData, null)
                infoContainer.addView(infoTextItemLayout)

                // Adding spacing
                if (index != 0)
                {
                    infoTextItemLayout.setDimenMargins(top = R.dimen.size18)
                }
            }
        } ?: run()
        {
            infoContainer.visibility = View.GONE
            separator2.visibility = View.GONE
        }
    }

    /**
     * When enableBorder is false, the background is removed rather than kept from an earlier bind.
     */
    private fun setDataToInternalContainer(data: ZOrderHistorySnippetType1Data)
    {
        when (data.enableBorder)
        {
            true ->
            {
                // All eight values are the same radius, one x/y pair for each of the four corners,
                // so every corner is rounded equally.
                internalContainer.setRoundedBgWithStrokeAndCorners(
                    color = resources.getColor(R.color.color_transparent),
                    cornerRadiusArray = FloatArray(8)
                    {
                        cornerRadius
                    },
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
            }

            false ->
            {
                internalContainer.background = null
            }
        }
    }

    /**
     * This shows the status strip when statusContainer is present and hides it otherwise. It runs
     * after the info binder, so its separator2 setting overrides the one made there.
     */
    private fun setDataToStatusContainer(data: ZOrderHistorySnippetType1Data)
    {
        data.statusContainer?.apply()
        {
            statusContainer.visibility = View.VISIBLE
            bottomImage.loadRoundedImage(imageData, null)
            // Inside apply, bottomTitle and rightButton refer to the status container's fields, so
            // the view's own widgets need the this@ qualifier.
            this@OrderHistorySnippetType1View.bottomTitle.setTextData(bottomTitle)
            ratingBar.setRatingSnippetItemWithVisibility(ratingSnippetData)
            val rightButtonData: ButtonData? = rightButton
            val rightButtonIcon: IconData? = rightButtonData?.prefixIcon
            // This writes the icon size into the data's own IconData before setButtonData reads
            // it, so the bound data object itself is changed.
            rightButtonIcon?.size = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            ZButton.setButtonData(this@OrderHistorySnippetType1View.rightButton, rightButtonData)

            val bgColor: ColorData? = bgColor
            val bgColorInt: Int? = getColorFromData(context, bgColor)
            // A status background colour turns the strip into its own tinted block, so separator2
            // is hidden in that case.
            bgColorInt?.let()
            {
                // A cornerRadius of 8 from the data becomes 8.px as a float, and when it is null
                // the sushi corner radius dimension is used.
                val cornerRadius = data.cornerRadius?.px?.toFloat() ?: resources.getDimension(R.dimen.sushi_corner_radius)
                separator2.visibility = View.GONE
                statusContainer.setRoundedBgWithStrokeAndCorners(
                    color = getColorFromData(context, bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    cornerRadiusArray = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    strokeColor = getColorFromData(context, borderColor) ?: resources.getColor(R.color.sushi_white),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_2))
            } ?: run()
            {
                // Without a background colour, separator2 is shown again and any background left
                // from an earlier bind is cleared.
                separator2.visibility = View.VISIBLE
                statusContainer.background = null
            }
        } ?: run()
        {
            statusContainer.visibility = View.GONE
            statusContainer.background = null
        }
    }

    /**
     * This shows the title row when titleContainer is present, hiding only the image if imageData
     * is null. When titleContainer itself is null, the whole row and separator1 are hidden.
     */
    private fun setDataToTitleContainer(data: ZOrderHistorySnippetType1Data)
    {
        data.titleContainer?.apply()
        {
            titleContainer.visibility = View.VISIBLE
            separator1.visibility = View.VISIBLE
            title.setTextData(titleData)
            subtitle.setTextData(subtitleData)
            tag.setZTagDataWithVisibility(tagData)

            val safeImageData = imageData
            if(safeImageData != null)
            {
                imageView.visibility = View.VISIBLE
                imageView.bindImage(safeImageData)
                imageView.setImageWithSize(safeImageData)
                // The fifth argument is half the image's layout height, so a 40 px tall image
                // gives 20f.
                applyShapeCornerRadius(
                    safeImageData,
                    imageView,
                    resources.getDimension(R.dimen.size_6),
                    resources.getDimension(R.dimen.sushi_spacing_mini),
                    imageView.layoutParams.height.toFloat().div(2),
                    resources.getDimension(R.dimen.size_6)
                )
            } else {
                imageView.visibility = View.GONE
            }
        } ?: run()
        {
            titleContainer.visibility = View.GONE
            separator1.visibility = View.GONE
        }
    }

    /**
     * A null value returns at once, leaving the previous data and visuals as they were.
     */
    override fun setData(data: ZOrderHistorySnippetType1Data?)
    {
        data ?: return
        this.data = data

        radius = data.cornerRadius?.px?.toFloat() ?: resources.getDimension(R.dimen.sushi_corner_radius)

        // The card is clickable only when there is a top-level click action, which matches the
        // guard in onContainerClicked.
        isClickable = this.data?.clickAction != null
        cardElevation = if (data.elevationRequired) resources.getDimension(R.dimen.elevation_micro) else DEFAULT_VALUE.toFloat()

        // The binders run in this order. Moving the info binder after the status binder would
        // change which of them decides separator2's visibility.
        setDataToInternalContainer(data)
        setDataToTitleContainer(data)
        setDataToInfoContainer(data)
        setDataToStatusContainer(data)
    }

    /**
     * setOnClickListener makes the card clickable by itself, so this guard keeps clicks that
     * happen before data is bound, or on data with no action, from reaching the callback.
     */
    private fun onContainerClicked()
    {
        data?.let interaction@ { data: ZOrderHistorySnippetType1Data ->
            if (data.clickAction == null) return@interaction

            interaction?.onOrderHistoryType1SnippetClicked(data)
        }
    }

    /**
     * The status callback fires only when the status container has its own click action. The
     * card-level clickAction is not checked here.
     */
    private fun onBottomStatusLayoutClicked()
    {
        data?.let interaction@ { data: ZOrderHistorySnippetType1Data ->
            data.statusContainer?.clickAction ?: return@interaction

            interaction?.onOrderHistoryType1SnippetStatusClicked(data)
        }
    }

    /**
     * The long-press callback needs the title container's click action to be present, even though
     * that action is never passed on by itself.
     */
    private fun onLongPressed()
    {
        data?.let interaction@ { data: ZOrderHistorySnippetType1Data ->
            data.titleContainer?.clickAction ?: return@interaction

            interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
        }
    }
}
