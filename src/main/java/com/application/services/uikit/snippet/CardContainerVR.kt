/*
 * Renders a card that holds a nested RecyclerView of child list items, each drawn by one of the
 * renderers in vrList. createViewHolder builds the inner adapter and grid layout manager once per
 * holder and can size the card to a fraction of the screen width. bindViewHolder applies the
 * data's background, layout and elevation settings, then submits the child list. The payload
 * overload updates the card without a full bind: an Int refreshes one child row, and a matching
 * UiListSection.UIList replaces the child list.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.utils.aerobar.TouchHandler
import com.application.services.uikit.databinding.LayoutCardContainerBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import kotlin.math.roundToInt

/**
 * ViewRenderer for [LayoutCardContainerBinding] a card with rv inside it
 * that render data list as sub items
 * @param animateItems: should Items be animated on list changes or not
 */
class CardContainerVR(
    val vrList: List<ViewRenderer<out ListItem, *>>,
    val widthRatio:Float?=null,
    val listener:ItemCallback?=null,
    val animateItems:Boolean=true
) :
    ViewRenderer<CardContainerData, BindingViewHolder<CardContainerData>>(CardContainerData::class.java) {

    /**
     * Runs once per holder, so the card width, the inner adapter and the layout manager are set
     * here rather than on each bind.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CardContainerData> {
        val binding = LayoutCardContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = BindingViewHolder<CardContainerData>(binding)
        val layout = viewHolder.binding as? LayoutCardContainerBinding
        layout?.let { holder ->
            widthRatio?.let { ratio ->
                val card = holder.root
                val params = card.layoutParams as ViewGroup.LayoutParams
                val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
                // The width is a fraction of the screen width, not of the parent: a ratio of 0.8
                // on a 1080 px wide display gives 864 px.
                params.width = (displayMetrics.widthPixels * ratio).roundToInt()
                card.layoutParams = params
            }
            // Each card gets its own adapter, built from the same renderer list, so child item
            // types resolve the same way in every card.
            val cardAdapter = ListItemAdapter(vrList)
            val rv = holder.cardRv
            val recyclerView = holder.cardRv
            rv.adapter = cardAdapter
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(recyclerView.context, SpanLayoutConfig(recyclerView))
            // When animateItems is false, clearing the item animator makes submitted list changes
            // appear at once, without change animations.
            if(!animateItems) {
                recyclerView.itemAnimator = null
            }
            recyclerView.setOnTouchListener(TouchHandler(holder, 1))

        }
        return viewHolder
    }

    override fun bindViewHolder(
        data: CardContainerData,
        holder: BindingViewHolder<CardContainerData>
    ) {
        val binding = holder.binding as? LayoutCardContainerBinding
        binding?.let { layout ->
            val card = layout.root
            val cardContainerBgConfigData= data.containerBgConfigData
            ViewUtils2.setCardBgConfig(card,cardContainerBgConfigData, data.cornerRadius)
            ViewUtils2.setCardLayoutConfig(card,data.layoutConfigData)
            val recyclerView=layout.cardRv
            ViewUtils2.applyLayoutConfig(recyclerView,data.containerLayoutConfigData)
            ViewUtils2.applyBgConfig(recyclerView,data.listBgConfigData)
            val rvAdapter=recyclerView.adapter as? ListItemAdapter
            rvAdapter?.submitList(data.childDataList)
            // The config's elevation is used, converted by its toPx, only when the config exists
            // and its elevation is non-zero. Otherwise data.elevation is used as is: with a null
            // config and data.elevation 4, the card gets 4f.
            val elevation: Float = cardContainerBgConfigData?.let { config ->
                config.elevation.takeIf { it != 0 }?.let { config.toPx(ResourceUtils2.mContext.resources, it) }
            }?:data.elevation.toFloat()
            card.cardElevation =  elevation

            // This runs on every full bind, including rebinds while scrolling, so the listener can
            // be called many times for the same data unless skipCallback is set.
            if(!data.skipCallback) {
                listener?.onItemSelected(data)
            }
        }
    }

    override fun bindViewHolder(
        data: CardContainerData,
        holder: BindingViewHolder<CardContainerData>,
        payloads: List<Any>
    ) {
        // Each payload is handled on its own, and payloads of other types are ignored. On an empty
        // list this overload does nothing by itself.
        payloads.forEach {
            val binding=holder.binding
            if(it is Int) {
                // An Int of -1 is skipped, so no child row is refreshed for it.
                if(it!=-1) {
                    (binding as LayoutCardContainerBinding).cardRv.adapter?.notifyItemChanged(it)
                }
            }else if(it is UiListSection) {
                // The list is replaced only when this card has an id, the section's ids contain
                // it, and the section is the UIList variant that carries items.
                if(data.id != null && it.sectionId?.contains(data.id) == true && it is UiListSection.UIList) {
                    val parentRv=(binding as? LayoutCardContainerBinding)?.cardRv
                    (parentRv?.adapter as? ListItemAdapter)?.submitList(it.uiList)
                }
            }
        }
    }
}
