/*
 * Renders a restaurant card as a rounded view with a bottom-to-top gradient, a darkening image
 * overlay, a white content panel, an optional gradient top banner, one rating row, a circular
 * right icon and a toggle Lottie. bindViews looks up the child views once, applies the fixed
 * styling and attaches the click and animation listeners. setBaseData then stores a
 * ZV2ResCardData15 in currentData and binds its fields into those views. The listeners read
 * currentData when an event fires, so they always act on the data bound most recently. bindViews
 * has to run before setBaseData, because setBaseData reads the lateinit view fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.getRoundedRectDrawable
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.ShimmerBaseView
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

/**
 * The constructor argument d is the initial value of the interaction that handles clicks.
 */
open class ResCardV2Type15Snippet(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    d: ResCardInteraction? = null,
) : ShimmerBaseView(ctx, set, i) {
    /**
     * A toggle click passes this interaction through a safe cast to RestaurantInteractionImpl, so
     * any other implementation is handed over as null.
     */
    open var interaction: ResCardInteraction? = d
    /**
     * Rounds the card root and the shimmer placeholder. The inner panels use the smaller
     * cornerRadiusBase.
     */
    val cornerRadius: Float = context.resources.getDimension(R.dimen.dimen_20)
    private val cornerRadiusBase: Float =
        context.resources.getDimension(R.dimen.sushi_spacing_base)
    /**
     * Fallback root gradient, used only when currentData has no bgGradientColorData while
     * bindViews runs. All three stops are the same color, so the result is a solid fill.
     */
    private val rootGradientColors: ArrayList<ColorData> = arrayListOf(
        ColorData("black", "500"),
        ColorData("black", "500"),
        ColorData("black", "500")
    )

    /**
     * Overlay gradient stops, drawn from the bottom of imageOverlay upward because bindViews sets
     * the orientation to BOTTOM_TOP.
     */
    private val overlayGradientColors: ArrayList<ColorData> = arrayListOf(
        ColorData("black", "500", null, null, null, 1.0),
        ColorData("black", "500", null, null, 0.2),
        ColorData("black", "500", null, null, 0.5),
        ColorData("black", "500", null, null, 0.8),
        ColorData("black", "500", null, null, 1.0),
    )

    /**
     * Written only by setBaseData. It is read later by the click, toggle and animation listeners.
     */
    var currentData: ZV2ResCardData15? = null
    lateinit var title: StaticTextView
    lateinit var subtitle: StaticTextView
    private lateinit var subtitle2: StaticTextView
    private lateinit var subtitle3: StaticTextView
    private lateinit var subtitle4: StaticTextView
    lateinit var ratingSnippet: RatingSnippetItem
    private lateinit var topRightLottie: ZLottieAnimationView
    lateinit var rightCircleIcon: StaticIconView
    private lateinit var container: ConstraintLayout
    private lateinit var root: ConstraintLayout
    private lateinit var topContainer: FrameLayout
    lateinit var topSeparator: ZSeparator
    lateinit var topTitle: StaticTextView
    lateinit var topSubtitle: StaticTextView
    lateinit var topSubtitle2: StaticTextView
    private lateinit var bottomSubtitle: StaticTextView
    private lateinit var bottomImage: ZRoundedImageView
    private lateinit var imageOverlay: View

    override val layoutId: Int get() = R.layout.layout_res_card_v2_type_15

    override fun getShimmerView(): View =
        View(context).apply {
            // The placeholder height is 60% of the screen width. For example, a 1080 px screen
            // gives (1080 * 0.6).toInt() = 648 px.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (getScreenWidth() * 0.6).toInt())
            id = R.id.ghost_view
            background = getRoundedRectDrawable(cornerRadius, ContextCompat.getColor(context, R.color.sushi_grey_100))
            setShadowColors(
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600)
            )
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        }

    /**
     * Looks up every child view, then applies the styling that does not depend on the data and
     * attaches the listeners, which stay in place for later rebinds.
     */
    override fun bindViews(view: View) {

        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        ratingSnippet = view.findViewById(R.id.rating_snippet)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        container = view.findViewById(R.id.container)
        root = view.findViewById(R.id.root)
        topContainer = view.findViewById(R.id.top_container_view)
        topSeparator = view.findViewById(R.id.top_separator)
        topTitle = view.findViewById(R.id.top_title)
        topSubtitle = view.findViewById(R.id.top_subtitle)
        topSubtitle2 = view.findViewById(R.id.top_subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        subtitle4 = view.findViewById(R.id.subtitle4)
        bottomSubtitle = view.findViewById(R.id.bottom_subtitle)
        bottomImage = view.findViewById(R.id.bottom_image)
        imageOverlay = view.findViewById(R.id.imageOverlay)
        rightCircleIcon = view.findViewById(R.id.right_circle_icon)

        root.setRoundedCorners(cornerRadius, 0)
        // currentData is read once, at the moment bindViews runs. setBaseData never repaints the
        // root, so a bgGradientColorData bound later does not change this background.
        val rootInitialGradient = currentData?.bgGradientColorData
        root.setGradientBackground(
            rootInitialGradient ?: GradientColorData(rootGradientColors),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
        setShadowColors(
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        imageOverlay.setGradientBackground(
            GradientColorData(overlayGradientColors),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
        // The first corner pair is 0 and the other six values use cornerRadiusBase, so one corner
        // of the white panel stays square. setBaseData sets this same shape again when a top
        // banner is present.
        container.setBackgroundWithCornerRadii(
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(0f, 0f, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase)
        )
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // Gives the whole card a press-state scale animation on top of its elevation.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Does nothing when the bound data has no rightToggleButton. Otherwise
                // ButtonStateHelper receives the button, the cast interaction and the button's
                // uniqueId.
                val rightButtonData = currentData?.rightToggleButton
                if (rightButtonData != null) {
                    ButtonStateHelper.onToggleClicked(
                        rightButtonData,
                        interaction as? RestaurantInteractionImpl,
                        rightButtonData.uniqueId
                    )
                }
            }
        })

        // Writes 3 to currentData.position when the animation starts, 2 when it ends and 0 when it
        // is cancelled. Repeats leave the value unchanged.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.position = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.position = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.position = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        setOnClickListener {
            // The clickContainer's action takes priority. The card-level clickAction is used only
            // when that action is null, and even a null action is still passed to handleAction.
            if (currentData?.clickContainer?.clickAction != null) {
                interaction?.handleAction(currentData?.clickContainer?.clickAction)
            } else {
                interaction?.handleAction(currentData?.clickAction)
            }
        }
    }

    /**
     * Adds no cleanup beyond the superclass.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setBaseData(cardData: ZV2ResCardData15?) {
        currentData = cardData
        // A null argument still clears currentData before returning. The views keep whatever the
        // previous data put into them, while the listeners now see no data.
        if (currentData == null) return

        StaticIconBinder.bindTextData(title, currentData?.titleData)
        StaticIconBinder.bindTextData(subtitle, currentData?.subtitleData)
        StaticIconBinder.bindTextData(subtitle2, currentData?.subtitle2Data)
        StaticIconBinder.bindTextData(subtitle3, currentData?.subtitle3Data)
        StaticIconBinder.bindTextData(subtitle4, currentData?.subtitle4Data)

        val iconData = currentData?.circularIconData
        if (iconData != null) {
            // The icon is tinted white by default. The following call then draws its background
            // from the icon's own bgColor and border.
            StaticIconBinder.setIconData(
                rightCircleIcon,
                iconData,
                ContextCompat.getColor(rightCircleIcon.context, R.color.sushi_white)
            )
            rightCircleIcon.setRoundedBackground(
                rightCircleIcon.context.getColorFromData(iconData.bgColor) ?: 0,
                iconData.border?.radius?.let { dpToPx(it).toFloat() }
                    ?: (rightCircleIcon.layoutParams.height /2f),
                rightCircleIcon.context.getColorFromData(iconData.border?.colors?.firstOrNull()) ?: 0,
                iconData.border?.width?.toInt() ?: rightCircleIcon.context.getDimenPixelOffset(R.dimen.sushi_spacing_nano)
            )
        }else{
            // Hidden when the data carries no circular icon.
            rightCircleIcon.visibility = View.GONE
        }

        StaticIconBinder.bindTextData(bottomSubtitle, currentData?.bottomSubtitle)
        bottomImage.loadImage(currentData?.bottomImageData, null)

        StaticIconBinder.bindTextData(topTitle, currentData?.topTitleData)
        StaticIconBinder.bindTextData(topSubtitle, currentData?.topSubtitleData)
        StaticIconBinder.bindTextData(topSubtitle2, currentData?.topSubtitle2Data)

        val separator = currentData?.topSeparatorData
        // The separator is shown only when separator data exists, with grey 300 used as the
        // fallback color.
        if (separator != null) {
            topSeparator.visibility = View.VISIBLE
            topSeparator.setSeparatorData(separator, R.color.sushi_grey_300)
        } else {
            topSeparator.visibility = View.GONE
        }
        currentData?.topGradientColorData?.let { topBgGradient ->
            topContainer.visibility = View.VISIBLE
            // The banner gradient is rounded on its first corner pair only, which matches the
            // square corner pair on the white panel below it. This assignment changes the bound
            // GradientColorData object itself.
            topBgGradient.cornerRadiusArray = listOf(cornerRadiusBase, cornerRadiusBase, 0f, 0f, 0f, 0f, 0f, 0f)
            topContainer.applyGradientBackground(
                topBgGradient,
                ContextCompat.getColor(context, R.color.sushi_blue_500),
                GradientDrawable.Orientation.LEFT_RIGHT,
            )
            container.setBackgroundWithCornerRadii(ContextCompat.getColor(context, R.color.sushi_white), floatArrayOf(0f, 0f, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase, cornerRadiusBase))
        } ?: run {
            // With no banner, the white panel gets cornerRadiusBase on every corner, replacing the
            // partly square shape set earlier.
            topContainer.visibility = View.GONE
            container.setRoundedBackground(cornerRadiusBase, ContextCompat.getColor(context, R.color.sushi_white))
        }

        // Only the first rating snippet is displayed. A null or empty list hides the rating row.
        currentData?.getRatingSnippets()?.takeIf { it.isNotEmpty() }?.firstOrNull()
            ?.let {
                ratingSnippet.visibility = View.VISIBLE
                ratingSnippet.setRatingSnippetItem(it)
            } ?: run {
            ratingSnippet.visibility = View.GONE
        }
        // Hands the toggle Lottie and the current data to ButtonStateHelper, which connects the
        // animation to the bound toggle data.
        ButtonStateHelper.bindLottieListener(topRightLottie, currentData)
    }

    /**
     * Callback used by the card-level click, which passes the chosen ActionItemData to
     * handleAction, possibly null.
     */
    interface ResCardInteraction : BaseInteraction {
        fun handleAction(clickAction: ActionItemData?)
    }

    companion object {
        const val defaultLayoutId = 0
    }
}
