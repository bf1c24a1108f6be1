package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Info rail type 14; a tap on its bottom container goes to its listener with the container's data. */
class InfoRailType14Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var bottomContainerData: InfoRailType14Data? = null

    /** What the screen hears from info rail type 14. */
    interface InfoRailType14Listener {
        fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?)
    }
}
