/*
 * Stacks a first-type and a second-type aerobar card in one frame, both full width and aligned to
 * the bottom, with the first-type card hidden until setSize runs. Each card is wired to its own
 * wrapper-side swipe actions, and both cards get the same multi-card actions. bind, overlay,
 * visibility and swipe reset work only on the second-type card. bind resets that card's optional
 * parts and attaches its click listener, and setSize sends the given size to both cards.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginsRes
import java.lang.ref.WeakReference

class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val v1ItemView: V1AeroBarItemView
    val v2ItemView: V2AeroBarItemView

    init {
        // Both cards share this one params object, so the width and height that setSize writes
        // through the first-type card's params also resize the second-type card.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        v1ItemView = V1AeroBarItemView(context, attrs).also {
            it.layoutParams = layoutParams
        }
        v2ItemView = V2AeroBarItemView(context, attrs).also {
            it.layoutParams = layoutParams
        }

        v1ItemView.visibility = View.GONE
        // Added first, so it draws beneath the second-type card.
        addView(v1ItemView)
        addView(v2ItemView)
        clipToPadding = false
        clipChildren = false
        // Each card gets the actions type for its own version, and both hold this wrapper.
        v2ItemView.setAeroBarWrapperInteraction(AeroBarWrapperInteraction(this))
        v1ItemView.setAeroBarWrapperInteraction(V1WrapperInteraction(this))
    }

    /**
     * Stores data on the second-type card, hides its optional parts, and attaches a click listener
     * that carries the data; the first-type card is left alone.
     */
    fun bind(data: AeroBarItemData) {
        val itemView = v2ItemView
        itemView.data = data
        itemView.contentDescription = null
        itemView.ratingBar.visibility = View.GONE
        val compoundActionContainer = itemView.compoundActionContainer
        compoundActionContainer.visibility = View.GONE
        // Clears any click listener left from an earlier bind of this card.
        compoundActionContainer.setOnClickListener(null)

        val imageUrl: String? = null
        val iconImage: ZCircularImageView = itemView.iconImage
        if (!TextUtils.isEmpty(imageUrl)) {
            iconImage.visibility = View.VISIBLE
            setImageData(iconImage, ImageData(imageUrl), 1.0f)
        } else {
            iconImage.visibility = View.GONE
        }
        // The background radius is half the size_40 dimension, so a square icon of that size gets
        // a fully round border.
        if (iconImage.visibility == View.VISIBLE) {
            ViewUtils2.setRoundedBackgroundWithStroke(itemView.iconImage, ResourceUtils.getColor(R.color.sushi_color_white),
                (ResourceUtils.getDimensionPixelOffset(R.dimen.size_40) / 2).toFloat(), ResourceUtils.getColor(R.color.sushi_grey_600),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico), 0f, 0f)
        }

        val animatedImage: ZLottieAnimationView = itemView.animatedImage
        if (!TextUtils.isEmpty(null)) {
            iconImage.visibility = View.GONE
            animatedImage.visibility = View.VISIBLE
            animatedImage.setAnimationFromUrl(null)
        } else {
            animatedImage.visibility = View.GONE
        }

        itemView.subtitle1.visibility = View.GONE
        itemView.compoundActionContainer.setMarginsRes(end = R.dimen.dimen_10)
        itemView.subtextDivider.visibility = View.GONE
        itemView.subtitle2.visibility = View.GONE

        val textSize = ResourceUtils.getDimension(R.dimen.nitro_between_padding)
        val rightActionIcon: ZIconFontTextView = itemView.rightActionIcon
        // The size is applied in pixels because getDimension already returns pixels.
        rightActionIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val rightIconContainer = itemView.rightIconContainer
        if (!TextUtils.isEmpty(null)) {
            rightActionIcon.visibility = View.GONE
            rightIconContainer.visibility = View.GONE
        } else {
            rightActionIcon.visibility = View.GONE
            rightIconContainer.visibility = View.GONE
        }

        // A new listener replaces the previous one on each bind; taps reach multiCardInteraction
        // through it.
        itemView.setOnClickListener(AeroBarClickListener(itemView, data))

        val imageRadiusContainer = itemView.imageRadiusContainer
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            imageRadiusContainer.visibility = View.GONE
        } else {
            imageRadiusContainer.visibility = View.VISIBLE
        }
        // Starts with no overlay; setOverlayVisible can show it later, as the animator listener
        // does for the non-main items.
        itemView.overlayView.visibility = View.GONE
        itemView.maxRatingLottie.visibility = View.GONE
        itemView.visibility
    }

    fun setOverlayVisible(visible: Boolean) {
        v2ItemView.overlayView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when a swipe was actually undone. The offset and the open flag are cleared at
     * once, before the 100 ms slide back, so a new touch starts from zero.
     */
    fun resetSwipe(): Boolean {
        var reset = false
        val itemView = v2ItemView
        val touchHandler = itemView.touchHandler
        if (touchHandler.isAnimatingToTarget) {
            touchHandler.translationOffset = 0f
            touchHandler.isAnimatingToTarget = false
            // setListener(null) removes any listener left on this view's animator by an earlier
            // animation, so that listener's end callback isn't run for the slide back.
            itemView.animate().translationX(0f).setDuration(100L).setListener(null)
            reset = true
        }
        return reset
    }

    /**
     * Width goes to the second-type card's widthPx for touch math, and to the first-type card's
     * fields and shared layout params. The first-type card is then shown and laid out again.
     * Example: setSize(320, 64) makes both cards 320 by 64 px and sets widthPx to 320.
     */
    fun setSize(width: Int, height: Int) {
        v2ItemView.widthPx = width
        v1ItemView.itemWidth = width
        v1ItemView.itemHeight = height
        val params: ViewGroup.LayoutParams? = v1ItemView.layoutParams
        if (params != null) {
            params.width = v1ItemView.itemWidth
            params.height = v1ItemView.itemHeight
        }
        v1ItemView.visibility = View.VISIBLE
        v1ItemView.requestLayout()
    }

    fun setInteraction(callback: WeakReference<AeroBarCallback>?) {
        v2ItemView.setInteraction(callback)
    }

    /**
     * Both cards get the same actions object, so dismiss, cancel and tap events from either card
     * reach one parent.
     */
    fun setMultiCardAeroBarParentChildInteraction(actions: AerobarActions) {
        v2ItemView.setMultiCardAeroBarParentChildInteraction(actions)
        v1ItemView.setMultiCardAeroBarParentChildInteraction(actions)
    }

    /**
     * Toggles only the second-type card, which becomes GONE when false.
     */
    fun setVisibility(visible: Boolean) {
        v2ItemView.setVisibility(visible)
    }

}
