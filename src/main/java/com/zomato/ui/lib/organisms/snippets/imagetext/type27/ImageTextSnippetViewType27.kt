/*
 * Renders an ImageTextSnippetDataType27 as a clickable card: a sized, rounded main image, an
 * optional top-left image over a corner gradient, title, optional rating, subtitle and button. The
 * init block inflates the layout, looks up the child views once and wires clicks on the whole card
 * and on the button to ClickListener. setData then stores the item and pushes each field into its
 * view, setting visibility both ways so a reused view drops the previous item's state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.setGradientBackgroundColors
import com.zomato.ui.lib.utils.sizeAspectImageView
import com.zomato.ui.lib.utils.sizeImageView

class ImageTextSnippetViewType27 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ClickListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType27> {

    /**
     * Read by the click lambdas at click time, so clicks report whatever setData last stored.
     */
    @JvmField
    var data: ImageTextSnippetDataType27? = null
    val DEFAULT_ALPHA = 1f
    val IMAGE_SIZE = R.dimen.size_60
    /**
     * Read once at construction and reused as the gradient overlay's stroke width.
     */
    val borderStrokeWidth = AtomicInitHolder.getDimensionPixelOffset(R.dimen.border_stroke_width)

    val subtitleView: ZTextView
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val buttonView: ZButton
    val ratingView: RatingSnippetItem
    val gradientView: View
    val topLeftImageView: ZRoundedImageView

    /**
     * Seven stops where only the first two are tinted, so along the TL_BR direction the darkening
     * is limited to the top-left corner behind topLeftImageView.
     */
    val gradientColors: IntArray =
        intArrayOf(
            AtomicInitHolder.getColor(R.color.color_black_alpha_twenty_five),
            AtomicInitHolder.getColor(R.color.color_black_alpha_ten),
            AtomicInitHolder.getColor(R.color.color_transparent),
            AtomicInitHolder.getColor(R.color.color_transparent),
            AtomicInitHolder.getColor(R.color.color_transparent),
            AtomicInitHolder.getColor(R.color.color_transparent),
            AtomicInitHolder.getColor(R.color.color_transparent),
        )

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_27, this)
        subtitleView = findViewById(R.id.subtitle1)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        buttonView = findViewById(R.id.button)
        ratingView = findViewById(R.id.rating_snippet)
        gradientView = findViewById(R.id.imageGradient)
        topLeftImageView = findViewById(R.id.top_left_image)

        // data is still null while init runs; the lambda reads the field when the click happens,
        // and returns without notifying if setData has not stored an item yet.
        ViewUtils2.setViewClickListener(this, data) {
            listener?.onType27ItemClicked(data ?: return@setViewClickListener)
        }

        ViewUtils2.setViewClickListener(buttonView, data?.buttonData) {
            listener?.onType27ButtonClicked(data ?: return@setViewClickListener)
        }

        // Applies the scale_animator state-list animator to the whole card.
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: ImageTextSnippetDataType27?) {
        // A null item returns before anything changes, so the views keep showing the previous
        // item.
        val item = data ?: return
        this.data = item

        val image = item.imageData
        // Both width and height must be non-null for sizeImageView, which gets IMAGE_SIZE for both
        // sides; width 100 with height null goes to sizeAspectImageView with DEFAULT_ALPHA (1f)
        // and IMAGE_SIZE.
        val hasImageAndSizingData = image?.width != null && image.height != null
        val size = IMAGE_SIZE

        if (hasImageAndSizingData) {
            sizeImageView(imageView, item.imageData, size, size)
        } else {
            sizeAspectImageView(imageView, item.imageData, DEFAULT_ALPHA, size)
        }

        ViewUtils2.setImageData(imageView, item.imageData, null)

        val cornerRadius = item.imageData?.border?.radius
        // Falls back to 0f when the image, its border or the radius is missing; a radius of 8
        // becomes ViewUtils2.dpToPxFloat(8) pixels.
        val roundedRadius = if (item.imageData == null || item.imageData?.border == null || cornerRadius == null) {
            0f
        } else {
            ViewUtils2.dpToPxFloat(cornerRadius)
        }
        imageView.setCornerRadius(roundedRadius)

        // The gradient overlay only backs a top-left image.
        if (item.topLeftImageData != null) {
            // The gradient reuses roundedRadius so the overlay's corners match the main image's,
            // with a sushi_grey_100 stroke of borderStrokeWidth.
            setGradientBackgroundColors(
                gradientView,
                colorArr = gradientColors,
                orientation = GradientDrawable.Orientation.TL_BR,
                cornerRadius = roundedRadius,
                strokeColor = AtomicInitHolder.getColor(R.color.sushi_grey_100),
                strokeWidth = borderStrokeWidth,
            )
            gradientView.visibility = View.VISIBLE
        } else {
            gradientView.visibility = View.GONE
        }
        ViewUtils2.setImageData(topLeftImageView, item.topLeftImageData, null)

        ViewUtils2.setTextData(
            titleView,
            TextDataFactory.create(37, item.titleData, colorResId = R.color.sushi_black),
        )

        // also runs only for a non-null ratingData, showing and binding the rating; the null check
        // below hides it otherwise.
        val ratingSnippet = item.ratingData?.also {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingSnippetItem(it)
        }

        if (ratingSnippet == null) {
            ratingView.visibility = View.GONE
        }

        ViewUtils2.setTextData(
            subtitleView,
            TextDataFactory.create(
                22,
                item.subtitleData,
                colorResId = R.color.sushi_grey_700
            )
        )

        // Button data is passed even when null; sushi_spacing_micro goes along as the second
        // argument.
        buttonView.setButtonData(item.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * onType27ItemClicked fires from a tap on the whole card, onType27ButtonClicked from
     * buttonView, each with the stored item.
     */
    interface ClickListener {
        fun onType27ItemClicked(item: ImageTextSnippetDataType27)
        fun onType27ButtonClicked(item: ImageTextSnippetDataType27)
    }
}
