package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.lang.ref.WeakReference

/** An item of an info rail; a tap hands the item to the interaction [interactionRef] holds (weakly). */
class InfoRailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactionRef: WeakReference<Interaction>? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<RailItemsData> {

    var currentData: RailItemsData? = null
        private set

    override fun setData(t: RailItemsData?) {
        currentData = t
    }

    /** What the screen hears from an info rail's item. */
    interface Interaction {
        fun onItemClicked(railItemsData: RailItemsData?)
    }
}
