/*
 * Binds one participant row: the name, plus a status made of the online dot and the line under the
 * name. A full bind reads both from the item, with a missing online flag counted as offline. A
 * rebind that carries OnlineStatusChanged payloads uses only the last of them and touches just the
 * dot and the subtitle. A rebind with none of them falls back to the full bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ParticipantItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A row of a chat's participants list: the name, the line under it (last seen) and a dot shown while they are
 * online. A [Payload.OnlineStatusChanged] updates just the dot and the line.
 */
class ParticipantInfoItemVR :
    BaseViewRenderer<ParticipantItemData, ParticipantInfoItemVR.ViewHolder>(ParticipantItemData::class.java) {

    /**
     * Holds the new online state and the last-seen line to show, so a change can be drawn without
     * a new item.
     */
    sealed class Payload {
        data class OnlineStatusChanged(val isOnline: Boolean, val lastSeenData: TextData?) : Payload()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: ZTextView = itemView.findViewById(R.id.participant_name)
        val subtitle: ZTextView = itemView.findViewById(R.id.participant_subtitle)
        val onlineIndicator: View = itemView.findViewById(R.id.participant_online_indicator)

        /**
         * Online shows the dot and passes null text, so goneIfEmpty hides the subtitle; offline
         * hides the dot and shows subtitleData.
         */
        fun setStatus(isOnline: Boolean, subtitleData: TextData?) {
            onlineIndicator.visibility = if (isOnline) View.VISIBLE else View.GONE
            ViewUtils2.setTextData(subtitle, ZTextData.create(type = 12, textData = if (isOnline) null else subtitleData), goneIfEmpty = true)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_participant_info, parent, false))

    override fun bindView(item: ParticipantItemData, viewHolder: ViewHolder?) {
        viewHolder ?: return
        ViewUtils2.setTextData(viewHolder.name, ZTextData.create(type = 24, textData = item.participant.name))
        // A null isOnline counts as offline.
        viewHolder.setStatus(item.isOnline == true, item.subtitle)
    }

    override fun rebindView(item: ParticipantItemData, viewHolder: ViewHolder?, payloads: MutableList<Any>) {
        // With several queued changes the last wins: [online, offline] draws offline.
        val change = payloads.filterIsInstance<Payload.OnlineStatusChanged>().lastOrNull()
        if (change == null) {
            bindView(item, viewHolder)
        } else {
            viewHolder?.setStatus(change.isOnline, change.lastSeenData)
        }
    }
}
