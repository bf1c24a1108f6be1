/*
 * Binds deeplink cards in the auto-suggest list to a single button whose click opens the card's
 * URL action. createViewHolder builds a DeeplinkViewHolder with the constructor listener and
 * records its button in deeplinkButton. bindView sets the button label and then either attaches an
 * ActionClickListener or clears the click listener. getClickView looks for the button inside the
 * given view and otherwise falls back to the recorded button, so it needs createViewHolder to have
 * run at least once.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.ActionClickListener
import com.zomato.android.zcommons.search.viewholders.DeeplinkViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.data.action.UrlActionData

class AutoSuggestDeeplinkRenderer(listener: AutoSuggestActionListener? = null) : BaseRenderer<AutoSuggestDeeplinkRenderer.Data, DeeplinkViewHolder>(Data::class.java) {

    data class Data(val data: AutoSuggestData.DeeplinkCard) : RecyclerItemData

    /**
     * Because it is lateinit, reading it before the first createViewHolder call throws. Each new
     * holder overwrites it, so it refers to one holder at a time.
     */
    lateinit var deeplinkButton: ZButton

    private val actionListener = listener

    override fun bindView(
        item: Data,
        holder: DeeplinkViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
                val deeplinkCardData = item.data

                // A card with no button text gets an empty label, which replaces any text left
                // from an earlier binding of the same holder.
                val title = deeplinkCardData.buttonText?.text ?: ""
                val button = itemView.findViewById<ZButton>(R.id.deeplink_button)
                button.setText(title)

                val action = deeplinkCardData.clickAction
                // Only a non-empty URL action makes the button clickable
                val url = (action?.actionData as? UrlActionData)?.url?.takeIf { it.isNotEmpty() }
                // A listener is attached only when the URL check passes. Otherwise the
                // listener is cleared.
                if (url!=null) {
                    // Each bind creates a new listener carrying this binding's holder, URL, item
                    // and action.
                    button.setOnClickListener(
                        ActionClickListener(
                            this,
                            url,
                            item,
                            action
                        )
                    )
                } else {
                    // Holders are recycled, so without this a card with no URL would keep the
                    // click listener of an earlier card.
                    button.setOnClickListener(null)
                }
            }

    }

    override fun getTrackingDataProvider(item: Data): TrackingDataHolder? = item.data

    override fun getClickView(view: View?): View = view?.findViewById<ZButton>(R.id.deeplink_button) ?: deeplinkButton

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val vh = DeeplinkViewHolder(parent, actionListener)
        // Stores the button of the most recently created holder. getClickView falls back to it
        // when the passed view has no button.
        deeplinkButton = vh.itemView.findViewById<ZButton>(R.id.deeplink_button)

        return vh
    }

}
