/*
 * A ConstraintLayout view inflates its layout once and then binds a TextSnippetType15Data onto a
 * title row, two subtitles, left and right images, a title button, a right button and an optional
 * tooltip box. setData stores the data in currentData before drawing anything. The click listeners
 * read currentData when the tap happens, so they act on the most recently bound data. Taps on the
 * whole view, the right button and the tooltip button are forwarded to the optional interaction,
 * and nothing happens when it is null. When the title has a suffix button with a click action, the
 * suffix is drawn as a bordered span inside the title text.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.ButtonRunnable
import com.zomato.ui.atomiclib.utils.RoundedBorderData
import com.zomato.ui.atomiclib.utils.RoundedBorderSpan
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getUnderlineSize
import com.zomato.ui.atomiclib.utils.setButtonClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ToolTipBackgroundResetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ToolTipBackgroundView
import com.zomato.ui.lib.organisms.snippets.instructions.v4.SnippetClickListener
import com.zomato.ui.lib.utils.sizeImageView

class TextSnippetType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: TextSnippetType15Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TextSnippetType15Data> {
    private val rightButton: ZButton
    private val rightImage: ZRoundedImageView
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val subtitle3: ZTextView
    private val title: ZTextView
    /**
     * Unlike the other child views, titleButton is public, so code outside the class can reach it.
     */
    val titleButton: ZButton
    private val titleSeparator: ZTextView
    private val leftImage: ZRoundedImageView
    private val titleContainer: LinearLayout
    private val toolTipContainer: ToolTipBackgroundView
    private val tooltipTitle: ZTextView
    private val tooltipImage: ZRoundedImageView
    private val tooltipButton: ZButton

    /**
     * This is null before the first setData call and after setData(null). Because the listeners
     * read it on each tap, clicks stay ignored until data is bound.
     */
    var currentData: TextSnippetType15Data? = null
    /**
     * The listener is created once and reused. setData attaches it to titleButton or detaches it
     * on every bind.
     */
    private val titleClickListener = SnippetClickListener(this, 22)

    init {
        // attachToRoot is true, so the inflated children are added directly to this view. This
        // must run before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_text_snippet_type_15, this, true)

        rightButton = findViewById(R.id.right_button)
        rightImage = findViewById(R.id.right_image)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        titleButton = findViewById(R.id.title_button)
        titleSeparator = findViewById(R.id.title_separator)
        leftImage = findViewById(R.id.left_image)
        titleContainer = findViewById(R.id.title_container)
        toolTipContainer = findViewById(R.id.tool_tip_container)
        tooltipTitle = findViewById(R.id.tooltip_title)
        tooltipImage = findViewById(R.id.tooltip_image)
        tooltipButton = findViewById(R.id.tooltip_button)

        // The elvis return drops taps that arrive while currentData is null.
        setOnClickListener { interaction?.onTextSnippetType15Clicked(currentData ?: return@setOnClickListener) }
        // The first lambda reads the tooltip button data from currentData. The second forwards it
        // to interaction only when it is non-null.
        tooltipButton.setButtonClickListener({
            currentData?.bottomToolTipData?.buttonData
        }) {
            it?.let {
                interaction?.onTextSnippetType15TooltipButtonClicked(it)
            }
        }

        // This sets the gap between the title text and any compound drawables on the title.
        title.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    override fun setData(data: TextSnippetType15Data?) {
        currentData = data
        // currentData is assigned before the null check, so setData(null) clears it but leaves the
        // views showing the previous content.
        data ?: return

        // The plain title is set first. The suffix branch below replaces it with the combined
        // spannable text.
        title.setTextData(ZTextData.create(type = 57, textData = currentData?.titleData,
            colorResId = R.color.sushi_white
        ))

        // The suffix path needs both the title text and the suffix text to be non-empty. Every
        // other path resets the movement method and the bottom padding, so state from an earlier
        // bind does not carry over.
        if (!currentData?.titleData?.text.isNullOrEmpty() &&
            !currentData?.titleData?.suffixButton?.text.isNullOrEmpty()
        ) {
            if (currentData?.titleData?.suffixButton?.clickAction != null) {
                // The title markdown is parsed, then a single space and the raw suffix text are
                // appended.
                val titleText = SpannableStringBuilder(MarkdownParser.parse(currentData?.titleData?.text!!))
                titleText.append(" ")
                titleText.append(currentData?.titleData?.suffixButton?.text)
                currentData?.titleData?.suffixButton?.let { data ->
                    data.text?.let {
                        // lastIndexOf returns the appended suffix in the combined string. Example: title
                        // "Pay now" plus suffix "Edit" gives "Pay now Edit", so start is 8 and end
                        // is 12.
                        val start = titleText.lastIndexOf(it)
                        // end is exclusive and is derived from the suffix length, so the spans
                        // cover exactly the appended suffix.
                        val end = start + (data.text?.length ?: 0)

                        // The border colour falls back to the default text colour when the
                        // underline colour data does not resolve.
                        val underlineColor = getColorFromData(
                            context,
                            data.underline?.color
                        ) ?: ViewUtils2.getDefaultTextColor(context)

                        // The border span is given the colour, two spacing dimensions, the stroke
                        // width and the underline size.
                        val roundedBorderData = RoundedBorderData(
                            underlineColor,
                            resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                            resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
                            resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
                            getUnderlineSize(context,
                                data.underline
                            )
                        )

                        // Both spans cover the same range. SPAN_EXCLUSIVE_EXCLUSIVE keeps either
                        // span from growing over text inserted at its edges.
                        titleText.setSpan(RoundedBorderSpan("", roundedBorderData), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        titleText.setSpan(
                            TitleClickableSpan(this),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                title.setText(titleText, TextView.BufferType.SPANNABLE)

                // LinkMovementMethod routes taps on the text to any ClickableSpan inside it.
                // Without it, a span in the title gets no click.
                title.movementMethod = LinkMovementMethod.getInstance()

                // Only this path adds bottom padding to the title. Both else branches reset it to
                // 0.
                title.setPadding(
                    title.paddingStart,
                    title.paddingTop,
                    title.paddingEnd,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                title.visibility = View.VISIBLE
            } else {
                // The suffix exists but has no click action. It is not appended, so the title
                // keeps the plain text set above.
                title.movementMethod = null
                title.setPadding(title.paddingStart, title.paddingTop, title.paddingEnd, 0)
            }

        } else {
            title.movementMethod = null
            title.setPadding(title.paddingStart, title.paddingTop, title.paddingEnd, 0)
        }

        // The subtitle view shows subtitle2Data, while rightTitle shows subtitleData.
        subtitle.setTextData(ZTextData.create(type = 22, textData = currentData?.subtitle2Data, colorResId = R.color.sushi_white))
        subtitle3.setTextData(ZTextData.create(type = 22, textData = currentData?.subtitle3Data, colorResId = R.color.sushi_white))
        rightTitle.setTextData(ZTextData.create(type = 34, textData = currentData?.subtitleData, colorResId = R.color.sushi_white))
        // The left image is sized first and then bound.
        sizeImageView(leftImage, currentData?.leftImageData, R.dimen.dimen_17, R.dimen.dimen_17)
        leftImage.setImageData(currentData?.leftImageData, 1f)

        currentData?.buttonData?.let {
            // With an underline, the button data's type is overwritten to "text" on the data
            // object itself before binding. The runnable is posted, so it runs on the UI thread
            // after this bind returns.
            if (it.underline != null) {
                it.type = "text"
                titleButton.setButtonData(it)
                titleButton.post(ButtonRunnable(6, this, it))
            } else {
                titleButton.setButtonData(currentData?.buttonData)
                titleButton.setPadding(titleButton.paddingStart, titleButton.paddingTop, titleButton.paddingEnd, 0)
            }
        } ?: run {
            titleButton.setButtonData(currentData?.buttonData)
            titleButton.setPadding(titleButton.paddingStart, titleButton.paddingTop, titleButton.paddingEnd, 0)
        }

        rightButton.setButtonData(currentData?.rightButtonData)
        // The listener is attached only when a click action exists. Otherwise it is cleared, so a
        // listener from an earlier bind does not stay.
        if (currentData?.rightButtonData?.clickAction != null) {
            rightButton.setOnClickListener {
                interaction?.onTextSnippetType15RightButtonClicked(
                    currentData ?: return@setOnClickListener
                )
            }
        } else {
            rightButton.setOnClickListener(null)
        }

        // The separator shows only when both the title button data and the title data are present.
        titleSeparator.visibility =
            if (currentData?.buttonData != null && currentData?.titleData != null) View.VISIBLE else View.GONE

        // Gravity depends on the subtitles. If subtitle2 or subtitle3 has text, the container uses
        // START. If both are empty, the title row is also centred vertically.
        if (!currentData?.subtitle2Data?.text.isNullOrEmpty() || !currentData?.subtitle3Data?.text.isNullOrEmpty()) {
            titleContainer?.gravity = Gravity.START
        }
        else {
            titleContainer?.gravity = GravityCompat.START or Gravity.CENTER_VERTICAL
        }

        // titleClickListener is attached only when the button has a click action, mirroring the
        // right button handling above.
        if (currentData?.buttonData?.clickAction != null) {
            titleButton.setOnClickListener(titleClickListener)
        } else {
            titleButton.setOnClickListener(null)
        }

        sizeImageView(
            rightImage,
            currentData?.subtitleData?.imageData,
            R.dimen.dimen_17,
            R.dimen.dimen_17
        )
        rightImage.setImageData(currentData?.subtitleData?.imageData, null)
        // Without tooltip data, the box is hidden and the title container and right title use
        // femto margins. With tooltip data, they get base margins to make room for the box.
        if(currentData?.bottomToolTipData == null ) {
            toolTipContainer.visibility = View.GONE
            titleContainer.setMarginsRes(bottom = R.dimen.sushi_spacing_femto)
            rightTitle.setMarginsRes(end = R.dimen.sushi_spacing_femto)

        } else {
            titleContainer.setMarginsRes(bottom = R.dimen.sushi_spacing_base)
            rightTitle.setMarginsRes(end = R.dimen.sushi_spacing_base)
            toolTipContainer?.visibility = View.VISIBLE
            tooltipTitle?.let {
                it.setTextData(
                    ZTextData.create(type = 12, textData = currentData?.bottomToolTipData?.titleData, colorResId = R.color.sushi_yellow_700)
                )
            }
            tooltipImage?.let {
                it.setImageData(currentData?.bottomToolTipData?.imageData, 1f)
            }
            tooltipButton?.let {
                it.setButtonData(currentData?.bottomToolTipData?.buttonData, R.dimen.dimen_0)
            }

            // The fill colour falls back to sushi_yellow_050 when the tooltip colour data does not
            // resolve.
            val bgColor = toolTipContainer?.context?.let {
                getColorFromData(
                    it,
                    currentData?.bottomToolTipData?.bgColor
                )
            } ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)

            // The border colour falls back to sushi_yellow_300 in the same way.
            val borderColor = toolTipContainer?.context?.let {
                getColorFromData(
                    it,
                    currentData?.bottomToolTipData?.borderColor
                )
            } ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)

            // The radius is truncated to an Int, and it is 0 when topRadius is missing.
            val topRadius =
                currentData?.topRadius?.toInt() ?: 0

            // Stroke, fill and radius are all set before updateBackground, so the rebuilt
            // background uses the new values. invalidate then triggers a redraw.
            toolTipContainer.strokeColor = borderColor
            toolTipContainer.fillColor = bgColor
            toolTipContainer.topRadius = topRadius
            ToolTipBackgroundResetter(toolTipContainer)
            toolTipContainer.updateBackground()
            toolTipContainer.invalidate()
        }
    }

    /**
     * The host implements this to receive taps. The view and right-button callbacks get the whole
     * data, while the tooltip callback gets only the tooltip button's action data.
     */
    interface TextSnippetType15Interaction {
        fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
        fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
        fun onTextSnippetType15TitleButtonClicked(action: ActionItemData?)

        fun onTextSnippetType15TooltipButtonClicked(action: ActionItemData?)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
