/*
 * Binds one image-text card in two layers. setData fills the image area directly, hands the bottom
 * block to bindBottomContainer, then paints the card's own background. Each optional part is
 * hidden when its data is null. The bottom block's stepper is bound with the whole item held in
 * data, so data must be assigned before bindBottomContainer runs. setDataWithAnimation reuses
 * setData halfway through a flip, and the companion's applyData is a static route to the same
 * setData call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper

/**
 * V3 image-text type 54: an image card (its two tags, top-left image, rating and bottom image) over
 * a bottom block (title, two subtitles, tag, button and the item's stepper), on the card's colour
 * or gradient, corners and border. The kit's deferred action binds it once the view is laid out;
 * [setDataWithAnimation] turns the card over to show a new item; the kit's click dispatcher
 * (case 12) hands its click action to [listener].
 */
class V3ImageTextBinder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Type54Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType54> {

    interface Type54Listener {
        fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?)
    }

    /**
     * Handed to the stepper on each bind, so a change shows there only after the next setData; the
     * button's dispatcher is attached once, in init.
     */
    var listener: Type54Listener? = interaction

    /**
     * Assigned first in setData, before the null check, because bindBottomContainer reads it to
     * bind the stepper.
     */
    var data: V3ImageTextSnippetDataType54? = null
        private set

    private val imageView: ZRoundedImageView
    private val topLeftImageView: ZRoundedImageView
    private val tagView: ZTag
    private val tag2View: ZTag
    private val ratingView: RatingSnippetItem
    private val bottomImageView: ZRoundedImageView
    private val bottomContainer: LinearLayout
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val bottomTagView: ZTag
    private val buttonView: ZButton

    /** Binds the bottom block's stepper and applies the renderer's stepper payloads. */
    val stepperHelper: StepperHelper

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_54, this)
        imageView = findViewById(R.id.image)
        topLeftImageView = findViewById(R.id.top_left_image)
        tagView = findViewById(R.id.tag)
        tag2View = findViewById(R.id.tag2)
        ratingView = findViewById(R.id.rating_snippet)
        bottomImageView = findViewById(R.id.bottom_image)
        bottomContainer = findViewById(R.id.bottom_container)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        bottomTagView = findViewById(R.id.bottom_tag)
        buttonView = findViewById(R.id.button)
        stepperHelper = StepperHelper(this)
        buttonView.setOnClickListener(SnippetClickDispatcher(this, 12))
    }

    override fun setData(t: V3ImageTextSnippetDataType54?) {
        data = t
        val item = t ?: return
        ViewUtils2.setImageData(imageView, item.imageData, null)
        // Int.MIN_VALUE means no height was given, which keeps the layout's own height. Any other
        // value goes straight into layoutParams as pixels, with no dp conversion.
        if (item.imageHeight != Int.MIN_VALUE) imageView.layoutParams.height = item.imageHeight
        setImage(topLeftImageView, item.topLeftImageData)
        // The elevation is given in dp. A null leaves whatever elevation the view already has,
        // which may come from an earlier item.
        item.topLeftImageElevation?.let { topLeftImageView.elevation = ViewUtils2.dpToPxFloat(it) }
        ZTag.setTagData(tagView, item.tag)
        ZTag.setTagData(tag2View, item.tag2)
        ratingView.visibility = if (item.ratingSnippetData == null) View.GONE else View.VISIBLE
        ratingView.setRatingSnippetItem(item.ratingSnippetData)
        setImage(bottomImageView, item.bottomImage)
        bindBottomContainer(item.bottomContainer)
        // A gradient wins over bgColor. When one is built, it takes the card's corner radius and
        // replaces the background, and neither bgColor nor the border is drawn.
        val radius = ViewUtils2.dpToPxFloat((item.cornerRadius ?: 0).toFloat())
        val gradient = item.gradient?.let { GradientColorData.createGradientDrawable(it, context) }
        if (gradient != null) {
            gradient.cornerRadius = radius
            background = gradient
        } else {
            // Without a gradient, a missing colour falls back to transparent. The border is 1dp
            // only when borderColorData is set; with no border colour the width is 0.
            ViewUtils2.setRoundedBackground(
                this, ViewUtils2.getColorFromData(context, item.bgColor) ?: Color.TRANSPARENT, radius,
                ViewUtils2.getColorFromData(context, item.borderColorData) ?: Color.TRANSPARENT,
                if (item.borderColorData == null) 0 else ViewUtils2.dpToPx(1)
            )
        }
    }

    /**
     * A null container hides the block, but every child is still bound with null values, and the
     * stepper is still bound with the whole item.
     */
    private fun bindBottomContainer(container: V3ImageTextSnippetDataType54.BottomContainerData?) {
        bottomContainer.visibility = if (container == null) View.GONE else View.VISIBLE
        titleView.setTextData(ZTextData.create(44, container?.titleData))
        subtitle1View.setTextData(ZTextData.create(22, container?.subtitle1Data))
        subtitle2View.setTextData(ZTextData.create(12, container?.subtitle2Data))
        ZTag.setTagData(bottomTagView, container?.tag)
        buttonView.visibility = if (container?.buttonData == null) View.GONE else View.VISIBLE
        buttonView.setButtonData(container?.buttonData)
        // Binds with the whole item rather than the container, which is why data has to be set
        // before this runs.
        stepperHelper.bindStepperData(data, ZStepperData.create(container?.stepperData), listener)
        // Follows the same rules as the card: a null radius gives 0, and a border colour gives a
        // 1dp border, otherwise there is none.
        val radius = ViewUtils2.dpToPxFloat((container?.cornerRadius ?: 0).toFloat())
        ViewUtils2.setRoundedBackground(
            bottomContainer, ViewUtils2.getColorFromData(context, container?.bgData) ?: Color.TRANSPARENT, radius,
            ViewUtils2.getColorFromData(context, container?.borderColor) ?: Color.TRANSPARENT,
            if (container?.borderColor == null) 0 else ViewUtils2.dpToPx(1)
        )
    }

    private fun setImage(view: ZRoundedImageView, image: com.zomato.ui.atomiclib.data.image.ImageData?) {
        view.visibility = if (image == null) View.GONE else View.VISIBLE
        ViewUtils2.setImageData(view, image, null)
    }

    /** Turns the card over about its vertical axis, showing [item] on the way back. */
    fun setDataWithAnimation(item: V3ImageTextSnippetDataType54) {
        // Cancelling stops a flip already running, and its end action then does not run. Its item
        // is never shown, and the new flip starts from the current angle.
        animate().cancel()
        // Each half takes FLIP_DURATION (150ms), so a full flip lasts 300ms. At 90 degrees the
        // card is edge-on, which hides the moment the data is swapped.
        animate().rotationY(90f).setDuration(FLIP_DURATION).withEndAction {
            setData(item)
            // Jumping to -90 makes the second half turn in from the opposite edge rather than
            // reversing the first half.
            rotationY = -90f
            animate().rotationY(0f).setDuration(FLIP_DURATION).start()
        }.start()
    }

    companion object {
        private const val FLIP_DURATION = 150L

        /**
         * Only forwards to setData; no flip is played.
         */
        @JvmStatic
        fun applyData(item: V3ImageTextBinder, data: V3ImageTextSnippetDataType54) {
            item.setData(data)
        }
    }
}
