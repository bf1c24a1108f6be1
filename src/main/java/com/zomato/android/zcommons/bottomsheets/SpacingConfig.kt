/*
 * Gives the spacing decoration a per-row config for the adapter's list: each row that has an item
 * gets the given spacing on its left and right, while top and bottom return Int.MIN_VALUE instead
 * of a spacing.
 */
package com.zomato.android.zcommons.bottomsheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** The actions sheet's rows: [spacing] pixels on either side of each row of [adapter]'s list. */
class SpacingConfig(private val adapter: RendererAdapter<*>, private val spacing: Int) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? {
        // getItem is called only to test that the position holds an item; its value is not used,
        // and an empty position yields null instead of a config.
        adapter.getItem(position) ?: return null
        return object : SpacingConfig2 {
            override fun getTopSpacing(): Int = Int.MIN_VALUE
            override fun getBottomSpacing(): Int = Int.MIN_VALUE
            override fun getLeftSpacing(): Int = spacing
            override fun getRightSpacing(): Int = spacing
        }
    }
}
