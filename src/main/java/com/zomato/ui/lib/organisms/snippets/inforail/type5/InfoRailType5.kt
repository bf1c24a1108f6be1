package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Info rail type 5; its button goes to [interaction] with the rail's data. */
class InfoRailType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InfoRailType5Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType5Data> {

    var currentData: InfoRailType5Data? = null
        private set

    override fun setData(t: InfoRailType5Data?) {
        currentData = t
    }
}

/** What the screen hears from info rail type 5. */
interface InfoRailType5Interaction {
    fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?)
}
