package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetViewHolder

/**
 * Rows of the page's lifecycle-aware snippet (the crystal video card, its taps going to
 * [interaction] where that is the card's interaction): a row bound follows the page's lifecycle as
 * [lifecycleObserver] holds it, playing while the page is resumed and pausing once it is not; a
 * lifecycle state sent as a payload does the same.
 */
class LifecycleAwareSnippetVR(
    private val lifecycleObserver: ZLifecycleObserver,
    private val interaction: Any?
) : BaseViewRenderer<CrystalVideoSnippetDataType1, CrystalVideoSnippetViewHolder>(CrystalVideoSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): CrystalVideoSnippetViewHolder {
        val view = CrystalVideoSnippetView(
            parent.context,
            interaction = interaction as? CrystalVideoSnippetView.CrystalVideoSnippetInteraction
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CrystalVideoSnippetViewHolder(view)
    }

    override fun bindView(item: CrystalVideoSnippetDataType1, viewHolder: CrystalVideoSnippetViewHolder?) {
        super.bindView(item, viewHolder)
        val state = lifecycleObserver.lifecycleRef?.get()?.currentState ?: return
        (viewHolder?.itemView as? CrystalVideoSnippetView)?.onLifecycleStateChanged(state)
    }

    override fun rebindView(item: CrystalVideoSnippetDataType1, viewHolder: CrystalVideoSnippetViewHolder?, payloads: MutableList<Any>) {
        val states = payloads.filterIsInstance<Lifecycle.State>()
        if (states.isEmpty()) return super.rebindView(item, viewHolder, payloads)
        states.forEach { (viewHolder?.itemView as? CrystalVideoSnippetView)?.onLifecycleStateChanged(it) }
    }
}
