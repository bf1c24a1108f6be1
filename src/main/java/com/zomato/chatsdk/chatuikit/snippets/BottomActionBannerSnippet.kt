package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The actionable banner above the chat input: its lines of text and one button, whose tap hands the button's
 * action to the [InteractionListener].
 */
class BottomActionBannerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface InteractionListener {
        fun onAction(data: Any?)
    }

    /** The same listener under the names the chat's banner helper implements. */
    interface ActionListener : InteractionListener {
        fun onActionClicked(actionData: Any?)

        override fun onAction(data: Any?) = onActionClicked(data)
    }

    private var listener: InteractionListener? = null
    private var data: BottomActionBannerData? = null

    /** The listener and the banner as the kit's shared click listener (its case 23) reads them. */
    val interaction: InteractionListener? get() = listener
    val bannerData: BottomActionBannerData? get() = data
    private val labels = LinearLayout(context).apply { orientation = VERTICAL }
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(labels, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener { listener?.onAction(data?.actionableButton?.actionData) }
    }

    fun setInteraction(listener: InteractionListener?) {
        this.listener = listener
    }

    fun setData(data: BottomActionBannerData?) {
        this.data = data
        labels.removeAllViews()
        data?.labels?.forEach { label ->
            labels.addView(ZTextView(context).apply { setTextData(ZTextData.create(13, label)) })
        }
        val buttonData = data?.actionableButton?.buttonData
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        buttonData?.let { button.setButtonData(it) }
        setBackgroundColor(ViewUtils2.getColorFromData(context, data?.backgroundColor) ?: 0)
    }
}
