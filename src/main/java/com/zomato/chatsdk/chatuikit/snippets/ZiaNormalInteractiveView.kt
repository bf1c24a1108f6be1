/*
 * Builds its rows once, in init, from the item passed to the constructor, and offers no way to
 * rebind, so another item needs a new view. Each display item adds its subtitle row, when it has
 * one, and then its title row.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** A bot option answered by a tap: its text lines (subtitle over title); a tap hands the option to [listener]. */
class ZiaNormalInteractiveView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null,
    private val data: ZiaInteractiveItem,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface Listener {
        fun onInteractiveSelected(data: ZiaInteractiveItem)
    }

    init {
        orientation = VERTICAL
        val padding = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        // Only start and end get padding, so the side spacing follows the layout direction.
        setPaddingRelative(padding, 0, padding, 0)
        data.displayData.items.forEach { item ->
            item.subtitle?.let { addView(ZTextView(ctx).also { v -> ChatFragmentHelper.setTextData(v, it) }) }
            addView(ZTextView(ctx).also { v -> ChatFragmentHelper.setTextData(v, item.title) })
        }
        // Without a listener a tap does nothing.
        setOnClickListener { listener?.onInteractiveSelected(data) }
    }
}
