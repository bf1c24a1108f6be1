/*
 * Inflates its layout once, caches each child view, and keeps the bound item in currentData so the
 * click listener and the stepper can read it later. setData first records the item and then, for a
 * non-null item, pushes each field into its view, hides the left image, right image and rating
 * when their data is missing, binds the stepper through stepperHelper with the interaction, and
 * finally paints the rounded background. Calling setData(null) clears currentData but returns
 * before touching any view, so the previous item stays on screen while a tap reports null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper

/**
 * Image-text v3 type 12: a left image (with its top-left tag) beside a title, up to six subtitles,
 * a rating and a bottom text, a right image and the item's stepper, on the card's colour and
 * corners. A tap on the card goes to [interaction] with the bound item.
 */
class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    imageTextInteraction: ImageTextInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType12> {

    interface ImageTextInteraction {
        fun onZV3ImageTextSnippetType12Clicked(itemData: ZV3ImageTextSnippetDataType12?)
        fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?)
    }

    /**
     * Fixed at construction from the constructor argument; the click listener and the stepper
     * binding both read it, so it cannot be swapped after the view is built.
     */
    val interaction: ImageTextInteraction? = imageTextInteraction

    var currentData: ZV3ImageTextSnippetDataType12? = null
        private set

    private val imageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView
    private val topLeftTag: ZTag
    private val titleView: ZTextView
    /**
     * Ordered subtitle1 to subtitle6; setData pairs them by index with a list of the six subtitle
     * fields, so both lists must keep the same length and order.
     */
    private val subtitleViews: List<ZTextView>
    private val ratingView: RatingSnippetItem
    private val bottomTextView: ZTextView

    /** Binds the card's stepper and applies the renderer's stepper payloads. */
    val stepperHelper: StepperHelper

    /**
     * The layout must be inflated into this view before the findViewById calls, because every
     * lookup searches the children the inflate adds.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_v3_type_12, this)
        imageView = findViewById(R.id.image)
        rightImageView = findViewById(R.id.right_image)
        topLeftTag = findViewById(R.id.top_left_tag)
        titleView = findViewById(R.id.title)
        subtitleViews = listOf(
            findViewById(R.id.subtitle1), findViewById(R.id.subtitle2), findViewById(R.id.subtitle3),
            findViewById(R.id.subtitle4), findViewById(R.id.subtitle5), findViewById(R.id.subtitle6)
        )
        ratingView = findViewById(R.id.rating_snippet)
        bottomTextView = findViewById(R.id.bottom_text)
        stepperHelper = StepperHelper(this)
        // The listener reads currentData at tap time, so a recycled view reports whichever item
        // was bound to it last.
        setOnClickListener { interaction?.onZV3ImageTextSnippetType12Clicked(currentData) }
    }

    override fun setData(data: ZV3ImageTextSnippetDataType12?) {
        currentData = data
        val item = data ?: return
        ViewUtils2.setImageData(imageView, item.image1Data, null)
        // A null image1Data sets GONE, so the view takes no space; visibility is reset on every
        // bind, which keeps recycled views from showing a stale state.
        imageView.visibility = if (item.image1Data == null) View.GONE else View.VISIBLE
        ViewUtils2.setImageData(rightImageView, item.rightImageData, null)
        rightImageView.visibility = if (item.rightImageData == null) View.GONE else View.VISIBLE
        ZTag.setTagData(topLeftTag, item.imageTopLeftTag)
        titleView.setTextData(item.title1Data)
        val subtitles = listOf(
            item.subtitle1Data, item.subtitle2Data, item.subtitle3Data,
            item.subtitle4Data, item.subtitle5Data, item.subtitle6Data
        )
        // Index i links view i to field i, e.g. index 3 pairs subtitle4 with subtitle4Data;
        // setTextData is called for every slot, including empty ones.
        subtitleViews.forEachIndexed { i, view -> view.setTextData(subtitles[i]) }
        val rating = item.ratingSnippetItem
        ratingView.visibility = if (rating == null) View.GONE else View.VISIBLE
        ratingView.setRatingSnippetItem(rating)
        bottomTextView.setTextData(item.bottomTextData)
        // The stepper is rebuilt from item.stepperData on each bind and is given the interaction.
        stepperHelper.bindStepperData(item, ZStepperData.create(item.stepperData), interaction)
        // cornerRadius is in dp and converted to px, so a cornerRadius of 8 becomes
        // dpToPxFloat(8f); a missing value gives 0f and square corners.
        val radius = item.cornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
        // The fill falls back to transparent when bgColor is absent or does not resolve; the last
        // two arguments pass a transparent colour and 0.
        ViewUtils2.setRoundedBackground(
            this, ViewUtils2.getColorFromData(context, item.bgColor) ?: Color.TRANSPARENT, radius, Color.TRANSPARENT, 0
        )
    }
}
