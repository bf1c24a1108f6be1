package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** Info rail type 3: a rail of items; a tap on one goes to [listener] with its click action. */
class InfoRailType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: InfoRailType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr)

/** What the screen hears from info rail type 3. */
interface InfoRailType3Listener {
    fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingData: TrackingDataHolder?)
}
