/*
 * A vertical LinearLayout card that inflates its layout once, caches its child views, and then
 * fills them on each setData call from a V2ImageTextSnippetDataType14. setData binds the images,
 * title, subtitle, tag, button, the rows of vertical subtitles, the gradient background and an
 * optional icon tag, and hides sections whose data is absent. The bound data is kept in
 * snippetData, and the button listener set up in init reads its button from there when clicked.
 * Each non-null bind also reports an impression to the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.loadRoundedImage

/**
 * The interaction listener can be passed in the constructor or assigned later; setData only calls
 * it when it is non-null.
 */
class ImageTextSnippetType14View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType14ActionListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType14> {

    /**
     * Written by setData before anything is bound, so listeners that read it at click time see the
     * latest bound data.
     */
    var snippetData: V2ImageTextSnippetDataType14? = null

    /**
     * View.inflate with a non-null root returns that root, so this field holds the snippet view
     * itself, and the gradient set in setData covers the whole card.
     */
    private val backgroundView: View
    private val actionLayout: FrameLayout
    private val button: ZButton
    private val separator: ZSeparator
    private val subtitleView: ZTextView
    private val tag2Container: LinearLayout
    private val tag2Icon: ZIconFontTextView
    private val tag2Text: ZTextView
    private val tagView: ZTag
    private val title: ZTextView
    private val topImage: ZRoundedImageView
    private val topImage2: ZRoundedImageView
    private val verticalSubtitlesContainer: LinearLayout

    init {
        val view = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_14, this)
        backgroundView = view
        actionLayout = findViewById(R.id.action_layout)
        button = findViewById(R.id.button)
        separator = findViewById(R.id.separator)
        subtitleView = findViewById(R.id.subtitle)
        tag2Container = findViewById(R.id.tag2_container)
        tag2Icon = findViewById(R.id.tag2_icon)
        tag2Text = findViewById(R.id.tag2_text)
        tagView = findViewById(R.id.tagView)
        title = findViewById(R.id.title)
        topImage = findViewById(R.id.topImage)
        topImage2 = findViewById(R.id.topImage2)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)

        // Full width and wrapped height by default; a parent that sets its own layout params
        // replaces these.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        // The lambda makes the listener look up snippetData?.button at click time instead of
        // capturing the button once, so it follows rebinds.
        ViewUtils2.setButtonClickListener(button, { snippetData?.button }, ImageTextType21ClickListener(this, 15))

        // These init paddings only last until setData runs, because setData always sets the
        // padding again, either from layoutConfig or from the same defaults.
        val horizontalPadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext())
        val bottomPadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext())
        val topPadding = 0
        setPadding(
            horizontalPadding,
            topPadding,
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext()),
            bottomPadding
        )

        setOnClickListener(AccordionSnippetType8ClickListener(this, 27))
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {
        // A null bind keeps whatever the previous bind showed and fires no impression.
        if (data == null) return

        snippetData = data

        loadRoundedImage(data.imageData, topImage, R.dimen.dimen_18)
        loadRoundedImage(data.image2Data, topImage2, R.dimen.dimen_18)

        title.apply {
            compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.size_3, getContext())
            ViewUtils2.setTextData(this, TextDataFactory.create(25, data.titleData))
        }

        val tailButton = data.subtitleTailButton
        if (tailButton != null) {
            // The tail button text is appended to the subtitle and shown in bold
            val buttonText = if (!tailButton.text.isNullOrEmpty()) " ${tailButton.text}" else ""
            val finalString = TextUtils.concat(data.subtitleData?.text ?: "", buttonText)
            val spannableString = SpannableString(finalString)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.length - buttonText.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The font is used here only to pick the text size. In this branch the subtitle text
            // goes in as a plain spannable, so the TextData colour is not applied.
            val subtitleFontData = data.subtitleData?.font ?: FontData("regular", "300")
            subtitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils2.getDimensionPixelOffset(ZTextView.getTextSizeDimen(ViewUtils2.getTextViewType(subtitleFontData)), getContext()).toFloat()
            )
            // The subtitle is made clickable only in this tail-button branch.
            subtitleView.setOnClickListener(ImageTextType20ClickListener(this, 14))
            subtitleView.setText(spannableString)
        } else {
            subtitleView.apply {
                ViewUtils2.setTextData(this, TextDataFactory.create(13, data.subtitleData))
                compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, getContext())
            }
        }

        // The subtitle is shown if it has text, or if both vertical subtitles and a tail button
        // exist. So with empty text, a tail button and no vertical subtitles, it is hidden even
        // though the tail text was set.
        val isSubtitleNotEmpty = !TextUtils.isEmpty(data.subtitleData?.text) || (!data.verticalSubtitle.isNullOrEmpty() && data.subtitleTailButton != null)
        subtitleView.visibility = if (isSubtitleNotEmpty) VISIBLE else GONE

        tagView.setZTagDataWithVisibility(ZTagData.create(data.tagData, 4))

        // Each margin comes from layoutConfig; with no config all four values passed are null.
        ViewUtils2.setMargins(
            this,
            data.layoutConfig?.marginStart,
            data.layoutConfig?.marginTop,
            data.layoutConfig?.marginEnd,
            data.layoutConfig?.marginBottom
        )
        // A layoutConfig supplies all four paddings as dimension resources. Without one, the
        // fallback matches the init padding: page-side start, end and bottom, and zero top.
        data.layoutConfig?.let { layoutConfig ->
            setPadding(
                ViewUtils2.getDimensionPixelOffset(layoutConfig.paddingStart, getContext()),
                ViewUtils2.getDimensionPixelOffset(layoutConfig.paddingTop, getContext()),
                ViewUtils2.getDimensionPixelOffset(layoutConfig.paddingEnd, getContext()),
                ViewUtils2.getDimensionPixelOffset(layoutConfig.paddingBottom, getContext())
            )
        } ?: run {
            setPadding(
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext()),
                ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_0, getContext()),
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext()),
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, getContext())
            )
        }

        button.setButtonData(data.button)

        // This result is overridden below when both tagData and button are null.
        separator.visibility = if (data.shouldDisableSeparator == true) GONE else VISIBLE

        // With no tag and no button, the action row and the separator are both hidden, whatever
        // shouldDisableSeparator says.
        if (data.tagData == null && data.button == null) {
            separator.visibility = GONE
            actionLayout.visibility = GONE
        } else {
            actionLayout.visibility = VISIBLE
        }

        val verticalSubtitleList = data.verticalSubtitle
        if (!verticalSubtitleList.isNullOrEmpty()) {
            verticalSubtitlesContainer.apply {
                // The rows are rebuilt on every bind, so a rebound view does not pile up rows from
                // earlier data.
                removeAllViews()
                visibility = VISIBLE
                // A single LayoutParams instance, with a top gap, is shared by every row added in
                // this loop.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                for (textData in verticalSubtitleList) {
                    val iconData = textData.iconData
                    val color = textData.title?.color
                    val view = ZIconWithTextView(getContext())
                    val zIconWithTextTextContainer = view
                    val zIconWithTextIconView = zIconWithTextTextContainer.iconView
                    ViewUtils2.setIconData(zIconWithTextIconView, iconData, 8)
                    zIconWithTextIconView.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getContext().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                        )
                        // The icon colour is chosen in this order: the icon's own colour, then the
                        // row title's colour, then sushi_grey_700 when neither resolves.
                        if (iconData?.color == null) {
                            setTextColor(
                                ViewUtils2.resolveColor(getContext(), color) ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_700)
                            )
                        } else {
                            setTextColor(
                                ViewUtils2.resolveColor(getContext(), iconData.color) ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_700)
                            )
                        }
                    }
                    // Only the start padding of the text container is set, to the view's own
                    // padding value; the other sides are cleared to 0.
                    zIconWithTextTextContainer.container.setPadding(zIconWithTextTextContainer.padding, 0, 0, 0)
                    zIconWithTextTextContainer.setTextData(
                        TextDataFactory.create(12, textData.title, textColor = R.color.sushi_grey_700)
                    )
                    view.layoutParams = layoutParams
                    val identifier = textData.identifier
                    // A row is tagged only when its identifier is non-empty, so code that looks
                    // rows up by tag can find them.
                    if (!identifier.isNullOrEmpty()) {
                        view.setTag(textData.identifier)
                    }
                    addView(view)
                }
            }
        } else {
            // The container is hidden but keeps its old child views; they are only removed on the
            // next bind that has vertical subtitles.
            verticalSubtitlesContainer.visibility = GONE
        }

        // This runs on every non-null setData, including rebinds of the same data.
        interaction?.onImageTextType14V2Impression(data)

        val backgroundDrawable = data.gradientColorData?.getGradientDrawable(context)

        // The background is cleared when there is no gradient, so a recycled view does not keep
        // the previous card's gradient.
        if (backgroundDrawable != null) {
            backgroundView.background = backgroundDrawable
        } else {
            backgroundView.background = null
        }

        // The action row gets a click listener only when the button has a clickAction and the tag
        // has none; in every other case its listener is removed.
        if (data.tagData?.clickAction != null || data.button?.clickAction == null) {
            actionLayout.setOnClickListener(null)
        } else {
            actionLayout.setOnClickListener(SnippetClickListener(this, 0))
        }

        // The icon tag is drawn as a rounded pill: the icon defaults to red, and the text uses the
        // theme's 500 colour attribute.
        data.iconTagData?.let { iconTagData ->
            this.tag2Container.visibility = VISIBLE
            val iconTextConfig = IconTextConfig.create(
                iconTagData.tagIcon,
                colorRes = R.color.sushi_red_500
            )
            tag2Icon.setIconTextData(iconTextConfig)
            val textData = TextDataFactory.create(12, iconTagData.tagText, textColorAttr = R.attr.themeColor500)
            ViewUtils2.bindTextData(tag2Text, textData)
            // Despite the name, this is a colour int: the resolved bgColor, or white when it
            // doesn't resolve.
            val backgroundDrawable =
                ViewUtils2.resolveColor(getContext(), iconTagData.bgColor) ?: ContextCompat.getColor(getContext(), R.color.sushi_white)
            // This value is a pixel size from size_12, used as the corner radius of the pill.
            val resourceId = getContext().resources.getDimensionPixelOffset(R.dimen.size_12)
            var borderColor = ViewUtils2.resolveColor(getContext(), iconTagData.borderColor)
            // The border falls back to white, so on the default white fill the half-point border
            // cannot be seen.
            if (borderColor == null) borderColor = ContextCompat.getColor(getContext(), R.color.sushi_white)
            ViewUtils2.setRoundedBackground(tag2Container, backgroundDrawable, resourceId.toFloat(), borderColor, context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
        } ?: run {
            // Without iconTagData the pill is hidden, but its earlier icon and text stay set until
            // a later bind replaces them.
            this.tag2Container.visibility = GONE
        }
    }
}
