package com.elsavo.app.utility

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.BindableWidget

/** Keeps the scroll positions of a page's inner lists by their widget's key, so a list bound again comes back where it was. */
class HPScrollStateHolder {
    private val states = HashMap<String, Parcelable?>()

    /** Saves [recyclerView]'s position under [widget]'s key each time its scroll settles. */
    fun setupRecyclerView(recyclerView: RecyclerView, widget: BindableWidget) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val key = widget.getScrollStateKey() ?: return
                states[key] = view.layoutManager?.onSaveInstanceState()
            }
        })
    }

    /** Puts [recyclerView] back at the position saved under [widget]'s key, if any. */
    fun restoreScrollState(recyclerView: RecyclerView, widget: BindableWidget) {
        val key = widget.getScrollStateKey() ?: return
        states[key]?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }
}
