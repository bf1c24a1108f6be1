/*
 * Connects InfoRailType4Data to InfoRailType4View inside a RecyclerView. createViewHolder builds
 * each view with the shared interaction. rebindView runs the base rebind and then handles partial
 * toggle updates: a payload that is a ToggleButtonHolder refreshes the button state and title
 * without a full setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder

class InfoRailType4Renderer(
    private val interaction: InfoRailType4View.InfoRailType4Interaction,
    viewType: Int = 1
) : SnippetViewRenderer<InfoRailType4Data>(InfoRailType4Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is passed both as the holder's view and as the second ItemViewHolder argument;
        // it implements DataBindable<InfoRailType4Data>, which supplies setData.
        val view: InfoRailType4View = InfoRailType4View(parent.context, interaction = interaction)
        // Replaces the WRAP_CONTENT params that the view's init already set, this time as
        // FrameLayout params.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ItemViewHolder<InfoRailType4Data>(view, view)
    }

    override fun rebindView(
        item: InfoRailType4Data,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {

        val typedItem = item
        // The holder may be null; then the itemView check below skips every payload.
        val viewHolder = holder as ItemViewHolder<*>?
        super.rebindView(typedItem, viewHolder, payloads)

        // Other payload types are ignored here. Several matching payloads are each applied in
        // turn, so the last one decides the button state.
        payloads.forEach { payload ->
            if (payload is ToggleButtonHolder) {
                // return@forEach skips only this payload, not the rest of the list.
                val toggle = payload.getToggleButtonData() ?: return@forEach
                val itemView = viewHolder?.itemView as? InfoRailType4View ?: return@forEach

                // A null isSelected counts as unselected, and a null toggleType becomes an empty
                // string.
                val isSelected = toggle.isSelected == true
                val type = toggle.toggleType.orEmpty()

                ButtonStateHelper.updateButtonState(
                    itemView.button,
                    isSelected,
                    type
                )

                // updateTitle reads the toggle from the view's currentData, not from this payload.
                itemView.updateTitle()
            }
        }
    }
}
