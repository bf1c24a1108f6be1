package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text v2 type 72's view: the check box beside the title and subtitle. A tap on the snippet (through the
 * kit's click listener, case 0) tells [interaction], which decides what the check means.
 */
class ZImageTextSnippetHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType72> {

    interface Interaction {
        fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72)
    }

    var data: V2ImageTextSnippetDataType72? = null
        private set

    private val checkBox = CheckBox(context).apply { isClickable = false }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(checkBox)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        setOnClickListener(ImageTextSnippetClickListener(this, 0))
    }

    override fun setData(t: V2ImageTextSnippetDataType72?) {
        data = t
        ViewUtils2.setTextData(title, ZTextData.create(24, t?.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, t?.subtitleData))
        checkBox.isChecked = t?.isChecked == true
    }

    /** The snippet or its check box tapped: the listener gets the snippet's data. */
    fun onHostClicked() {
        data?.let { interaction?.onV2Type72CheckBoxOrSnippetClicked(it) }
    }

    companion object {
        /** Runs a deferred piece of the snippet's work (posted as the form sheet's runnable). */
        @JvmStatic
        fun runAction(callback: () -> Unit) = callback()
    }
}
