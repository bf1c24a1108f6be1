/*
 * A ConstraintLayout card inflates a fixed layout and binds a ZV3ImageTextSnippetDataType25 into a
 * title, two subtitles, a top image with a label, a right icon and an optional dropdown, over a
 * rounded, stroked background whose colors follow the inactive or selected state. setData stores
 * the data and then sets things in order: shimmer, background color, texts, image width,
 * elevation, tooltip and dropdown. Paddings come last because the title's gone-bottom margin reads
 * the visibility the subtitle and dropdown views have after binding. updateBackground reads the
 * stored data and the bgColor that setData sets. Clicks on the whole card and on the dropdown go
 * to separate listeners.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ActionInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ImageTextV3ClickListener

/**
 * The optional interaction receives the tooltip request and the selected-dropdown callback from
 * setData; without it both are skipped.
 */
class ImageTextSnippetType25View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: ZV3ImageTextSnippetType25ClickListener? = null
) : ConstraintLayout(ctx, set, i), DataBindable<ZV3ImageTextSnippetDataType25>, ActionInteraction {

    var data: ZV3ImageTextSnippetDataType25? = null
        private set

    /**
     * Evaluated once, on first read, so the radius is fixed by whatever data is stored at that
     * moment. A rebind never changes it. Inside setData the first read comes after data is
     * assigned, so a 12 dp cornerRadius becomes dpToPx(12) pixels. A read before any data (an
     * early updateBackground call) locks in dimen_12.
     */
    private val cornerRadiusLazy = lazy {
        data
            ?.cornerRadius
            ?.let { ViewUtils2.dpToPx(it) }
            ?.toFloat() ?: resources.getDimension(R.dimen.dimen_12)
    }
    val cornerRadius by cornerRadiusLazy

    val paddingHorizontal =
        resources.getDimensionPixelOffset(R.dimen.dimen_18)

    val transparentColor = resources.getColor(R.color.color_transparent)

    /**
     * Transparent until setData runs; setData changes it to white only when the data has an
     * elevation, so raised cards get an opaque fill.
     */
    private var bgColor: Int = resources.getColor(R.color.color_transparent)

    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)

    private val defaultImageWidthRatio = 9.75f / 2

    private val defaultImageSize = resources.getDimensionPixelOffset(R.dimen.size_100)

    private val defaultSpacing = resources.getDimensionPixelOffset(R.dimen.dimen_10)

    private val defaultSpacingTiny = resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Must stay above the findViewById properties below: Kotlin runs initializers in declaration
     * order, so the layout has to be inflated before those lookups run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_25, this, true)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val titleView = findViewById<ZTextView>(R.id.title)
    private val subtitleView = findViewById<ZTextView>(R.id.subtitle)
    private val subtitle2View = findViewById<ZTextView>(R.id.subtitle2)
    private val dropdownView: ZTextView? = findViewById<ZTextView>(R.id.dropdown)
    private val topImageView = findViewById<ZRoundedImageView>(R.id.top_image)
    private val topTitleView = findViewById<ZTextView>(R.id.top_title)
    private val shimmerView = findViewById<ShimmerView>(R.id.shimmer_view)
    private val rightIconView: ZIconFontTextView? = findViewById(R.id.right_icon)

    /**
     * Picks one of three styles, with the inactive state checked first so it overrides selection.
     * Inactive uses the data colors with grey_100 fallbacks and leaves the selection flag alone.
     * Selected writes true back into data and uses the data colors with a red_500 border fallback.
     * Otherwise it writes false and ignores the data colors, using bgColor with a grey_200 stroke.
     * The stroke width in each style is the data's dp value converted to pixels, else
     * corner_stroke_one.
     */
    internal fun updateBackground(selected: Boolean?) {
        if (data?.getIsInactive() == true) {
            ViewUtils2.setRoundedBackground(
                view = this,
                color = ViewUtils2.getColorFromData(context, data?.bgColor)
                    ?.toInt() ?: resources.getColor(R.color.sushi_grey_100),
                radius = cornerRadius,
                strokeColor = ViewUtils2.getColorFromData(context, data?.borderColor)
                    ?.toInt() ?: resources.getColor(R.color.sushi_grey_100),
                strokeWidth = data?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: strokeWidth
            )
        } else if (selected == true) {
            data?.setSelected(true)
            ViewUtils2.setRoundedBackground(
                view = this,
                color = ViewUtils2.getColorFromData(context, data?.bgColor)
                    ?.toInt() ?: bgColor,
                radius = cornerRadius,
                strokeColor = ViewUtils2.getColorFromData(context, data?.borderColor)
                    ?.toInt() ?: resources.getColor(R.color.sushi_red_500),
                strokeWidth = data?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: strokeWidth
            )
        } else {
            data?.setSelected(false)
            ViewUtils2.setRoundedBackground(
                view = this,
                color = bgColor,
                radius = cornerRadius,
                strokeColor = resources.getColor(R.color.sushi_grey_200),
                strokeWidth = data?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: strokeWidth
            )
        }
    }

    /**
     * Runs after the view lookups above, so dropdownView and subtitle2View are already resolved.
     * The ripple uses the same grey for both of its colors.
     */
    init {
        setOnClickListener(ImageTextV3ClickListener(this, 2))
        dropdownView?.setOnClickListener(SnippetClickListener(this, 25))

        ViewUtils2.setRippleColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        subtitle2View?.compoundDrawablePadding =
            AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    /**
     * Left empty here; tooltips for this card are sent to interaction from setData instead.
     */
    override fun showTooltip(
        data: TooltipActionData?,
        position: Int,
        view: View?
    ) {
    }

    /**
     * On null the stored data is cleared and the method returns at once, so the views keep
     * whatever the previous bind put in them.
     */
    override fun setData(snippetData: ZV3ImageTextSnippetDataType25?) {
        this.data = snippetData
        snippetData ?: return

        // In the usual case this is the first read of cornerRadius, so the shimmer overlay and the
        // card share the same radius.
        shimmerView?.apply {
            ViewUtils2.setRoundedBackground(
                view = this,
                color = transparentColor,
                radius = cornerRadius,
                strokeColor = transparentColor,
                strokeWidth = 0
            )
        }

        bgColor = if (data?.elevation != null) {
            resources.getColor(R.color.sushi_white)
        } else {
            resources.getColor(R.color.color_transparent)
        }

        // While shimmering, the card is not clickable. When shimmering stops, the pre-draw
        // listener is removed before stopShimmer so the hidden overlay stops hooking draws.
        if (data?.startShimmer == true) {
            shimmerView?.visibility = View.VISIBLE
            isClickable = false
            shimmerView?.startShimmer()
        } else {
            isClickable = true
            shimmerView?.visibility = View.GONE
            shimmerView?.let {
                if (it.preDrawListener != null) {
                    it.viewTreeObserver.removeOnPreDrawListener(it.preDrawListener)
                }
                it.stopShimmer()
            }
        }

        updateBackground(data?.isSelected())
        ViewUtils2.setTextData(
            textView = titleView,
            data = TextDataFactory.create(
                type = 13,
                textData = data?.getTitleData(),
                colorId = R.color.sushi_grey_900
            )
        )

        // Alignment falls back to "center" when the data gives none; the two subtitles below use
        // the same rule.
        titleView?.gravity = ViewUtils2.getGravity(data?.getTitleData()?.alignment ?: "center")

        ViewUtils2.setTextData(
            textView = subtitleView,
            data = TextDataFactory.create(
                type = 11,
                textData = data?.getSubtitleData(),
                colorId = R.color.sushi_grey_500
            )
        )

        subtitleView?.gravity = ViewUtils2.getGravity(data?.getSubtitleData()?.alignment ?: "center")

        ViewUtils2.setTextData(
            textView = subtitle2View,
            data = TextDataFactory.create(
                type = 11,
                textData = data?.subtitle2Data,
                colorId = R.color.sushi_grey_600
            )
        )

        subtitle2View?.gravity = ViewUtils2.getGravity(data?.subtitle2Data?.alignment ?: "center")

        ViewUtils2.setIconData(rightIconView, data?.rightIcon)

        // Only the width is changed, and it is changed on the existing params object without a new
        // setLayoutParams call.
        val params = topImageView?.layoutParams
        if (params != null) {
            val imageWidth = (resources.getDimensionPixelOffset(R.dimen.dimen_16) * (data?.topImage?.widthRatio ?: defaultImageWidthRatio)).toInt()
            params.width = imageWidth
        }
        topImageView?.let{
            ViewUtils2.setImageData(it, data?.topImage, null)
        }

        topTitleView?.let {
            ViewUtils2.setTextData(
                textView = it,
                data = TextDataFactory.create(
                    type = 10,
                    textData = data?.topTitle,
                    colorId = R.color.sushi_white
                )
            )
        }

        // Reset to 0 when absent, so a view rebound with new data does not keep an earlier
        // elevation.
        elevation = data?.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f

        // A fresh id is generated on every bind and passed as the position to showTooltip; that
        // call happens only when both interaction and tooltipData are present.
        id = View.generateViewId()
        interaction?.let { listener ->
            data?.tooltipData?.let { tooltipData ->
                listener.showTooltip(
                    tooltipData,
                    id,
                    null
                )
            }
        }

        // The dropdown is configured only when interactiveSnippetData and its dropdownObject both
        // exist; otherwise it is hidden.
        data?.interactiveSnippetData.let { it ->
            val radioDropdownItem = it?.dropdownObject
            if (it != null && radioDropdownItem != null) {
                dropdownView?.let {
                    ViewUtils2.setTextData(
                        textView = it,
                        data = TextDataFactory.create(
                            type = 11,
                            textData = data?.interactiveSnippetData?.title,
                            colorId = R.color.sushi_grey_600,
                            rightIcon = data?.interactiveSnippetData?.rightIcon?.getTrimmedCode() ?: ""
                        )
                    )
                }

                dropdownView?.apply {
                    ViewUtils2.setRoundedBackground(
                        view = this,
                        color = ViewUtils2.getColorFromData(context, radioDropdownItem.bgColor)
                            ?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white),
                        radius = resources.getDimensionPixelOffset(R.dimen.size_8)
                            .toFloat(),
                        strokeColor = ViewUtils2.getColorFromData(context, radioDropdownItem.borderColor)
                            ?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                        strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                    )
                }

                if (dropdownView != null) {
                    // Takes the first option marked selected. With options A (false), B (true) and
                    // C (true), B is chosen. Its title text replaces the text set just above, and
                    // its color defaults to grey 800. Its id is copied into data.id, and if the
                    // card itself is selected the click callback fires on every bind.
                    val radioDropdownData = radioDropdownItem.options?.firstOrNull { it.isSelected == true }

                    radioDropdownData?.let {
                        dropdownView?.text = it.title?.text
                        val textColor = it.title?.color ?: ColorData("grey", "800")
                        ViewUtils2.getColorFromData(context, textColor)?.let { textColor ->
                            dropdownView?.setTextColor(textColor.toInt())
                        }
                        data?.id = it.id
                        data?.takeIf { snippetData -> snippetData.isSelected() == true }?.let { snippetData ->
                            interaction?.onZV3ImageTextSnippetType25Clicked(snippetData)
                        }
                    }
                }
            } else {
                dropdownView?.visibility = View.GONE
            }
        }

        // A small card with a subtitle gets sushi_spacing_macro, a small card without one gets
        // sushi_spacing_extra, and any other size gets dimen_18; the horizontal padding is size_8
        // for small and sushi_spacing_extra otherwise.
        val topBottomPadding = if (data?.size == "small" && data?.getSubtitleData() != null) {
            R.dimen.sushi_spacing_macro
        } else if (data?.size == "small") {
            R.dimen.sushi_spacing_extra
        } else {
            R.dimen.dimen_18
        }

        val horizontalPadding = if (data?.size == "small") {
            R.dimen.size_8
        } else {
            R.dimen.sushi_spacing_extra
        }

        titleView?.let {
            ViewUtils2.setPaddingDimens(
                it,
                horizontalPadding,
                topBottomPadding,
                horizontalPadding,
                topBottomPadding
            )
            // goneBottomMargin only takes effect when the title's bottom constraint target is
            // gone. It is mini when both subtitles are not visible and the dropdown is, so the
            // dropdown sits close under the title; otherwise it is the same dimension as the
            // vertical padding.
            val lp = it.layoutParams as? ConstraintLayout.LayoutParams
            if (lp != null) {
                lp.goneBottomMargin = if (subtitleView != null && subtitleView.visibility != View.VISIBLE &&
                    subtitle2View != null && subtitle2View.visibility != View.VISIBLE &&
                    dropdownView?.visibility == View.VISIBLE
                ) {
                    it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    it.resources.getDimensionPixelOffset(topBottomPadding)
                }
            }
            it.layoutParams = lp
        }

        // When subtitle2 is visible, the first subtitle's bottom padding shrinks to femto so the
        // two lines stack tightly; otherwise it closes with the card's vertical padding.
        val subtitlePaddingBottom = if (subtitle2View?.visibility == View.VISIBLE) {
            R.dimen.sushi_spacing_femto
        } else {
            topBottomPadding
        }

        // The gap above the subtitle collapses to femto either when the data asks for it or for
        // small cards.
        val subtitlePaddingTop = if (data?.shouldRemoveSubtitleMargin == true || data?.size == "small") {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.sushi_spacing_macro
        }

        subtitleView?.let {
            ViewUtils2.setPaddingDimens(
                it,
                horizontalPadding,
                subtitlePaddingTop,
                horizontalPadding,
                subtitlePaddingBottom
            )
        }

        val subtitle2PaddingTop = if (data?.size == "small") {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.sushi_spacing_micro
        }

        subtitle2View?.let {
            ViewUtils2.setPaddingDimens(
                it,
                horizontalPadding,
                subtitle2PaddingTop,
                horizontalPadding,
                topBottomPadding
            )
        }

        // The dropdown's bottom padding is the card's vertical padding, like subtitle2's, and its
        // top padding shrinks to femto for small cards.
        dropdownView?.let {
            val dropdownTopPadding = if (data?.size == "small") {
                R.dimen.sushi_spacing_femto
            } else {
                R.dimen.sushi_spacing_micro
            }

            ViewUtils2.setPaddingDimens(
                it,
                horizontalPadding,
                dropdownTopPadding,
                horizontalPadding,
                topBottomPadding
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
