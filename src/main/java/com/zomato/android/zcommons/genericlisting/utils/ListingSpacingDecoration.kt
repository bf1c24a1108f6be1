/*
 * Gives each list position its spacing by looking up the adapter item there: items with their own
 * configuration get none from here, and all others get fixed side insets.
 */
package com.zomato.android.zcommons.genericlisting.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** A list page's side margins ([spacing] pixels) for the items that give no spacing of their own. */
class ListingSpacingDecoration(
    private val spacing: Int,
    private val baseAdapter: RendererAdapter<RecyclerItemData>
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? {
        // An item that is not a SpacingProvider, or one whose spacingConfiguration is null, falls
        // through to the fixed margins.
        if ((baseAdapter.getItem(position) as? SpacingProvider)?.spacingConfiguration != null) return null
        return object : SpacingConfig2 {
            /**
             * Top and bottom return Int.MIN_VALUE instead of a pixel count; only left and right
             * carry spacing.
             */
            override fun getTopSpacing(): Int = Int.MIN_VALUE
            override fun getBottomSpacing(): Int = Int.MIN_VALUE
            override fun getLeftSpacing(): Int = spacing
            override fun getRightSpacing(): Int = spacing
        }
    }
}
