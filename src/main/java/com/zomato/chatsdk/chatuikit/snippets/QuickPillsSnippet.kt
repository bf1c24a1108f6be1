/*
 * Keeps the pills in the inner adapter's own list and draws them in a horizontal RecyclerView, one
 * ZButton per pill. The chat screen fills the list through clearItems and addItems, which tell the
 * recycler the exact range that changed. Binding then styles each button and wires its tap. A tap
 * reads interaction at the moment it happens, so an interaction set after the pills were bound
 * still hears it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The row of quick-reply pills over the chat input: buttons laid out by the chat screen ([adapter]), whose taps go to
 * the [Interaction].
 */
class QuickPillsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPillClicked(data: ChatSDKActionData)
    }

    inner class PillsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<ChatSDKActionData>()

        /**
         * Takes the size before clearing, because read afterwards it would be 0 and the recycler
         * would be told nothing was removed; with 3 pills it reports positions 0 to 2 as gone.
         */
        fun clearItems() {
            val count = items.size
            items.clear()
            notifyItemRangeRemoved(0, count)
        }

        /**
         * position must lie from 0 to the current count or addAll throws; with 2 pills,
         * addItems(2, three pills) fills positions 2 to 4.
         */
        fun addItems(position: Int, pills: List<ChatSDKActionData>) {
            items.addAll(position, pills)
            notifyItemRangeInserted(position, pills.size)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ZButton(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pill = items[position]
            (holder.itemView as ZButton).apply {
                setButtonData(pill.buttonData)
                // A missing or non-positive lineCount falls back to pillMaxLines: lineCount 3
                // gives 3 lines, while 0 or null gives 2.
                maxLines = pill.lineCount?.takeIf { it > 0 } ?: pillMaxLines
                // A width of zero or less leaves the button's width as it was.
                if (pill.width > 0) width = pill.width
                setOnClickListener { interaction?.onPillClicked(pill) }
            }
        }
    }

    val recycler = RecyclerView(context)
    val adapter = PillsAdapter()

    /** The most lines a pill's text takes when the server names no limit. */
    val pillMaxLines = DEFAULT_PILL_MAX_LINES
    var interaction: Interaction? = null
        private set

    init {
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        addView(recycler, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** The pills' texts, as the shown event logs them. */
    fun getPillsDataForJumboLog(): List<String?> = adapter.items.map { it.buttonData.text }

    private companion object {
        const val DEFAULT_PILL_MAX_LINES = 2
    }
}
