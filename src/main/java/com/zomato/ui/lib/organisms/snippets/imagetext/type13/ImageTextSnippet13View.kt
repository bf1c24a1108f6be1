/*
 * Builds a card-like snippet from ImageTextSnippetDataType13: the view inflates its layout and
 * hands all binding to a nested holder, which fills in a title, a subtitle button, a tag, a
 * top-right icon, a static image or Lottie animation and a background image. The holder keeps the
 * current data in snippetData, which the click handlers, the Lottie height updater and the attach
 * hook all read later. Root clicks go through DispatchingClickListener to the InteractionListener
 * set by setInteraction. Attaching to a window rebinds the animation from the stored data, and
 * detaching cancels it if it is running.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.ZButtonIconHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippet13View @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrSet, defStyleAttr),
    DataBindable<ImageTextSnippetDataType13> {

    /**
     * Created in init after the layout is inflated. It holds every child view reference and the
     * data last bound.
     */
    val holder: ImageTextSnippet13Holder

    interface InteractionListener {
        fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?)

        fun OnImageTextSnippetClicked13(type13: ImageTextSnippetDataType13?)
    }

    init {
        // Must run before the holder is built, because the holder's fields look up their children
        // by id inside this view.
        inflate(
            context,
            R.layout.layout_image_text_snippet_type_13,
            this
        )
        holder = ImageTextSnippet13Holder(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the animation from the current data each time the view is attached. With no
        // animation data this hides the Lottie view; one with an empty url counts as none, as
        // setData shows the image for it.
        holder.bindLottie(holder.snippetData?.imageData?.takeIf { it.animationData?.url.isNullOrEmpty().not() })
    }

    /**
     * Pairs with onAttachedToWindow: a running animation stops here, and it is restarted from
     * snippetData when the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        holder.lottieView?.removeCallbacks(Runnable { holder.heightUpdater() })
        holder.lottieView?.let { if (it.isAnimating) it.cancelAnimation() }
    }

    fun setInteraction(listener: InteractionListener?) {
        holder.interactionListener = listener
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        // A null argument keeps whatever was bound before, while the holder's own setData would
        // accept null.
        data ?: return
        holder.setData(data)
    }

    class ImageTextSnippet13Holder(
        rootView: View
    ) : DataBindable<ImageTextSnippetDataType13> {

        /**
         * The child fields below are used with safe calls throughout, so a child absent from the
         * layout is skipped rather than bound.
         */
        val rootView: View = rootView
        val titleView = rootView.findViewById<ZTextView>(R.id.title)
        val bgImageView = rootView.findViewById<ImageView>(R.id.bg_image)
        val imageView = rootView.findViewById<ImageView>(R.id.image)
        val tagView = rootView.findViewById<ZTag>(R.id.tag)
        val subtitleButton = rootView.findViewById<ZButton>(R.id.subtitle)
        val topRightIconView = rootView.findViewById<StaticIconView>(R.id.top_right_icon)
        val containerLayout = rootView.findViewById<ViewGroup>(R.id.container_layout)
        val lottieView = rootView.findViewById<ZLottieAnimationView>(R.id.lottie_view)

        /**
         * A single instance is set here and again in setData whenever clicks are re-enabled.
         */
        val clickListener = DispatchingClickListener(this)

        // Keeps the lottie view's height in line with its width and the animation's aspect ratio
        val heightUpdater: () -> Unit? = {
            val imageData = snippetData?.imageData
            lottieView?.let { lottie ->
                val targetHeight = lottie.measuredWidth.toFloat() /
                    (imageData?.aspectRatio ?: imageData?.animationData?.aspectRatio ?: 1f)

                // Updating only on change avoids a needless relayout. Reassigning layoutParams on
                // the next line is what makes the view pick up the new height. For example, a
                // width of 300 px with aspect ratio 1.5 gives a height of 200 px. With neither
                // ratio set it falls back to 1, giving a square.
                if (lottie.layoutParams?.height != targetHeight.toInt()) {
                    with(lottie) {
                        layoutParams?.height = targetHeight.toInt()
                        layoutParams = layoutParams
                    }
                }
            }
        }

        init {
            rootView.setOnClickListener(clickListener)
            ViewUtils.setRippleColors(
                rootView,
                ContextCompat.getColor(rootView.context, R.color.sushi_grey_700),
                ContextCompat.getColor(rootView.context, R.color.sushi_grey_300)
            )

            // The supplier lambda reads snippetData at click time, so the icon and its clickAction
            // follow the latest data without rebinding the handler.
            topRightIconView?.let {
                ViewUtils.bindIconClick(
                    it,
                    { snippetData?.topRightIcon },
                    {
                        interactionListener?.OnImageTextSnippet13RightIconClicked(snippetData?.topRightIcon?.clickAction)
                    }
                )
            }
        }

        var interactionListener: InteractionListener? = null
        var snippetData: ImageTextSnippetDataType13? = null

        override fun setData(data: ImageTextSnippetDataType13?) {
            snippetData = data
            // Any imageData, even one without a usable url, switches the padding, the white title
            // colour and the image/Lottie branch below.
            val isImage = (snippetData?.imageData != null)

            // null leaves the respective colour unset
            val titleColorRes = if (isImage) R.color.sushi_white else null
            val titleColorAttr = if (!isImage) android.R.attr.textColorPrimary else null

            // With an image, the text block gets page-side padding on the left, right and bottom
            // and "alone" spacing on top. Without one, it sits flush.
            containerLayout?.setPadding(
                if (isImage) ViewUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side,
                    containerLayout.context
                ) else 0,
                if (isImage) ViewUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_alone,
                    containerLayout.context
                ) else 0,
                if (isImage) ViewUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side,
                    containerLayout.context
                ) else 0,
                if (isImage) ViewUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side,
                    containerLayout.context
                ) else 0
            )

            // Uses text style 13 capped at 8 lines. It passes either a colour resource or a theme
            // attribute, never both.
            ViewUtils.setTextData(
                titleView,
                TextDataFactory.create(
                    13,
                    snippetData?.title,
                    textColorAttr = titleColorAttr,
                    colorResId = titleColorRes,
                    maxLines = 8
                )
            )

            topRightIconView?.let {
                StaticIconBinder.bindIcon(it, snippetData?.topRightIcon)
            }

            // Inside with, this is the subtitle. Its colour is resolved first, and if that yields
            // null the theme's themeColor500 is used.
            with(snippetData?.subtitle) {
                if (this != null && subtitleButton != null) {
                    subtitleButton.visibility = View.VISIBLE
                    var buttonColor = subtitleButton.context?.let {
                        ViewUtils.resolveColor(it, this.color)
                    }
                    if (buttonColor == null)
                        buttonColor = subtitleButton.context?.let {
                            ThemeUtils.getThemeColor(R.attr.themeColor500, it)
                        }
                    buttonColor?.let { subtitleButton.setButtonColor(it) }

                    ZButtonIconHelper.setLeftIcon(
                        subtitleButton,
                        subtitleButton,
                        this.prefixIcon?.getTrimmedCode()
                    )

                    ZButtonIconHelper.setRightIcon(
                        subtitleButton,
                        subtitleButton,
                        this.suffixIcon?.getTrimmedCode()
                    )

                    subtitleButton.text = this.text
                } else {
                    subtitleButton?.visibility = View.GONE
                }
            }

            // A non-null tag shows and binds the tag view. A null tag hides it.
            snippetData?.tag?.let {
                tagView?.visibility = View.VISIBLE
                tagView?.setTagData(snippetData?.tag)
            } ?: tagView?.apply {
                visibility = View.GONE
            }

            // An explicit cornerRadius is read as dp, so 8 becomes dpToPxFloat(8f). Otherwise the
            // radius is 0 only when isSquare is exactly false. A null isSquare gets the base
            // spacing radius.
            val cornerRadiusVal: Float = data?.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it.toFloat())
            } ?: rootView.context.resources.getDimension(
                if (data?.isSquare == false) R.dimen.dimen_0 else R.dimen.sushi_spacing_base
            )
            if (isImage) {
                // An animation with a non-empty url replaces the static image. Otherwise the image
                // is loaded, and its alpha is taken from the bgColor alpha, defaulting to 1.
                if (data?.imageData?.animationData?.url.isNullOrEmpty().not()) {
                    imageView?.visibility = View.GONE
                    bindLottie(data?.imageData)
                } else {
                    lottieView?.visibility = View.GONE

                    ViewUtils.loadImage(
                        imageView,
                        snippetData?.imageData,
                        null
                    )
                    imageView?.alpha = snippetData?.imageData?.bgColor?.alpha?.toFloat() ?: 1f
                }

                // The bottom gradient is drawn only when a title exists and shouldHideGradient is
                // not true. A null flag counts as not hiding.
                if (snippetData?.title != null && snippetData?.shouldHideGradient != true)
                    imageView?.foreground = ContextCompat.getDrawable(
                        rootView.context,
                        R.drawable.gradient_bottom_rounded
                    )
                else
                    imageView?.foreground = null
            } else {
                // Without imageData, only the text and the background image remain.
                imageView?.visibility = View.GONE
                lottieView?.visibility = View.GONE
            }

            ViewUtils.setCornerRadius(cornerRadiusVal, 0, rootView)

            // Whether the root is clickable follows clickAction. The listener is set again when
            // clicks were off, so clicking works once more after an earlier bind turned it off.
            if (data?.clickAction != null) {
                if (rootView.isClickable.not()) {
                    rootView.isClickable = true
                    rootView.setOnClickListener(clickListener)
                }
            } else {
                rootView.isClickable = false
            }

            // Reads the visibilities left by the steps above. The container is hidden only when
            // the title, the subtitle and the tag are all gone.
            if (titleView?.visibility == View.GONE &&
                subtitleButton?.visibility == View.GONE &&
                tagView?.visibility == View.GONE
            ) {
                containerLayout?.visibility = View.GONE
            } else {
                containerLayout?.visibility = View.VISIBLE
            }

            // the shadow
            if (data?.shouldHideShadow == true) {
                // Hiding the shadow keeps a minimal femto elevation rather than removing it
                // entirely.
                rootView.elevation = rootView.context.resources.getDimension(
                    R.dimen.sushi_spacing_femto
                )
            } else {
                rootView.elevation = rootView.context.resources.getDimension(
                    R.dimen.sushi_spacing_base
                )
            }

            // The press scale animation is attached only when there is a clickAction, matching the
            // clickable state set above.
            rootView.stateListAnimator = if (data?.clickAction == null) {
                null
            } else {
                AnimatorInflater.loadStateListAnimator(
                    rootView.context,
                    R.animator.scale_animator
                )
            }

            // The background image loads whether or not there is imageData.
            ViewUtils.loadImage(
                bgImageView,
                snippetData?.bgImage,
                null
            )
        }

        /**
         * With no animationData, the animation is cancelled and the view is hidden. Otherwise the
         * view is shown and its background is set to the resolved bgColor, or white if that
         * resolves to null. A height fix is then posted, and the url is loaded and played.
         */
        fun bindLottie(imageData: ImageData2?) {
            when (imageData?.animationData) {
                null -> {
                    lottieView?.cancelAnimation()
                    lottieView?.visibility = View.GONE
                    return
                }

                else -> {
                    lottieView?.visibility = View.VISIBLE
                }
            }

            lottieView?.setBackgroundColor(
                ViewUtils.resolveColor(
                    rootView.context,
                    imageData?.animationData?.bgColor
                ) ?: ContextCompat.getColor(
                    rootView.context,
                    R.color.sushi_white
                )
            )

            // Posted so that it runs after layout, when measuredWidth holds the real width used
            // for the height.
            lottieView?.post(Runnable { heightUpdater() })

            lottieView?.apply {
                setAnimationFromUrl(imageData?.animationData?.url)
                // -1 repeats forever
                repeatCount =
                    if (imageData?.animationData?.loop != false) {
                        // A null loop counts as looping, using repeatCount or -1. For example,
                        // loop=false plays with repeatCount 1, while loop=null with no repeatCount
                        // repeats forever.
                        imageData?.animationData?.repeatCount ?: -1
                    } else {
                        1
                    }

                playAnimation()
            }
        }

        class DispatchingClickListener(private val holder: ImageTextSnippet13Holder) :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Only clicks on the root are dispatched. They pass the data current at click
                // time, and nothing is sent if no data has been bound yet.
                if (view == holder.rootView) {
                    holder.snippetData?.let { item ->
                        holder.interactionListener?.OnImageTextSnippetClicked13(
                            item
                        )
                    }
                }
            }
        }
    }


}
