/*
 * Builds and rebinds radio button type 7 rows for a RecyclerView. A partial rebind that carries a
 * RadioPayload switches the bound view between its checked layout and its unchecked layout in
 * place. The checked layout shows subtitle2, the separator and the nested list. The unchecked
 * layout shows only subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.RadioPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data

class RadioButtonVRType7(val interaction: RadioButtonSnippet7View.RadioButtonSnippet7Interaction? = null) : BaseViewRenderer<RadioButtonType7Data, SnippetViewHolder<RadioButtonSnippet7View>>(RadioButtonType7Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<RadioButtonSnippet7View> {
        // Every holder gets the interaction passed to this renderer, so all rows report to the
        // same listener.
        return SnippetViewHolder(RadioButtonSnippet7View(parent.context, interaction = interaction))
    }

    override fun rebindView(
        item: RadioButtonType7Data,
        holder: SnippetViewHolder<RadioButtonSnippet7View>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs before any payloads are applied.
        super.rebindView(item, holder, payloads)

        // Each RadioPayload is applied in list order, so the last one sets the final state.
        // Payloads of other types are ignored here.
        payloads.forEach {
            if (it is RadioPayload) {
                val snippet = holder?.itemView as? RadioButtonSnippet7View

                snippet?.run {
                    val checked = it.isChecked

                    // Only unchecking changes the radio button itself. A checked payload leaves it
                    // as it is.
                    if(!checked) {
                        radioButton?.isChecked = false
                    }

                    // Sets the bound data's selected flag to match the payload, so the data agrees
                    // with what is shown.
                    data?.selected = checked

                    subtitle?.visibility = if(checked) View.GONE else View.VISIBLE
                    subtitle2?.visibility = if(checked) View.VISIBLE else View.GONE
                    separator?.visibility = if(checked) View.VISIBLE else View.GONE
                    // subtitle3 and separator2 stay hidden in both states.
                    subtitle3?.visibility = View.GONE
                    separator2?.visibility = View.GONE
                    recyclerView?.visibility = if(checked) View.VISIBLE else View.GONE

                    // This runs for unchecking too, so a list that was just hidden is also
                    // scrolled back to the top, refreshed and animated.
                    recyclerView?.layoutManager?.scrollToPosition(0)
                    rendererAdapter?.notifyDataSetChanged()
                    recyclerView?.startLayoutAnimation()
                }


            }
        }
    }
}
