/*
 * Keeps the bound crystal type 3 data in currentData so it can be read later. It adds no views and
 * sets no click handling itself.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Crystal (order tracking) snippet v2 type 3; a tap on it only tracks. */
class CrystalSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType3> {

    var currentData: CrystalSnippetDataType3? = null
        private set

    /**
     * A null argument clears currentData.
     */
    override fun setData(t: CrystalSnippetDataType3?) {
        currentData = t
    }
}
