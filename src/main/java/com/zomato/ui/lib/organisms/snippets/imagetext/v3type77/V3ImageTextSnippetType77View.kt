/*
 * Renders a snippet with a top title, subtitle and image, and a bottom area holding a left image
 * or Lottie animation, titles, and a right-side button with a progress loader. The layout is
 * inflated and its views looked up once in init. setData stores the model and binds every view.
 * applyPayload later toggles the loader: it blanks the button text while loading and rebuilds the
 * button through setUpBottomButton when loading ends. Taps on the button container and on the
 * whole view go through tracked click listeners to the optional Interaction. The listeners and
 * their target getters read snippetData at tap time, so they see whatever setData last stored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataBuilder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.utils.setTextWithIcon

class V3ImageTextSnippetType77View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType77> {
    /**
     * Read lazily by the click listeners, ClickTargetGetter, DataGetter and applyPayload. It stays
     * null until the first bind, or after null is bound.
     */
    var snippetData: V3ImageTextSnippetDataType77? = null
    /**
     * Fills every one of the eight entries of the radius array passed for the button background.
     */
    val cornerRadius = 20f
    /**
     * Corner radius given to the Lottie view when the left image shape is ROUNDED.
     */
    val roundedRadius: Float =
        resources.getDimensionPixelOffset(R.dimen.size_6).toFloat()

    val topTitle: ZTextView?
    val topSubtitle: ZTextView?
    val rightTopImage: ZRoundedImageView?
    val lottieView: ZLottieAnimationView?
    val leftImage: ZRoundedImageView?
    val bottomTitle: ZTextView?
    val bottomSubtitle: ZTextView?
    val buttonContainer: FrameLayout?
    val rightTitle: ZTextView?
    val rightSubtitle: ZTextView?
    val bgImage: ZRoundedImageView?
    val rightButtonLoader: ProgressBar
    val buttonText: ZTextView?

    init {
        // The layout must be attached to this view before any findViewById lookup below can find
        // its children.
        View.inflate(ctx, R.layout.layout_v3_image_text_snippet_type_77, this)
        topTitle = findViewById(R.id.top_title)
        topSubtitle = findViewById(R.id.top_subtitle)
        rightTopImage = findViewById(R.id.right_top_image)
        lottieView = findViewById(R.id.lottie)
        leftImage = findViewById(R.id.left_image)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        buttonContainer = findViewById(R.id.button)
        rightTitle = findViewById(R.id.right_title)
        rightSubtitle = findViewById(R.id.right_subtitle)
        bgImage = findViewById(R.id.bg_image)
        rightButtonLoader = findViewById(R.id.right_button_loader)
        buttonText = findViewById(R.id.button_text)
        buttonText?.let {
            // Uniform auto-size with a granularity of 1 px lets long button labels shrink between
            // the two configured pixel sizes.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, RemoteConfigCallbacks.getDimensionPixelOffsetFor(ZTextView, 10, ctx.resources), ctx.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(11)), 1, TypedValue.COMPLEX_UNIT_PX)
        }
        leftImage?.let {
            // Uses the same size_6 dimension as roundedRadius, so the static left image and a
            // rounded animation share one radius.
            ViewUtils.setCornerRadius(resources.getDimensionPixelOffset(R.dimen.size_6).toFloat(), 0, it)
        }
        buttonContainer?.let {
            // ClickTargetGetter picks the tracked data. The callback forwards only the button's
            // own click action, and does nothing if the data, button, action or interaction is
            // null.
            it.setTrackedClickListener(ClickTargetGetter(this)) {
                snippetData?.bottomContainer?.rightContainer?.button?.clickAction?.let { action ->
                    interaction?.onV3ImageTextSnippetType77ButtonClicked(action)
                }
            }
        }
        // A tap anywhere else on the snippet forwards the snippet-level clickAction instead.
        setTrackedClickListener(DataGetter(this)) {
            snippetData?.clickAction?.let { action ->
                interaction?.onV3ImageTextSnippetType77Clicked(action)
            }
        }
    }

    /**
     * A non-null button is shown and styled. Null hides the container and loader and drops the
     * background.
     */
    private fun setUpBottomButton(buttonData: ButtonData?) {
        buttonData?.run {
            buttonContainer?.visibility = VISIBLE
            // The receiver here is buttonData, so this clears secondaryClickActions on the model
            // object itself.
            secondaryClickActions = null
            ViewUtils.setTextData(
                buttonText,
                TextDataBuilder.create(
                    11,
                    TextData(text = buttonData.text, color = buttonData.color),
                    textColorAttr = R.attr.themeColor600,
                ),
            )
            buttonText?.let {
                // This second call sets the text again, now with the prefix and suffix icons, so
                // it decides the final label.
                it.setTextWithIcon(
                    TextData(
                        text = buttonData.text,
                        color = buttonData.color,
                        prefixIcon = buttonData.prefixIcon,
                        suffixIcon = buttonData.suffixIcon
                    ), 11
                )
            }
            // Falls back to sushi_grey_050 when the data has no bgColor or it resolves to no
            // color.
            val bgColor =
                ViewUtils.getColorFromData(context, buttonData.bgColor) ?: resources.getColor(R.color.sushi_grey_050)
            val lCorner = FloatArray(8) { cornerRadius }
            buttonContainer?.let {
                // The border uses the button's borderColor, then its text color, then
                // sushi_grey_200, at the dimen_one_point_two width.
                ViewUtils.setRoundedBackground(
                    it, bgColor, lCorner, ViewUtils.getColorFromData(
                        context,
                        borderColor
                            ?: buttonData.color
                    ) ?: resources.getColor(R.color.sushi_grey_200), resources.getDimensionPixelOffset(R.dimen.dimen_one_point_two)
                )
            }
        } ?: run {
            // Removing the background keeps an earlier bind's styling from lingering on the hidden
            // container.
            buttonContainer?.visibility = GONE
            rightButtonLoader.visibility = GONE
            buttonContainer?.background = null
        }
    }

    /**
     * Writes the loader flag into the model so it stays with the data. While loading, only the
     * text is blanked and the container stays visible. When loading ends, the button is rebuilt
     * from the stored data, which restores its text. If no data or button is stored, that rebuild
     * hides the button.
     */
    fun applyPayload(payload: SnippetPayload) {
        val loader = payload.showLoader
        snippetData?.isLoading = loader
        rightButtonLoader.apply {
            if (loader) {
                visibility = VISIBLE
                buttonText?.text = ""
            } else {
                visibility = GONE
                setUpBottomButton(snippetData?.bottomContainer?.rightContainer?.button)
            }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType77?) {
        snippetData = data
        // The loader is hidden on every bind. With null data the method stops here, and the other
        // views keep their earlier content.
        rightButtonLoader.visibility = GONE
        if (data == null) {
            return
        }
        bgImage.apply {
            ViewUtils.loadImage(this, data.bgImageData, null)
        }
        topTitle.apply {
            ViewUtils.setTextData(topTitle, TextDataBuilder.create(43, data.topContainer?.titleData, textColorAttr = R.attr.themeColor600))
        }
        topSubtitle.apply {
            ViewUtils.setTextData(topSubtitle, TextDataBuilder.create(22, data.topContainer?.subtitleData, colorResId = R.color.sushi_blue_500))
        }
        rightTopImage.apply {
            // Sets the view size from the image data with size_24 defaults before loading the
            // image.
            ViewUtils.setImageDataWithSize(rightTopImage, data.topContainer?.rightImage, R.dimen.size_24, R.dimen.size_24)
            ViewUtils.loadImage(this, data.topContainer?.rightImage, null)
        }

        leftImage.run {
            // This evaluates to the image data only when its url is non-blank; that case shows the
            // static image and hides Lottie. A null image or a blank url falls through to the
            // elvis branch.
            data.bottomContainer?.leftImage?.takeIf { !it.url.isNullOrBlank() }?.apply {
                ViewUtils.setImageDataWithSize(this@run, this, R.dimen.size_70, R.dimen.size_88)
                ViewUtils.loadImage(this@run, this, null)
                lottieView?.visibility = GONE
            }
        } ?: run {
            val animationData = data.bottomContainer?.leftImage?.animationData
            // With neither an image url nor an animation url, the else branch hides both views.
            if (!animationData?.url.isNullOrBlank()) {
                // Height follows the aspect ratio when one is set, otherwise the max height
                val leftImageDimension = if (snippetData?.bottomContainer?.leftImage?.aspectRatio == 0f || snippetData?.bottomContainer?.leftImage?.aspectRatio == null) (snippetData?.bottomContainer?.leftImage?.maxHeight?.let { ViewUtils.dpToPx(it)
                } ?: resources.getDimensionPixelOffset(R.dimen.size_88)) else ((
                    snippetData?.bottomContainer?.leftImage?.maxWidth?.let { ViewUtils.dpToPx(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.size_70)) / (snippetData?.bottomContainer?.leftImage?.aspectRatio ?: 1f)).toInt()
                // The width is maxWidth in px, or size_70, the same value the height divides by.
                // For example, a 300 px width with aspectRatio 1.5 gives a height of 200 px.
                lottieView?.apply {
                    layoutParams = FrameLayout.LayoutParams(snippetData?.bottomContainer?.leftImage?.maxWidth?.let {
                        ViewUtils.dpToPx(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.size_70), leftImageDimension)
                }
                val shape = snippetData?.bottomContainer?.leftImage?.shape
                // Any shape other than ROUNDED sets radius 0, so a radius from an earlier bind
                // does not remain.
                if (shape != null && shape == ImageShape.ROUNDED) {
                    ViewUtils.setCornerRadius(
                        roundedRadius,
                        0,
                        lottieView
                    )
                } else {
                    ViewUtils.setCornerRadius(
                        0f,
                        0,
                        lottieView
                    )
                }
                lottieView?.setAnimationData(animationData)
                // The animation takes the place of the static image.
                leftImage?.visibility = GONE
            } else {
                lottieView?.visibility = GONE
                leftImage?.visibility = GONE
            }
        }

        bottomTitle.apply {
            ViewUtils.setTextData(bottomTitle, TextDataBuilder.create(33, data.bottomContainer?.titleData, colorResId = R.color.sushi_grey_900))
        }
        bottomSubtitle.apply {
            ViewUtils.setTextData(bottomSubtitle, TextDataBuilder.create(22, data.bottomContainer?.subtitleData, colorResId = R.color.sushi_grey_700))
        }
        // Reads the button from snippetData, which setData has just set to data.
        setUpBottomButton(snippetData?.bottomContainer?.rightContainer?.button)
        rightTitle.apply {
            ViewUtils.setTextData(rightTitle, TextDataBuilder.create(21, data.bottomContainer?.rightContainer?.titleData, textColorAttr = R.attr.themeColor600))
        }
        rightSubtitle.apply {
            ViewUtils.setTextData(rightSubtitle, TextDataBuilder.create(23, data.bottomContainer?.rightContainer?.subtitleData, colorResId = R.color.sushi_grey_500))
        }
        (data.topRadius ?: data.bottomRadius ?: resources.getDimension(R.dimen.sushi_spacing_extra)).also {
            // The radius is topRadius, else bottomRadius, else sushi_spacing_extra. For example,
            // topRadius null and bottomRadius 12f apply 12f to the whole view.
            ViewUtils.setCornerRadius(it, 0, this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Host callbacks. The view calls them only with a non-null action, though the parameter type
     * allows null.
     */
    interface Interaction {
        /**
         * Called for taps on the snippet body with the snippet's clickAction.
         */
        fun onV3ImageTextSnippetType77Clicked(actionData: ActionItemData?)
        /**
         * Called for taps on the right button container with the button's clickAction.
         */
        fun onV3ImageTextSnippetType77ButtonClicked(actionData: ActionItemData?)
    }
}
