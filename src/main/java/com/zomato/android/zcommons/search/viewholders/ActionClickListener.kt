/*
 * Handles taps on auto-suggest rows by recording, at construction, which of two item kinds the
 * listener was built for and switching on that kind in onClick. The deeplink constructor tags it
 * 0, and its click does nothing. The type-36 snippet constructor tags it 1. A click on that kind
 * fires a "tap" tracking event on a background coroutine and then passes the action item and
 * snippet data to the snippet's interaction callback.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.View
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36Snippet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Only the two public constructors below can reach this private constructor, so type, owner,
 * payload and source always arrive as matched sets and the casts in onClick agree with what was
 * stored.
 */
class ActionClickListener private constructor(private val type:Int,private val owner: Any?,private val payload: Any?,private val source: RecyclerItemData?,private val actionItem: ActionItemData?) : View.OnClickListener {

    constructor(owner: DeeplinkViewHolder,data:String,source: AutoSuggestDeeplinkRenderer.Data,actionItem: ActionItemData?) : this(0,owner,data,source,actionItem)
    constructor(owner: BaseSnippetData?,data:ImageTextType36Snippet,actionItem: ActionItemData?,source: ImageTextSnippetDataType36) : this(1,owner,data,source,actionItem)

    override fun onClick(view: View?) {
        when (type) {
            0->{
                // No action for deeplink items
            }
            else -> {
                // These casts hold because type 1 comes only from the second constructor. owner
                // may be null, and then no tracking event is sent.
                val holder = owner as TrackingDataHolder?
                val snippet = payload as ImageTextType36Snippet
                val data = source as ImageTextSnippetDataType36

                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val trackingDataList = holder?.trackingDataList
                    if (trackingDataList != null) {
                        // Tracking is launched on Dispatchers.Default, so the click does not wait
                        // for it. The interaction callback below runs whether or not tracking was
                        // sent.
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }

                snippet.interaction?.onType36ItemClicked(actionItem, data, false)
            }
        }

    }
}
