package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** The main list's spacing: what each of [adapter]'s items gives itself; none for the others. */
class HeaderDecorationHolder(private val adapter: RendererAdapter<*>) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (adapter.getItem(position) as? SpacingProvider)?.spacingConfiguration
}
