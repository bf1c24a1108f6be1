/*
 * Binds one image-text card: setData copies each part of the item into views looked up once in
 * init, and hides the optional parts (corner images, rating, separator, button) when their data is
 * null. It also hands the item, its stepper data and the current listener to a StepperHelper. The
 * taps on the card and on its button are wired once, in init, not per bind, so setData can run
 * again and again on a recycled row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper

/**
 * V3 image-text type 51: an image (top-right image and tag, bottom-left image and tag, rating) over
 * a title, four subtitles, a separator and a button beside the item's stepper, on rounded corners.
 * A tap on the card goes through the kit's click listener (case 21), a tap on the button through
 * its click dispatcher (case 11), both to [interaction].
 */
class V3ImageTextType51View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: Type51Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType51> {

    interface Type51Listener {
        fun onV3Type51Clicked(data: ActionItemData?)
        fun onV3Type51ButtonClicked(data: ActionItemData?)

        /** A tap on a card without a click action: its data goes to the stepper instead. */
        fun onMetadataInterfaceStepperTapped(renderData: ImageDataProvider?)
    }

    /**
     * Its value at each setData is what the stepper is handed, so a listener set later reaches the
     * stepper only on the next bind.
     */
    var interaction: Type51Listener? = interactionListener

    /**
     * Holds the last item given to setData, null included; it is set before the null check, so it
     * always matches the last call.
     */
    var currentData: ZV3ImageTextSnippetDataType51? = null
        private set

    private val imageView: ZRoundedImageView
    private val topRightImageView: ZRoundedImageView
    private val topRightTagView: ZTag
    private val bottomLeftImageView: ZRoundedImageView
    private val bottomLeftTagView: ZTag
    private val ratingView: RatingSnippetItem
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val separatorView: ZSeparator
    private val buttonView: ZButton

    /** Binds the item's stepper and applies the renderer's stepper payloads. */
    val stepperHelper: StepperHelper

    /**
     * Inflation has to come first, because every findViewById below looks up a child of the layout
     * just added to this view, and the helper and the listeners attach to that finished hierarchy.
     */
    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_51, this)
        imageView = findViewById(R.id.image)
        topRightImageView = findViewById(R.id.top_right_image)
        topRightTagView = findViewById(R.id.top_right_tag)
        bottomLeftImageView = findViewById(R.id.bottom_left_image)
        bottomLeftTagView = findViewById(R.id.bottom_left_tag)
        ratingView = findViewById(R.id.rating_snippet)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        separatorView = findViewById(R.id.bottom_separator)
        buttonView = findViewById(R.id.button)
        stepperHelper = StepperHelper(this)
        // The listeners are attached here rather than in setData, so rebinding a recycled row
        // never adds another listener.
        setOnClickListener(ImageTextSnippetClickListener(this, 21))
        buttonView.setOnClickListener(SnippetClickDispatcher(this, 11))
    }

    override fun setData(t: ZV3ImageTextSnippetDataType51?) {
        currentData = t
        // A null item stops here: currentData becomes null, but no view is touched.
        val item = t ?: return
        ViewUtils2.setImageData(imageView, item.imageData, null)
        setImage(topRightImageView, item.topRightImageData)
        setImage(bottomLeftImageView, item.bottomLeftImage)
        ZTag.setTagData(topRightTagView, item.topRightTag)
        ZTag.setTagData(bottomLeftTagView, item.bottomLeftTag)
        // Visibility follows null-ness: an item without ratingData hides the rating view. The data
        // is still passed on, null included.
        ratingView.visibility = if (item.ratingData == null) View.GONE else View.VISIBLE
        ratingView.setRatingSnippetItem(item.ratingData)
        titleView.setTextData(ZTextData.create(44, item.titleData))
        subtitle1View.setTextData(ZTextData.create(22, item.subtitleData))
        subtitle2View.setTextData(ZTextData.create(22, item.subtitle2Data))
        subtitle3View.setTextData(ZTextData.create(12, item.subtitle3Data))
        subtitle4View.setTextData(ZTextData.create(12, item.subtitle4Data))
        separatorView.visibility = if (item.bottomSeparator == null) View.GONE else View.VISIBLE
        separatorView.setSeparatorConfig(item.bottomSeparator)
        buttonView.visibility = if (item.bottomButton == null) View.GONE else View.VISIBLE
        buttonView.setButtonData(item.bottomButton)
        // The stepper is bound with the whole item, not just its stepper field, together with the
        // listener held at this moment.
        stepperHelper.bindStepperData(item, ZStepperData.create(item.stepper), interaction)
        // cornerRadius is in dp and defaults to 0. For example, 8 becomes dpToPxFloat(8f), which
        // is 24px on a 3x screen. Only the main image gets this radius.
        val radius = ViewUtils2.dpToPxFloat((item.cornerRadius ?: 0).toFloat())
        imageView.setCornerRadius(radius)
    }

    /**
     * Hides the view when image is null, yet still passes the null on to setImageData, just as the
     * main image does.
     */
    private fun setImage(view: ZRoundedImageView, image: ImageData?) {
        view.visibility = if (image == null) View.GONE else View.VISIBLE
        ViewUtils2.setImageData(view, image, null)
    }
}
