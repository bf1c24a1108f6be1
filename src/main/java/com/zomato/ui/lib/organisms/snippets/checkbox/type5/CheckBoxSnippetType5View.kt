/*
 * Renders a checkbox snippet as a top row with a checkbox, title and subtitle and a bottom row
 * with a separator and a button, bound through setData. The click listeners are attached once in
 * init and read snippetData lazily, but the checkbox's checked-change listener is rebuilt on every
 * bind around that bind's data. A toggle goes to CheckBoxCheckedListener, which stores the new
 * state in the data, sends tap tracking and calls interaction's onZCheckBoxType5CheckboxToggled.
 * snippetData stays null until setData is first called.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setDataAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionHeaderClickListener
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

class CheckBoxSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<CheckBoxSnippetType5Data> {

    /**
     * The last bound data; each setData replaces it as a whole, and the click lambdas in init read
     * it at tap time.
     */
    var snippetData: CheckBoxSnippetType5Data? = null
    val checkBox: ZCheckBox
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topContainer: LinearLayout
    private val separator: ZSeparator
    private val bottomContainer: FrameLayout
    private val button: ZButton
    private val checkBoxFrame: View

    /**
     * The lookups run after inflating into this view, so the checkbox_snippet_type_5 layout must
     * contain every id used below.
     */
    init {
        View.inflate(context, R.layout.checkbox_snippet_type_5, this)

        checkBox = findViewById(R.id.checkbox)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        separator = findViewById(R.id.separator)
        button = findViewById(R.id.button)
        checkBoxFrame = findViewById(R.id.checkbox_frame)
        // Each tracked item is read lazily through a lambda, so a tap tracks whatever setData last
        // bound.
        topContainer.setSnippetClickListener(
                { snippetData?.getTopContainerData() },
                AccordionSnippetType8ClickListener(this@CheckBoxSnippetType5View, 2)
        )
        bottomContainer.setSnippetClickListener(
                { snippetData?.getBottomContainerData() },
                AccordionHeaderClickListener(this@CheckBoxSnippetType5View, 4)
        )
        button.setSnippetClickListener(
                { snippetData?.getBottomContainerData()?.buttonData },
                DispatchingClickListener(this@CheckBoxSnippetType5View, 20)
        )
        // The frame's click tracks the CheckBoxData itself, separately from the checked-change
        // listener that setData attaches to the checkbox.
        checkBoxFrame.setSnippetClickListener(
                { snippetData?.getTopContainerData()?.checkBoxData },
                ClickHandler(this@CheckBoxSnippetType5View, 11)
        )
        // Only horizontal padding is set here: macro spacing at the start, extra spacing at the
        // end, and zero at the top and bottom.
        val startPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val endPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        setPadding(startPadding, 0, endPadding, 0)
    }

    @Override
    override fun setData(data: CheckBoxSnippetType5Data?) {
        // A null argument changes no child view, so the views keep showing whatever was bound
        // before.
        snippetData = data
        snippetData?.let { snippetData ->
            snippetData.getTopContainerData()?.let { topContainerData ->
                topContainer.visibility = View.VISIBLE
                // Sizes 14 and 12 are paired with grey 800 and grey 600, passed as the text colour
                // resource.
                title.setTextData(
                        TextDataFactory.create(14, topContainerData.titleData, textColorResId = R.color.sushi_grey_800)
                )
                subtitle.setTextData(
                        TextDataFactory.create(12, topContainerData.subtitleData, textColorResId = R.color.sushi_grey_600)
                )
            } ?: run { topContainer.visibility = View.GONE }
            // A missing bottom container hides the whole bottom frame.
            snippetData.getBottomContainerData()?.let { bottomContainerData ->
                bottomContainer.visibility = View.VISIBLE
                separator.setDataAndToggleVisibility(
                        bottomContainerData.topSeparatorData,
                        R.color.sushi_grey_200,
                        2
                )
                ZButton.setButtonData(button, bottomContainerData.buttonData)
            } ?: run { bottomContainer.visibility = View.GONE }
            when {
                // A missing top container also falls to the else branch, because the safe call
                // yields null.
                snippetData.getTopContainerData()?.checkBoxData != null -> {
                    val colorData = snippetData.getTopContainerData()?.checkBoxData?.color
                    checkBox.visibility = View.VISIBLE
                    checkBoxFrame.visibility = View.VISIBLE
                    // Clearing the old listener first keeps the isChecked assignment below from
                    // firing it, which would write into the old data, send a tap event and report
                    // a toggle the user never made.
                    checkBox.setOnCheckedChangeListener(null)
                    // A null isChecked counts as unchecked.
                    checkBox.isChecked = snippetData.getTopContainerData()
                            ?.checkBoxData
                            ?.isChecked == true
                    // A null isDisabled counts as enabled; disabling turns off both enabled and
                    // clickable.
                    val isDisabled =
                            snippetData.getTopContainerData()?.checkBoxData?.isDisabled == true
                    checkBox.isEnabled = !isDisabled
                    checkBox.isClickable = !isDisabled
                    // The when condition already found checkBoxData non-null, so the !! holds; the
                    // new listener keeps this bind's objects, so a later toggle updates them.
                    checkBox.setOnCheckedChangeListener(CheckBoxCheckedListener(
                            snippetData,
                            snippetData.getTopContainerData()?.checkBoxData!!,
                            this
                    ))

                    // The tint is chosen in order: grey 200 when disabled, otherwise the
                    // CheckBoxData colour, otherwise the theme's themeColor500. For example, an
                    // enabled box with no color gets themeColor500.
                    val tint = if (isDisabled) {
                        ContextCompat.getColor(context, R.color.sushi_grey_200)
                    } else {
                        colorData?.let {
                            ViewUtils2.getColorFromData(context, it)
                        } ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                    }
                    val states = arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_enabled)
                    )
                    // Every entry is the same tint, so an enabled checkbox shows one colour
                    // whether it is checked or not.
                    val colors = intArrayOf(tint, tint, tint)
                    // A disabled checkbox gets a single grey tint for every state
                    val colorStateList = if (isDisabled) {
                        // An empty state set matches every state, so this list applies grey 200
                        // everywhere.
                        ColorStateList(arrayOf(intArrayOf()), intArrayOf(tint))
                    } else {
                        ColorStateList(states, colors)
                    }
                    checkBox.buttonTintList = colorStateList
                }

                else -> {
                    // Hiding both views keeps a view that was bound earlier with a checkbox from
                    // still showing it.
                    checkBox.visibility = View.GONE
                    checkBoxFrame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * CheckBoxCheckedListener calls onZCheckBoxType5CheckboxToggled with the bound data after each
     * toggle, and the call is skipped when interaction is null.
     */
    interface Interaction {
        fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?)
        fun onZCheckBoxType5CheckboxToggled(snippetData: CheckBoxSnippetType5Data)
        fun onBottomContainerButtonClicked(actionItemData: ActionItemData?)
    }

}
