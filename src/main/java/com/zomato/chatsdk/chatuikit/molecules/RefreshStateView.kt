package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat's refresh state: the screen could not load; [refresh] asks [interaction] to load it again. */
class RefreshStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the user asks for the screen to be loaded again. */
    interface Interaction {
        fun onRefreshClicked()
    }

    var interaction: Interaction? = null

    fun refresh() {
        interaction?.onRefreshClicked()
    }
}
