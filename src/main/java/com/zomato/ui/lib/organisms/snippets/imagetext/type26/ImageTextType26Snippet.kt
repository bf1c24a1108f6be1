package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.MetadataStepperListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator

/**
 * Image-text type 26: an image beside a title, two subtitles, tags and a right icon, with a stepper
 * for the item's quantity, on the card's background colour and corners. The stepper's taps go to
 * [listener] (through [ImageTextType26StepperListener]) and its count is kept in the bound data.
 * An item with an overlay animation shows it over the card ([invisibleView]) until it is flipped
 * away to the card's face ([visibleView]); a flipped item shows its face when bound again.
 */
class ImageTextType26Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType26> {

    interface Interaction : MetadataStepperListener {
        fun onMaxQuantityAdded(renderData: ImageDataProvider?)
        fun onOverlayAnimationClick(overlayItemData: RecyclerItemData?)
    }

    var snippetData: ImageTextSnippetDataType26? = null
        private set

    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val rightIconView: ZIconFontTextView
    private val tagsContainer: LinearLayout
    private val stepper: ZStepper

    /** The card's face, brought into view by the overlay's flip. */
    val visibleView: View

    /** The overlay animation over the card, turned away by its flip. */
    val invisibleView: ZLottieAnimationView

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_26, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        rightIconView = findViewById(R.id.right_icon)
        tagsContainer = findViewById(R.id.tags_container)
        stepper = findViewById(R.id.stepper)
        visibleView = findViewById(R.id.content)
        invisibleView = findViewById(R.id.overlay_animation)
        stepper.setStepperInterface(ImageTextType26StepperListener(this))
    }

    override fun setData(data: ImageTextSnippetDataType26?) {
        snippetData = data
        val item = data ?: return
        visibleView.visibility = View.VISIBLE
        if (item.flipped) invisibleView.visibility = View.GONE else invisibleView.setAnimationData(item.getOverlayAnimation())
        ViewUtils2.setImageData(imageView, item.imageData, null)
        titleView.setTextData(ZTextData.create(44, item.titleData))
        subtitleView.setTextData(ZTextData.create(22, item.subtitleData))
        subtitle2View.setTextData(ZTextData.create(12, item.subtitle2Data))
        rightIconView.setIconData(item.getIconData())
        val tags = item.getTags().orEmpty()
        ItemViewCreator.addTagViews(tagsContainer, tags, 1)
        tagsContainer.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        val stepperData = item.getStepperData()
        stepper.visibility = if (stepperData == null) View.GONE else View.VISIBLE
        stepper.setData(ZStepperData.create(stepperData))
        val corners = item.getCornerRadiusData()
        val radius = corners?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
        val radii = floatArrayOf(
            corner(corners?.isTopLeft, corners?.isRounded, radius), corner(corners?.isTopLeft, corners?.isRounded, radius),
            corner(corners?.isTopRight, corners?.isRounded, radius), corner(corners?.isTopRight, corners?.isRounded, radius),
            corner(corners?.isBottomRight, corners?.isRounded, radius), corner(corners?.isBottomRight, corners?.isRounded, radius),
            corner(corners?.isBottomLeft, corners?.isRounded, radius), corner(corners?.isBottomLeft, corners?.isRounded, radius),
        )
        ViewUtils2.setRoundedBackground(this, ViewUtils2.getColorFromData(context, item.bgColor) ?: Color.TRANSPARENT, radii)
    }

    /** A corner is rounded when the data names it or rounds them all. */
    private fun corner(flag: Boolean?, all: Boolean?, radius: Float): Float =
        if (flag == true || all == true) radius else 0f

    companion object {
        /** The stepper acts for a bound item only. */
        @JvmStatic
        fun canInteract(snippet: ImageTextType26Snippet): Boolean = snippet.snippetData != null

        /**
         * Keeps the stepper's new count in the bound data, marks the item interacted with and
         * tracks the change ([action] 1 for a step up or a step past the maximum, 2 for a step down).
         */
        @JvmStatic
        fun updateQuantity(snippet: ImageTextType26Snippet, action: Int) {
            val data = snippet.snippetData ?: return
            data.getStepperData()?.count = snippet.stepper.count
            data.markInteracted()
            val map = mutableMapOf("var5" to (data.getStepperData()?.count ?: 0), "var6" to action)
            AtomicInitHolder.provider?.getTrackingProvider()?.trackStepper(data.getStepperData(), map)
        }
    }
}
