/*
 * Renders a card with a rounded image container, title, subtitle and two buttons, and forwards
 * taps to an optional interaction. The image container holds a background image, a top image, a
 * center image or Lottie, and a gradient overlay. Construction inflates the layout, looks up the
 * children and wires the click and animator listeners once. setData then stores the data and
 * restyles the children from it. The helper listener classes read snippetData through this view on
 * each call, so they act on the data bound most recently, and AnimationStateListener writes the
 * toggle animation state back into that same object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setCornerBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.utils.setGradientBackgroundColors

class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType24Interaction? = null
) : FrameLayout(ctx, attributeSet, defStyleAttr), DataBindable<V3ImageTextSnippetDataType24> {

    /**
     * Public and mutable because the helper listeners read it and AnimationStateListener writes
     * into it.
     */
    var snippetData: V3ImageTextSnippetDataType24? = null

    // The layout must be inflated before the views below are looked up.
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_24, this)
    }

    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val rightButton: ZButton = findViewById(R.id.right_button)
    private val leftButton: ZButton = findViewById(R.id.left_button)
    private val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    private val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    private val topImage: ZRoundedImageView = findViewById(R.id.top_image)
    /**
     * Unlike the other children this one is not private. It is the toggle that carries
     * ToggleClickListener and AnimationStateListener.
     */
    val topRightLottie: ZLottieAnimationView = findViewById(R.id.top_right_lottie)
    private val gradientOverlay: FrameLayout = findViewById(R.id.gradient_overlay)
    private val centerLottie: ZLottieAnimationView = findViewById(R.id.center_lottie)
    private val centerImage: ZRoundedImageView = findViewById(R.id.center_image)

    init {
        // Gives the container its transparent rounded background before any data arrives. setData
        // reapplies it whenever the data has no border color.
        setCornerBackground(
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            ContextCompat.getColor(context, R.color.color_transparent),
            imageContainer
        )
        // Clipping to the outline keeps the images inside the rounded corners.
        imageContainer.clipToOutline = true
        // A tap on the whole card passes the current data, which may be null. With no interaction
        // the tap does nothing.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType24Click(snippetData)
        }
        // No data exists yet at construction, so the provider looks up snippetData only when it is
        // invoked.
        leftButton.setTrackedClickListener(
            LeftButtonDataProvider(this),
            {
                interaction?.onV3ImageTextSnippetType24LeftButtonClick(snippetData)
            }
        )
        rightButton.setTrackedClickListener(
            RightButtonDataProvider(this),
            {
                interaction?.onV3ImageTextSnippetType24RightButtonClick(snippetData)
            }
        )
        topRightLottie.setOnClickListener(
            ToggleClickListener(snippetView = this)
        )
        // Keeps snippetData.currentAnimationState in step with the toggle Lottie's animation.
        topRightLottie.addAnimatorListener(
            AnimationStateListener(snippetView = this)
        )
        // On a load failure only the Lottie is hidden. The center image stays gone, so the center
        // shows nothing.
        centerLottie.setFailureListener {
            centerLottie.visibility = View.GONE
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType24?) {
        // The data is stored before the null check, so binding null clears what the listeners
        // read. The views then keep their previous content.
        snippetData = data
        if (data == null) return
        // With a border color, draws a transparent rounded fill with a dimen_point_five stroke in
        // that color. If the color cannot be resolved, the stroke falls back to transparent.
        // Without a border color, the plain corner background is restored so a border from earlier
        // data does not remain.
        data.borderColorData?.let {
            imageContainer.setRoundedBackground(
                ContextCompat.getColor(context, R.color.color_transparent),
                context.resources.getDimension(R.dimen.sushi_spacing_extra),
                getColorFromData(context, it) ?: ContextCompat.getColor(context, R.color.color_transparent),
                context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } ?: setCornerBackground(
            context.resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_extra
            ),
            ContextCompat.getColor(context, R.color.color_transparent),
            imageContainer
        )
        title.setTextData(
            TextDataFactory.create(48, data.titleData, colorResId = R.color.sushi_white)
        )
        subtitle.setTextData(
            TextDataFactory.create(14, data.subtitleData, colorResId = R.color.sushi_white)
        )
        rightButton.setButtonData(data.rightButton, R.dimen.sushi_spacing_micro)
        leftButton.setButtonData(data.leftButton, R.dimen.sushi_spacing_micro)
        // The aspect ratio is fixed at 0.75 whatever the data says. Media that is not an ImageData
        // loads as null.
        bgImage.setAspectRatio(0.75f)
        bgImage.loadImage(data.mediaContent?.mediaData as? ImageData)
        ViewUtils2.setImageSize(topImage, data.topImage, R.dimen.size_220, R.dimen.size_39)
        topImage.loadImage(data.topImage)
        // The container's top margin follows the top image height in dp. For example, a height of
        // 39 gives dpToPx(39), and a missing height gives sushi_spacing_mini.
        val topImageHeight = data.topImage?.height
        val margin = if (topImageHeight != null) {
            dpToPx(topImageHeight)
        } else {
            getDimen(R.dimen.sushi_spacing_mini, context)
        }
        ViewUtils2.setMargins(imageContainer, top = margin)
        ButtonStateHelper.bindLottieListener(topRightLottie, snippetData)
        val animationData = snippetData?.image?.animationData
        // Both visibilities are set on every bind because earlier data may have shown the other
        // view. Animation data wins over the image, and the Lottie gets a fixed size_68 square.
        if (animationData != null) {
            centerImage.visibility = View.GONE
            centerLottie.visibility = View.VISIBLE
            ViewUtils2.setViewSize(
                centerLottie,
                getDimen(R.dimen.size_68, context),
                getDimen(R.dimen.size_68, context)
            )
            centerLottie.setAnimationData(animationData)
        } else {
            centerLottie.visibility = View.GONE
            centerImage.visibility = View.VISIBLE
            ViewUtils2.setImageSize(centerImage, snippetData?.image, R.dimen.size_68, R.dimen.size_68)
            centerImage.loadImage(snippetData?.image)
        }
        val snippetGradient = snippetData?.snippetGradient
        // Without gradient data, a default three-stop bottom-to-top overlay runs from color_black
        // through transparent to color_black_alpha_twenty_five.
        if (snippetGradient == null) {
            setGradientBackgroundColors(
                gradientOverlay,
                intArrayOf(
                    AtomicInitHolder.getColor(R.color.color_black),
                    AtomicInitHolder.getColor(R.color.color_transparent),
                    AtomicInitHolder.getColor(R.color.color_black_alpha_twenty_five),
                ),
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            // Supplied gradient data uses the same bottom-to-top orientation as the default
            // overlay.
            ViewUtils2.setGradientBackground(gradientOverlay, snippetGradient, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
