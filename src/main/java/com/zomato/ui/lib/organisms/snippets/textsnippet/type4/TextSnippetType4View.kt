/*
 * Renders TextSnippetType4Data as a rounded, bordered card with a title, two subtitles, a right
 * button, an optional top-right button and a shimmer container sized to the subtitle text. The
 * constructor inflates the layout, looks up the child views and reads two padding sizes. setData
 * then binds texts, colours, padding, layout config and constraints, and stores the data.
 * updateShimmer reads the stored data, so it runs at the end of setData and again whenever the
 * view is attached to a window.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.lib.utils.createShimmerOverlay
import com.zomato.ui.lib.utils.measureTextBounds

class TextSnippetType4View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: TextSnippetType4Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<TextSnippetType4Data> {

    private val viewResources: Resources = context.resources
    private val rightButton: ZButton
    private val topRightButton: ZButton
    private val rightShimmerContainer: FrameLayout
    private val subtitle2View: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * Holds the last non-null data passed to setData, and updateShimmer reads it. A null call
     * leaves the earlier data and shimmer state in place.
     */
    var snippetData: TextSnippetType4Data? = null
        private set
    /**
     * basePadding and extraPadding are used only when the data has no layout config: basePadding
     * on the left and right sides, extraPadding on the top and bottom.
     */
    private val basePadding: Int
    private val extraPadding: Int

    var interaction: TextSnippetType4Interaction?
        get() = null
        set(value) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // The layout is inflated into this ConstraintLayout itself, so the findViewById lookups
        // below must run after this line to find its children.
        View.inflate(context, R.layout.layout_text_snippet_type_4, this)
        rightButton = findViewById(R.id.btnRight)
        topRightButton = findViewById(R.id.btnTopRight)
        rightShimmerContainer = findViewById(R.id.rightShimmerContainer)
        subtitle2View = findViewById(R.id.subTitle2View)
        subtitleView = findViewById(R.id.subTitleView)
        titleView = findViewById(R.id.titleView)

        layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The interaction declares no callbacks, so clicks are only consumed here.
        setOnClickListener { }
        rightButton.setOnClickListener { }
        topRightButton.setOnClickListener { }

        // The two sizes are read once here, and every setData call reuses them.
        basePadding = viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        extraPadding = viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    /**
     * With no data stored, the flag is not true, so the container is hidden.
     */
    fun updateShimmer() {
        val shouldShowShimmer = snippetData?.startShimmer == true
        rightShimmerContainer.apply {
            if (shouldShowShimmer) {
                visibility = View.VISIBLE
                // The overlay is created and started on the next pre-draw pass, after layout. The
                // listener removes itself once it has fired.
                OneShotPreDrawListener.add(this@TextSnippetType4View) {
                    rightShimmerContainer.createShimmerOverlay().startShimmer()
                }
            } else {
                visibility = View.GONE
                // Removes any shimmer overlay left from an earlier visible state.
                overlay.clear()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers data that was bound before the view joined a window, so its shimmer starts once
        // the view is attached.
        updateShimmer()
    }

    override fun setData(data: TextSnippetType4Data?) {
        // Null data is ignored: no view, style or stored field changes.
        data ?: return
        snippetData = data

        titleView.apply {
            ViewUtils2.setTextData(this, TextDataFactory.create(14, data.titleData, colorResId = R.color.sushi_black))
            compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
        }

        val subtitleTextData = TextDataFactory.create(14, data.subtitleData, colorResId = R.color.sushi_black)
        ViewUtils2.setTextData(subtitleView, subtitleTextData)

        ViewUtils2.setTextData(
            subtitle2View,
            TextDataFactory.create(23, data.subtitle2Data, colorResId = R.color.sushi_grey_700)
        )

        // The width is measured from the text the factory produced, which is the same text
        // subtitleView shows. A null or blank subtitle keeps the container's earlier width.
        val subtitleText = subtitleTextData.text
        if (!subtitleText.isNullOrBlank()) {
            // The shimmer placeholder takes the width of the rendered subtitle.
            val textSize = RemoteConfigCallbacks.getDimensionPixelOffsetFor(
                ZTextView, subtitleTextData.type, viewResources
            )
            rightShimmerContainer.layoutParams.apply {
                // The text is measured at the size the remote config gives for the subtitle's
                // type, in the okra_medium font. The width of the resulting bounds becomes the
                // container width in pixels.
                width = measureTextBounds(subtitleText.toString(),
                    textSize.toFloat(), ResourcesCompat.getFont(context, R.font.okra_medium))
                    .width()
            }
        }

        // bgColorValue is kept as a nullable value because the border colour falls back to it.
        // With border_color missing but bg_color set, the border takes the background colour. With
        // neither set, both are white.
        val bgColorValue = context?.let { ViewUtils2.getColorFromData(it, data.bgColor) }
        val bgColor = bgColorValue
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // The corner radius and border width in the data are dp values converted to pixels. When a
        // value is missing, the femto spacing dimension is used instead.
        val cornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPx(it) }
            ?: viewResources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        val borderColor = context?.let { ViewUtils2.getColorFromData(it, data.borderColor) }
            ?: bgColorValue
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderWidth = data.borderWidth?.let { ViewUtils2.dpToPx(it) }
            ?: viewResources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius.toFloat(), borderColor, borderWidth)
        // Without a layout config, the fixed padding applies. With one, setLayoutConfig applies it
        // and the title's width is reset on every bind.
        if (data.layoutConfigData == null) {
            setPadding(basePadding, extraPadding, basePadding, extraPadding)
        } else {
            data.layoutConfigData?.let { setLayoutConfig(it) }
            // A centred layout (gravity 17) lets the title wrap its content.
            data.layoutConfigData?.gravity?.takeIf { it == 17 }?.let {
                titleView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: kotlin.run {
                // A width of 0 is MATCH_CONSTRAINT in ConstraintLayout, so the title stretches
                // between its constraints.
                titleView.layoutParams.width = 0
            }
        }

        ZButton.setButtonData(rightButton, data.rightButtonData)
        data.topRightButtonData?.apply {
            // clone copies the current constraints from the children, clear removes the title's
            // BOTTOM (4) constraint, and applyTo writes the result back. applyTo must come last,
            // or the change is lost.
            ConstraintSet().apply {
                this@TextSnippetType4View.let {
                    clone(it)
                    clear(R.id.titleView, 4)
                    applyTo(it)
                }
            }
            // A size given in the data is passed through getSafeInteger; an icon with no size gets
            // the textsize_500 dimension in pixels. Either way the value is written back into the
            // button data, which the data object keeps for later binds.
            prefixIcon?.size =
                prefixIcon?.size?.let { RemoteConfigCallbacks.getSafeInteger(it) } ?: viewResources.getDimensionPixelSize(R.dimen.sushi_textsize_500)

            ZButton.setButtonData(topRightButton, this)
            // The "underlined" type keeps font padding and uses micro bottom padding. Every other
            // type, including null, uses femto on all sides without font padding.
            if (type == "underlined") {
                topRightButton.setIncludeFontPadding(true)
                topRightButton.setPadding(viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            } else {
                topRightButton.setIncludeFontPadding(false)
                topRightButton.setPadding(viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    viewResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            }
        } ?: ConstraintSet().apply {
            clone(this@TextSnippetType4View)
            // Ties the title's BOTTOM (4) to the parent's bottom (PARENT_ID, 0). This restores the
            // constraint that a bind with a top-right button cleared, so a reused view does not
            // keep that cleared state.
            connect(R.id.titleView, 4, 0, 4)
            applyTo(this@TextSnippetType4View)
            topRightButton.visibility = View.GONE
        }

        // Runs after snippetData is stored and the container width is set, so the shimmer reflects
        // this data.
        updateShimmer()
    }
}
