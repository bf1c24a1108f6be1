/*
 * Binds a V3ImageTextSnippetType6Data to an inflated layout and draws an optional gradient border
 * around it. The layout holds a tag, title, subtitles, a middle image-and-text block, an optional
 * gradient button and an optional bottom container. setData walks the data from top to bottom,
 * showing or hiding each part by whether its data is null, and applies gradients, radii and click
 * handling. dispatchDraw later reads the stored data to paint the border beneath the children. The
 * shine view and shineAnimator are shared with TitleShineHideListener, which hides the shine when
 * its animator stops. setData cancels any running animator and may post a SnippetActionRunnable
 * once per data object when the bottom container asks for shine.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.drawSnippetBorder
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.setGradientBackground

class V3ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V3ImageTextSnippetType6Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetType6Data> {

    /**
     * Last bound data. dispatchDraw reads its border, so no border is drawn until setData receives
     * a non-null value.
     */
    private var data: V3ImageTextSnippetType6Data? = null

    /**
     * Path, bounds, paint and corners are scratch objects handed to drawSnippetBorder on every
     * draw, reused across draws instead of being created inside dispatchDraw.
     */
    val path = Path()
    val bounds = Rect()
    /**
     * Border gradient returned by drawSnippetBorder and passed back on the next draw. setData
     * resets it to null when new data arrives.
     */
    private var mBorderLinGradient: LinearGradient? = null
    val paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Eight values, two per corner. dispatchDraw fills all of them with the border radius before
     * each draw.
     */
    val corners = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)

    /**
     * This must stay above the findViewById properties. Kotlin runs initializers in declaration
     * order, so moving it down would look up views before the layout is inflated.
     */
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_6, this)
    }

    private val tag: ZTag = findViewById(R.id.tag2)
    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val buttonContainer: View = findViewById(R.id.bottom_button_container)

    private val buttonText: ZTextView = findViewById(R.id.button_tv)
    private val container: ViewGroup = findViewById(R.id.container)
    private val bottomContainer: LinearLayout = findViewById(R.id.bottom_container)
    private val bottomContainerTitle: ZTextView = findViewById(R.id.bottom_container_title)
    private val bottomContainerSeparator: View = findViewById(R.id.bottom_container_separator)
    internal val shine: View = findViewById(R.id.title_shine)

    /** The container the shine slides across: the bottom container. */
    internal val rightContainer: View get() = bottomContainer

    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    private val middleContainerTitle: ZTextView = findViewById(R.id.middle_container_title)
    private val middleContainerSubtitle1: ZTextView = findViewById(R.id.middle_container_subtitle1)
    private val middleContainerSubtitle2: ZTextView = findViewById(R.id.middle_container_subtitle2)

    /**
     * Assigned outside this class. setData only cancels it and drops its listeners.
     */
    internal var shineAnimator: ObjectAnimator? = null
    /**
     * Pixel offset passed to drawSnippetBorder. radius is the pixel fallback for the container
     * top, the bottom container and the border corners.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val radius = resources.getDimension(R.dimen.sushi_corner_radius)

    /**
     * Null input returns at once and leaves the previous binding and all views as they were.
     */
    override fun setData(data: V3ImageTextSnippetType6Data?) {
        if (data == null) return
        this.data = data
        mBorderLinGradient = null
        // Cancelling before removeAllListeners lets any listener still attached receive
        // onAnimationCancel first; for a TitleShineHideListener, that hides the shine.
        shineAnimator?.cancel()
        shineAnimator?.removeAllListeners()
        data.tagData?.let {
            tag.visibility = View.VISIBLE
            tag.setTagData(data.tagData)
            tag.setBackgroundColorOrGradient(data.tagData)
        } ?: run {
            tag.visibility = View.GONE
        }
        title.setTextData(
            ZTextData.create(
                type = 24,
                textData = data.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // When the title data carries no size, size_42 is applied. getDimension returns pixels,
        // hence COMPLEX_UNIT_PX.
        if (data.titleData?.textSize == null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_42))
        }

        subtitle1.setTextData(
            ZTextData.create(
                type = 12,
                textData = data.subtitle1Data,
                colorResId = R.color.sushi_white
            )
        )

        subtitle2.setTextData(
            ZTextData.create(
                type = 12,
                textData = data.subtitle2Data,
                colorResId = R.color.sushi_white
            )
        )

        setMiddleContainerData(data)

        data.buttonData?.let { buttonData ->
            buttonContainer.visibility = View.VISIBLE
            buttonData.gradient?.apply {
                // Writes 12dp, converted to pixels, into the data's own gradient object, so that
                // data keeps the rounded value on later binds.
                cornerRadius = dpToPx(12).toFloat()
                ViewUtils2.setGradientBackground(
                    buttonContainer,
                    this,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            } ?: run {
                buttonContainer.background = null
            }

            buttonText.setTextData(
                ZTextData.create(
                type = 35,
                textData = TextData(
                        text = buttonData.text,
                        color = buttonData.color,
                        prefixIcon = buttonData.prefixIcon,
                        suffixIcon = buttonData.suffixIcon
                    ),
                    colorResId = R.color.sushi_white
                )
            )
            // A tap reports the action together with the data captured at this bind; rebinding
            // installs a new listener.
            buttonData.clickAction?.let { clickAction ->
                buttonContainer.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType6ButtonClicked(clickAction, data)
                }
            } ?: run {
                // With no action, the listener is cleared and the stateListAnimator removed, so
                // the container shows no press animation.
                buttonContainer.setOnClickListener(null)
                buttonContainer.stateListAnimator = null
            }
        } ?: run {
            buttonContainer.visibility = View.GONE
        }

        val defaultRadius = radius
        data.gradient?.apply {
            container.setGradientBackground(this, data.topRadius ?: defaultRadius)
        } ?: run {
            container.background = null
        }

        data.bottomContainerData?.apply {
            bottomContainer.visibility = View.VISIBLE
            data.bottomContainerData?.separatorGradient?.let {
                bottomContainerSeparator.visibility = View.VISIBLE
                ViewUtils2.setGradientBackground(bottomContainerSeparator, it)
            } ?: run {
                bottomContainerSeparator.visibility = View.GONE
            }

            bottomContainerTitle.setTextData(
                ZTextData.create(
                type = 24,
                textData = data.bottomContainerData?.titleData,
                    colorResId = R.color.sushi_white
                )
            )

            // Example: a border radius of 8 gives dpToPxFloat(8). With no border and a gradient
            // radius of 0, the default radius is used, since 0 counts as unset.
            data.bottomContainerData?.backgroundGradient?.apply {
                // The snippet border's corner radius takes priority over the gradient's own one
                val borderRadius = data.border?.radius
                val radius = if (borderRadius != null) {
                    dpToPxFloat(borderRadius)
                } else if (cornerRadius != 0F) {
                    cornerRadius
                } else {
                    defaultRadius
                }
                // Eight values: the first four stay 0 and the last four take radius, so only two
                // of the four corners are rounded.
                cornerRadiusArray = listOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
                ViewUtils2.setGradientBackground(
                    bottomContainer,
                    this,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            } ?: run {
                bottomContainer.background = null
            }
        } ?: run {
            bottomContainer.visibility = View.GONE
        }

        // showShine is cleared before posting, so binding the same data object again does not
        // queue the runnable a second time. The runnable runs later on the UI thread, after this
        // bind returns.
        if (bottomContainer.visibility == View.VISIBLE &&
            data?.bottomContainerData?.showShine == true
        ) {
            data.bottomContainerData?.showShine = false
            bottomContainerTitle.post(SnippetActionRunnable(this, 10))
        } else {
            // Every other case hides any shine left over from an earlier bind.
            shine.visibility = View.GONE
        }
    }

    private fun setMiddleContainerData(data: V3ImageTextSnippetType6Data) {
        // The image and all three texts are set even when middleContainerData is null; in that
        // case each receives null.
        leftImage.setImageData(data.middleContainerData?.image, 1F)
        middleContainerTitle.setTextData(
            ZTextData.create(
                type = 12,
                textData = data.middleContainerData?.titleData,
                colorResId = R.color.sushi_cider_300
            )
        )

        middleContainerSubtitle1.setTextData(
            ZTextData.create(
                type = 12,
                textData = data.middleContainerData?.subtitleData,
                colorResId = R.color.sushi_white
            )
        )

        middleContainerSubtitle2.setTextData(
            ZTextData.create(
                type = 12,
                textData = data.middleContainerData?.subtitle2Data,
                colorResId = R.color.sushi_grey_400
            )
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The border is drawn before super.dispatchDraw, so children paint over it. With no border
        // data, nothing extra is drawn.
        data?.border?.apply {
            // The border radius is in dp; without it the px value from sushi_corner_radius is used.
            val radius = radius?.let { dpToPxFloat(it) } ?: this@V3ImageTextSnippetType6View.radius
            for (i in corners.indices) {
                corners[i] = radius
            }
            // The border is drawn at the container's y, so it follows the container rather than
            // this view's top edge.
            mBorderLinGradient = drawSnippetBorder(
                container,
                canvas,
                this,
                paint,
                path,
                bounds,
                mBorderLinGradient,
                spacing,
                corners,
                y = container.y.toInt()
            )
        }

        super.dispatchDraw(canvas)
    }

    /**
     * Five black stops whose alpha rises from transparent to a peak and then falls back
     * symmetrically.
     */
    val shimmerColors = intArrayOf(
        Color.parseColor("#00000000"), Color.parseColor("#22000000"),
        Color.parseColor("#44000000"), Color.parseColor("#22000000"),
        Color.parseColor("#00000000")
    )

    /**
     * Callback for button taps. It receives the button's click action and the data bound at that
     * time.
     */
    interface V3ImageTextSnippetType6Interaction {
        fun onV3ImageTextSnippetType6ButtonClicked(
            actionItemData: ActionItemData,
            data: V3ImageTextSnippetType6Data
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
