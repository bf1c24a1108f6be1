/*
 * Shows an info rail type 8 card as a vertical column with one title text and reports taps on it.
 * setData keeps the bound data and draws its title, and the click listener set in init goes
 * through onMapClicked, which hands the bound data to infoRailListener.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Info rail type 8's card: its title; a tap reports the card. */
class InfoRailType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var infoRailListener: InfoRailType8Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType8Data> {
    private val title = ZTextView(context)
    var currentData: InfoRailType8Data? = null
        private set

    init {
        orientation = VERTICAL
        addView(title)
        setOnClickListener { onMapClicked(this) }
    }

    override fun setData(t: InfoRailType8Data?) {
        currentData = t
        title.bindTextData(ZTextData.create(24, t?.titleData))
    }

    companion object {
        /** The card (its map) tapped: the listener gets the card's data. */
        @JvmStatic
        fun onMapClicked(view: InfoRailType8View) {
            // Nothing is reported before any data is bound or after null is bound, since
            // currentData is then null; a missing listener also drops the tap.
            view.currentData?.let { view.infoRailListener?.onInfoRailType8Clicked(it) }
        }
    }

    interface InfoRailType8Listener {
        fun onInfoRailType8Clicked(data: InfoRailType8Data)
    }
}
