/*
 * Supplies the spacing decoration with per-position spacing taken from the listing adapter's
 * items.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class SpacingProvider(private val listingFragment: GenericListingFragment) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(i: Int, view: View, parent: RecyclerView): SpacingConfig2? {
        // Returns null when there is no adapter or when the item at that position does not
        // implement SpacingConfigurationHolder.
        return ((listingFragment.adapter?.getItem(i) as RecyclerItemData?) as? SpacingConfigurationHolder)?.spacingConfig
    }
}
