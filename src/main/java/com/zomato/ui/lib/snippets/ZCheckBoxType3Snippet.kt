/*
 * Lays out a checkbox beside a title over an optional subtitle and binds them from image-text
 * checkbox 3 data. A click on the box calls the interaction with the box's checked state, read at
 * that moment, and the last bound data. setData only writes the views, so it never reports a tap.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * A checkbox with a title and subtitle beside it (image-text checkbox type 3); a tap on the box hands its new
 * state to the interaction.
 */
open class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the snippet reports. */
    interface Interaction {
        fun onCheckBox3Tapped(isChecked: Boolean, imageTextCheckBox3Data: ImageTextCheckBox3Data?)
        fun onSubtitleIconClicked(actionItemData: ActionItemData?)
        fun shouldAnimateCheckboxAnimation(source: String?): Boolean
        /**
         * Members with bodies default to doing nothing, so an implementer must supply only the
         * three above.
         */
        fun logAndPrintException(exception: Exception) {}
        fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {}
        fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
        fun setCheckboxAnimationComplete(source: String?) {}
    }

    /** Partial rebinds. */
    enum class Payload {
        CheckboxClicked
    }

    var interaction: Interaction? = null
        private set
    var data: ImageTextCheckBox3Data? = null
        private set

    val checkBox = ZCheckBox(context).apply { id = R.id.checkbox }
    private val title = ZTextView(context).apply { id = R.id.title }
    private val subtitle = ZTextView(context).apply { id = R.id.subtitle }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Reads interaction and data when the click happens, so later setSnippetInteraction or
        // setData calls take effect without re-registering; before either call, the tap is skipped
        // or reported with null data.
        checkBox.setOnClickListener { interaction?.onCheckBox3Tapped(checkBox.isChecked, data) }
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: ImageTextCheckBox3Data?) {
        this.data = data
        title.text = data?.titleData?.text
        subtitle.text = data?.subtitleData?.text
        // An empty or missing subtitle text makes the subtitle GONE, so it takes no space under
        // the title.
        subtitle.visibility = if (data?.subtitleData?.text.isNullOrEmpty()) GONE else VISIBLE
        // Anything but an explicit true, null data included, leaves the box unchecked.
        checkBox.isChecked = data?.checkBoxData?.isChecked == true
    }
}
