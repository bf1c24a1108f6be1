package com.elsavo.app.v2.widgets.hpsampling.cartrail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Observable
import java.util.Observer

/**
 * Told of the cart's changes by a product rail ([target], a view; [id] 1 the tabbed rail): the rail's lists draw
 * again, so their products show the new quantities.
 */
class CartRailObserver(private val target: Any, private val id: Int) : Observer {
    override fun update(o: Observable?, arg: Any?) {
        when (id) {
            1 -> (target as View).post { redraw(target) }
        }
    }

    private fun redraw(view: View) {
        if (view is RecyclerView) view.adapter?.notifyDataSetChanged()
        if (view is ViewGroup) for (i in 0 until view.childCount) redraw(view.getChildAt(i))
    }
}
