package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import java.io.Serializable

/** Tabs with a text on the right of the navigation bar: a tap on the text runs the selected tab's button action through [interaction]. */
class RightNavTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The tabs and which of them is selected. */
    class TabsData(
        val tabs: List<TabRendererData>? = null,
        var selectedIndex: Int = 0
    ) : Serializable

    /** Told of the right text tapped, with the selected tab's action. */
    interface Interaction {
        fun onRightTextTapped(data: ActionItemData?)
    }

    var tabsData: TabsData? = null
    var interaction: Interaction? = null
}
