/*
 * Lays out one horizontal row: an icon, a title, a button and a spinner that starts hidden.
 * setData fills the row from the banner data, and setBusy later switches between the button and
 * the spinner. The click listener reads data and interaction only when a tap comes, so
 * setInteraction and setData may be called in either order. A tap before any data, or with no
 * interaction, does nothing.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.chatuikit.data.ErrorBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shows one [ErrorBannerData]: icon, text and button on its colour; a busy banner shows a spinner for its button.
 * The button's tap goes to the [Interaction].
 */
class ErrorStateBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBannerButtonClicked(data: ErrorBannerData)
    }

    private val icon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    private val button = ZButton(context)
    private val progress = ProgressBar(context)
    var interaction: Interaction? = null
        private set
    var data: ErrorBannerData? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(icon)
        // A zero width with weight 1 lets the title take all the width that the icon, button and
        // spinner leave.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        progress.visibility = View.GONE
        addView(progress)
        button.setOnClickListener { data?.let { interaction?.onBannerButtonClicked(it) } }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: ErrorBannerData?) {
        this.data = data
        // Null data hides the whole banner. The steps below still run with nulls, which clears the
        // children.
        visibility = if (data == null) View.GONE else View.VISIBLE
        title.setTextData(ZTextData.create(21, data?.title))
        icon.text = data?.icon?.code
        icon.visibility = if (data?.icon == null) View.GONE else View.VISIBLE
        button.setButtonData(data?.button)
        button.visibility = if (data?.button == null) View.GONE else View.VISIBLE
        // A colour that doesn't resolve falls back to 0, which is fully transparent.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data?.bgColor) ?: 0)
    }

    /** While busy, the spinner stands in for the button. */
    fun setBusy(busy: Boolean) {
        // setBusy reads data, so it acts on whatever setData last gave it. With no button in the
        // data, both the spinner and the button stay hidden whatever busy says.
        progress.visibility = if (busy && data?.button != null) View.VISIBLE else View.GONE
        button.visibility = if (!busy && data?.button != null) View.VISIBLE else View.GONE
    }
}
