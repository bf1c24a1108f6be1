/*
 * Renders a ListData row as a vertical LinearLayout that bindViewHolder rebuilds from scratch on
 * each bind. It clears the old children, then adds one horizontal line per KamChatListData entry
 * in model.data. Each line has a 40dp circle-cropped picture loaded by Glide and a column of text
 * lines. createViewHolder makes only the empty container, so every inner view and click listener
 * comes from bind.
 */
package com.application.services.uikit.snippet

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.epicentre.kamchat.domain.KamChatListData
import com.application.services.partner.epicentre.kamchat.domain.ListData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.bumptech.glide.Glide

/**
 * Draws the manager chats list row: a line a chat, with its picture, name, outlet, last message and
 * (bold) whether it has unread messages; a tap on a chat goes to the listener with the chat.
 */
class DateFormatProvider(private val listener: ListItemListener?) :
    ViewRenderer<ListData, BindingViewHolder<ListData>>(ListData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ListData> =
        BindingViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: ListData, viewHolder: BindingViewHolder<ListData>) {
        viewHolder.bindItem(model)
        val container = viewHolder.itemView as LinearLayout
        // Removing all children first keeps a reused holder from showing the previous row's chats
        // beneath the new ones.
        container.removeAllViews()
        val context = container.context
        // Sizes are in dp scaled by screen density: on a screen of density 2.0, the padding is 24
        // px and the image 80 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val imageSize = (40 * context.resources.displayMetrics.density).toInt()
        // Entries of model.data that are not KamChatListData are skipped. The index given to the
        // listener counts only the chats kept, not the adapter position.
        model.data.filterIsInstance<KamChatListData>().forEachIndexed { index, chat ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listener?.onItemClick(chat, index) }
            }
            val image = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(imageSize, imageSize) }
            // With a null or blank URL, nothing is loaded and the new image view stays empty.
            if (!chat.imageUrl.isNullOrBlank()) Glide.with(image).load(chat.imageUrl).circleCrop().into(image)
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, 0, 0, 0)
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            val unread = chat.hasUnreadMsg == true
            // Missing name, outlet or message lines are dropped, so the first line shown is bold
            // even when the name is null. With unread messages, every line is bold.
            listOfNotNull(chat.name, chat.subtitle, chat.lastMessage).forEachIndexed { line, text ->
                texts.addView(TextView(context).apply {
                    this.text = text
                    if (line == 0 || unread) setTypeface(typeface, Typeface.BOLD)
                })
            }
            row.addView(image)
            row.addView(texts)
            container.addView(row)
        }
    }
}
