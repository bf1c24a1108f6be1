/*
 * Renders a rounded card from a ZV3ImageTextSnippetDataType42. The card has a background that is
 * either an image or a gradient frame, a title and subtitle, up to three title/subtitle pairs
 * picked by index from verticalSubtitle, an optional coloured bottom container and a tag. setData
 * binds every child and keeps the item in `data`. dispatchDraw later reads `data` to stroke a
 * gradient border over the children, and both click handlers pass `data` to the listener. setData
 * clears the cached gradient on each bind, and dispatchDraw stores whatever drawBorderAndCorners
 * returns back into it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.drawBorderAndCorners
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ListUtils2.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTagClickAction
import com.zomato.ui.lib.utils.setViewHeight

/**
 * interaction is optional; when it is null, the card and tag click lambdas still run but call
 * nothing.
 */
class ImageTextSnippetType42View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type42Listener? = null,
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType42> {

    /**
     * Holds the last item given to setData, including null. The click handlers and dispatchDraw
     * read it when they run, so they see the current item rather than the one present at
     * construction.
     */
    var data: ZV3ImageTextSnippetDataType42? = null
        private set

    /**
     * The path, rect and gradient are handed to drawBorderAndCorners on every draw, so each frame
     * reuses them rather than allocating new ones.
     */
    private val clipPath = Path()
    private val clipRect = Rect()
    private val borderPaint: Paint
    private var gradient: LinearGradient? = null
    /**
     * Pixel radius used for the border corners and as the fallback radius when an item has no
     * cornerRadius of its own.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.dimen_16)
    /**
     * Rounded-rect radii come as x/y pairs for each of the four corners, so eight equal values
     * give every corner the same circular radius.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
    )

    private val bgImage: ZRoundedImageView?
    private val title: StaticTextView?
    private val subtitle: StaticTextView?
    private val vsTitle1: StaticTextView?
    private val vsSubtitle1: StaticTextView?
    private val vsTitle2: StaticTextView?
    private val vsSubtitle2: StaticTextView?
    private val vsTitle3: StaticTextView?
    private val vsSubtitle3: StaticTextView?
    private val bottomContainer: FrameLayout?
    private val bottomContainerTitle: StaticTextView?
    private val rightTag: ZTag?
    private val bgFrame: FrameLayout

    init {

        borderPaint = Paint().apply {
            // STROKE paints only the outline, so the border does not cover the children it is
            // drawn over.
            style = Paint.Style.STROKE
        }

        // With attachToRoot true, the layout's children are added directly into this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_42, this, true)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bgImage = findViewById(R.id.bg_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        vsTitle1 = findViewById(R.id.vs_title_1)
        vsSubtitle1 = findViewById(R.id.vs_subtitle_1)
        vsTitle2 = findViewById(R.id.vs_title_2)
        vsSubtitle2 = findViewById(R.id.vs_subtitle_2)
        vsTitle3 = findViewById(R.id.vs_title_3)
        vsSubtitle3 = findViewById(R.id.vs_subtitle_3)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        rightTag = findViewById(R.id.right_tag)
        bgFrame = findViewById(R.id.fl_bg)

        // Spacing between each vertical title's text and any compound drawable set on it.
        vsTitle1?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        vsTitle2?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        vsTitle3?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        setOnClickListener {
            interaction?.onV3ImageTextSnippetType42Clicked(data)
        }

        rightTag?.let {
            // The tag data is supplied as a lambda so the helper reads rightTag from the current
            // item rather than from `data` at init time, when it is still null.
            setTagClickAction(it, { data?.rightTag }) {
                interaction?.onV3ImageTextSnippetType42TagClicked(data)
            }
        }
    }

    // The border is drawn on top of the children.
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // No border is drawn unless the bound item has borderGradientData. The stroke width and
        // all four margins use the same value: border.width passed through dpToPx (2 dp at density
        // 3 gives 6 px), or the sushi_spacing_pico offset when no width is set.
        data?.borderGradientData?.let {
            gradient = drawBorderAndCorners(
                this,
                canvas,
                it,
                borderPaint,
                clipPath,
                clipRect,
                gradient,
                borderSize = data?.border?.width?.let { width -> dpToPx(width) } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                corners = cornerRadii,
                margin = MarginConfigData(
                    data?.border?.width?.let { width -> dpToPx(width) } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.let { width -> dpToPx(width) } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.let { width -> dpToPx(width) } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.let { width -> dpToPx(width) } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                )
            )
        }
    }

    override fun setData(item: ZV3ImageTextSnippetDataType42?) {
        // data is assigned before the null check. setData(null) therefore clears the stored item
        // and stops the border from drawing, while the views keep their previously bound content.
        data = item
        if (item == null) return

        // Dropping the cached gradient keeps the next draw from reusing the previous item's border
        // gradient.
        gradient = null
        bgFrame.visibility = View.VISIBLE
        // A missing bgGradient leaves the frame with a null background.
        bgFrame.background = data?.bgGradient?.getGradientDrawable(context)
        // The item's cornerRadius is converted from dp to pixels, falling back to the 16-dimen
        // radius. The same radius is applied to the frame, the image and the bottom container so
        // their edges line up.
        setCornerRadius(data?.cornerRadius?.let { dpToPxFloat(it) } ?: cornerRadius, 0, bgFrame)
        setCornerRadius(data?.cornerRadius?.let { dpToPxFloat(it) } ?: cornerRadius, 0, bgImage as View)
        setCornerRadius(data?.cornerRadius?.let { dpToPxFloat(it) } ?: cornerRadius, 0, bottomContainer as View)
        // The image and the gradient frame are exclusive: an image hides the frame, and without
        // one the frame shows and the image is gone.
        if (data?.bgImage != null) {
            bgFrame.visibility = View.GONE
            setImageData(bgImage, data?.bgImage, null)
        } else {
            bgFrame.visibility = View.VISIBLE
            bgImage.visibility = View.GONE
        }
        title?.let {
            // minLines comes from the text data's own maxLines (default 1 here, 2 for the
            // subtitle), so the view reserves that height even for shorter text.
            it.setData(TextDataFactory.create(type = 24, textData = data?.titleData, minLines = data?.titleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }
        subtitle?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.subtitleData, minLines = data?.subtitleData?.maxLines ?: 2, colorResId = R.color.sushi_pink_900))
        }
        // After binding, the subtitle height is reset to wrap content.
        subtitle?.let { setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, it) }

        // The three title/subtitle pairs read verticalSubtitle entries 0, 1 and 2 through
        // getItemAt, and entries past the third are not shown. A null list passes null text data
        // to every pair.
        vsTitle1?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(0, list) }?.titleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(0, list) }?.titleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }
        vsSubtitle1?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(0, list) }?.subtitleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(0, list) }?.subtitleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }

        vsTitle2?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(1, list) }?.titleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(1, list) }?.titleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }
        vsSubtitle2?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(1, list) }?.subtitleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(1, list) }?.subtitleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }

        vsTitle3?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(2, list) }?.titleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(2, list) }?.titleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }
        vsSubtitle3?.let {
            it.setData(TextDataFactory.create(type = 13, textData = data?.verticalSubtitle?.let { list -> getItemAt(2, list) }?.subtitleData, minLines = data?.verticalSubtitle?.let { list -> getItemAt(2, list) }?.subtitleData?.maxLines ?: 1, colorResId = R.color.sushi_pink_900))
        }

        // The bottom container shows only when the item has one. Its colour falls back to
        // ColorData("pink", "900"), and setBackgroundColor is skipped if getColorFromData returns
        // null.
        if (data?.bottomContainer != null) {
            bottomContainer.visibility = View.VISIBLE
            getColorFromData(context, data?.bottomContainer?.bgColor ?: ColorData("pink", "900"))?.let {
                bottomContainer.setBackgroundColor(it)
            }
            bottomContainerTitle?.setData(TextDataFactory.create(type = 13, textData = data?.bottomContainer?.titleData, colorResId = R.color.sushi_pink_400))
        } else {
            bottomContainer.visibility = View.GONE
        }

        // Tag content, background and padding are all reapplied on every bind from the current
        // item's rightTag and fixed spacing dimensions.
        rightTag?.setTagData(data?.rightTag)
        rightTag?.setBackgroundColorOrGradient(data?.rightTag)
        setPaddingDimens(
            rightTag,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
        )
    }
}
