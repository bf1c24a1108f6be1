package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Plan widget snippet type 3; a tap goes to [listener] with the tapped view and the plan's data. */
class PlanWidgetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PlanWidgetType3Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<PlanWidgetSnippetType3Data> {

    var data: PlanWidgetSnippetType3Data? = null
        private set

    override fun setData(t: PlanWidgetSnippetType3Data?) {
        data = t
    }
}

/** What the screen hears from plan widget snippet type 3. */
interface PlanWidgetType3Listener {
    fun onPlanWidgetSnippetType3Click(view: View, type3Data: PlanWidgetSnippetType3Data?)
}
