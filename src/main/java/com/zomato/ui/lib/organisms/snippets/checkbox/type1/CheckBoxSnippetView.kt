/*
 * Renders a CheckBoxSnippetData as a row with a title, a subtitle and one visible checkbox, either
 * leading or trailing. setData first decides which of the two inflated boxes is visible, and
 * activeCheckBox then finds that box by its visibility. Because of this, the checked state and the
 * change listener must be applied only after the visibilities are set. Each toggle is written back
 * to the data and reported to formFieldInteraction along with the matching action. The tap
 * handlers set up in init also go through activeCheckBox, so tapping the row or the title drives
 * the same listener.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class CheckBoxSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var formFieldInteraction: FormFieldInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetData> {

    /**
     * Both boxes are inflated once; setData shows exactly one of them and hides the other.
     */
    internal val checkBox: ZCheckBox
    internal val trailingCheckBox: ZCheckBox
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    companion object Default {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating with this FrameLayout as the parent attaches the layout, so the findViewById
        // calls below find its children.
        inflate(context, R.layout.form_field_checkbox, this)
        checkBox = findViewById(R.id.checkbox)
        trailingCheckBox = findViewById(R.id.checkbox_trailing)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // Taps on the root or the title toggle the visible checkbox, which fires the listener
        // installed in `setData`.
        rootView.setOnClickListener { activeCheckBox().toggle() }
        titleView.setOnClickListener { activeCheckBox().toggle() }
    }

    /**
     * Visibility is the only record of which side is in use, so this gives the right box only
     * after setData has set the visibilities.
     */
    private fun activeCheckBox(): ZCheckBox =
        if (trailingCheckBox.visibility == View.VISIBLE) trailingCheckBox else checkBox

    /**
     * The tint falls back to themeColor500 when there is no ColorData or it cannot be resolved.
     * The single empty state set matches every state, so the checked and unchecked boxes share one
     * colour on both boxes.
     */
    private fun setCheckBoxButtonTint(data: ColorData?) {
        val color = data?.let {
            ViewUtils.getColorFromData(context, it) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        } ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val csl = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        checkBox.buttonTintList = csl
        val csl_t = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        trailingCheckBox.buttonTintList = csl_t
    }

    override fun setData(data: CheckBoxSnippetData?) {
        // Null data leaves the view exactly as it was.
        data ?: return
        val title = data.getTitle()
        titleView.apply {

            if (title != null) {

                visibility = View.VISIBLE
                // LinkMovementMethod lets links inside the formatted title be tapped.
                movementMethod = LinkMovementMethod.getInstance()
                val resultText = ViewUtils.getFormattedText(context, title.text, true)
                text = resultText
                ViewUtils.setMaxLinesWithEllipsize(this, title.maxLines, TextUtils.TruncateAt.END)
                isScrollable = false
                // Falls back to sushi_grey_900 when the title colour cannot be resolved.
                setTextColor(
                    context?.let {
                        ViewUtils.getColorFromData(it, title.color) }
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
            } else {
                visibility = View.GONE
            }
        }

        data.getSubtitle()?.let {
            // The subtitle is rebuilt through TextDataFactory with grey_600 as its colour
            // resource.
            val textData = TextDataFactory.create(12, it, colorResId = R.color.sushi_grey_600)
            ViewUtils.setTextData(subtitleView, textData)
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // An example: with is_trailing_checkbox true, the leading box is hidden and the trailing
        // one becomes the active box.
        if (data.getTrailingCheckbox() == true) {
            checkBox.visibility = View.GONE
            trailingCheckBox.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.VISIBLE
            trailingCheckBox.visibility = View.GONE
        }

        setCheckBoxButtonTint(data.background)
        // Both listeners are cleared before isChecked is set, so a listener from an earlier bind,
        // which holds an older data object, cannot fire and report the new state. The new listener
        // is attached afterwards, so binding itself triggers no interaction.
        checkBox.setOnCheckedChangeListener(null)
        trailingCheckBox.setOnCheckedChangeListener(null)
        val box = activeCheckBox()
        box.isChecked = data.getChecked() == true
        // An example: tapping an unchecked box gives b = true, stores true in the data and sends
        // checkedClickAction through onCheckboxChecked. Tapping again sends uncheckedClickAction.
        box.setOnCheckedChangeListener { _, b ->
            data.setChecked(b)
            if (b) {
                formFieldInteraction?.onCheckboxChecked(box, data.getCheckedClickAction())
            } else {
                formFieldInteraction?.onCheckboxUnchecked(box, data.getUncheckedClickAction())
            }
        }

        val borderData = data.getBorderData()
        // Without border data, every side gets femto padding and a white rounded background with a
        // transparent stroke of width 0.
        if (borderData == null) {
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
            ViewUtils.setRoundedBackground(
                this,
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                resources.getColor(R.color.color_transparent),
                0
            )
        } else {
            // setPadding takes left, top, right, bottom, so a bordered row gets macro on the left,
            // page_side at top and bottom, and femto on the right.
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            )
            // The stroke colour is the first entry of borderData.colors, falling back to
            // sushi_grey_300 when there is none or it cannot be resolved. The width is truncated
            // by toInt before the dp-to-px step, so 1.5 becomes dpToPx(1), and a missing width
            // uses pico.
            ViewUtils.setRoundedBackground(
                this,
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                (
                    ViewUtils.getColorFromData(
                        context,
                        borderData.colors?.let { ListUtils2.getSafely<ColorData>(0, it) }
                    ) ?: resources.getColor(R.color.sushi_grey_300)
                    ),
                borderData.width?.let { ViewUtils.dpToPx(it.toInt()) }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }
    }
}
