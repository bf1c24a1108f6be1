package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatuikit.data.ChatUpdateType
import com.zomato.chatsdk.chatuikit.data.CompressorItem
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.ZiaMessageItem
import com.zomato.chatsdk.chatuikit.data.ChatTextMessageData
import com.zomato.chatsdk.chatuikit.data.DateSeparatorData
import com.zomato.chatsdk.chatuikit.data.EmailMessageItemData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.PendingEmailMessageData
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.chatuikit.data.ZiaCardMessageData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaRichInteractiveType
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSnippetView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.zimageloader.ZImageLoader

/**
 * The chat window's message list: a recycler view of the conversation's messages ([UploadItem]s), newest last,
 * which the chat screen fills, updates by message id and scrolls. Row events go to the screen's [Callbacks].
 */
class ChatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the rows of the window tell the chat screen. */
    interface Callbacks {
        fun onItemTapped(item: UploadItem?)
        fun onItemSelected(item: UploadItem)
        fun onItemDeleted(item: UploadItem?)
        fun onSwipeToReply(item: UploadItem)
        fun onItemRetry(item: UploadItem?)
        fun onProgressUpdated(item: UploadItem?, progress: Float)
        fun onPositionChanged(position: Int)
        fun onLoadingChanged(loading: Boolean)
        /** A picture row holds no address for its file [key]: it is fetched, and handed back under [id] ([setMediaUrl]). */
        fun onMediaUrlNeeded(id: String, key: String)
    }

    /**
     * The window's rows: the conversation's messages ([UploadItem]s, one text bubble each; a tap on a failed one sends
     * it again) and the snippets placed between them.
     */
    class ChatAdapter(private val callbacks: Callbacks?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<Any>()

        /** The addresses fetched for pictures by id (null: asked for, or none to be had), each asked for once. */
        val mediaUrls = HashMap<String, String?>()

        /** The row at [position], or null past either end. */
        fun getItem(position: Int): Any? = items.getOrNull(position)

        /** Redraws the row holding [item]. */
        fun updateItem(item: Any) {
            val index = items.indexOf(item)
            if (index >= 0) notifyItemChanged(index)
        }

        fun addItems(position: Int, rows: List<Any>) {
            items.addAll(position, rows)
            notifyItemRangeInserted(position, rows.size)
        }

        /** Drops the row at [position]; nothing when there is none. */
        fun removeItem(position: Int) {
            if (position !in items.indices) return
            items.removeAt(position)
            notifyItemRemoved(position)
        }

        /** Drops [count] rows from [start]. */
        fun removeRange(start: Int, count: Int) {
            if (count <= 0) return
            items.subList(start, start + count).clear()
            notifyItemRangeRemoved(start, count)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(android.widget.LinearLayout(parent.context).apply { orientation = android.widget.LinearLayout.VERTICAL }) {}

        /**
         * A row shows its text: a message's (an upload's, a text bubble's, a bot card's title) or the day line's; a
         * bot card's options follow, each sent as the user's answer when tapped.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as android.widget.LinearLayout
            row.removeAllViews()
            val item = items[position]
            val text = when (item) {
                is UploadItem -> item.textData
                is ChatTextMessageData -> item.text
                is ZiaInteractiveGroup -> item.getTitle()
                is DateSeparatorData -> TextData(item.text)
                is MediaMessageData -> item.caption
                is EmailMessageItemData -> item.bodyText
                is PendingEmailMessageData -> item.bodyText
                else -> null
            }
            row.addView(ZTextView(row.context).apply {
                setTextData(ZTextData.create(21, text))
                setOnClickListener {
                    if (item !is UploadItem) return@setOnClickListener
                    if (item.deliveryStatus == DeliveryStatus.FAILED) callbacks?.onItemRetry(item) else callbacks?.onItemTapped(item)
                }
            })
            // Its pictures show through the image loader; one without an address is fetched by its key.
            picturesOf(item).forEach { (id, key, url) ->
                val address = url?.takeIf { it.isNotBlank() } ?: mediaUrls[id]
                if (address != null) {
                    val size = (160 * row.resources.displayMetrics.density).toInt()
                    row.addView(ImageView(row.context).also { ZImageLoader.loadImage(it, address, null) }, size, size)
                } else if (id != null && key != null && id !in mediaUrls) {
                    mediaUrls[id] = null
                    callbacks?.onMediaUrlNeeded(id, key)
                }
            }
            val options = (item as? ZiaCardMessageData)?.interactiveData?.takeIf { it.showOptions }?.items.orEmpty()
            options.forEach { option ->
                val optionText = (option.type as? ZiaRichInteractiveType)?.text
                row.addView(ZTextView(row.context).apply {
                    setTextData(ZTextData.create(22, text = optionText))
                    // An option with a text of its own is sent as that text; another as the bot card's answer.
                    setOnClickListener {
                        val listener = callbacks as? ChatSDKSnippetView.Listener
                        if (optionText != null) listener?.onTextClicked(optionText) else listener?.onInteractiveGroupClicked(option, item as ZiaInteractiveGroup)
                    }
                })
            }
        }
    }

    /** The address of picture [id] came ([url], null when none could be had): the rows showing it are drawn again. */
    fun setMediaUrl(id: String, url: String?) {
        val adapter = chatAdapter ?: return
        adapter.mediaUrls[id] = url
        adapter.items.forEachIndexed { i, item -> if (picturesOf(item).any { it.first == id }) adapter.notifyItemChanged(i) }
    }

    val recyclerView = RecyclerView(context)
    var chatAdapter: ChatAdapter? = null
        private set
    var callbacks: Callbacks? = null
        private set
    var lifecycleObserver: ZChatFragmentLifecycleObserver? = null
        private set

    /** The media bubble playing now, stopped when another starts or the window scrolls away. */
    var activeMedia: MediaPlaybackControl? = null

    /** The id of the bot's question the user answered last. */
    var lastZiaMessageReceivedQuestionId: String? = null

    /** Whether the window follows new messages to the bottom (the user has not scrolled up). */
    var isAutoScrollEnabled = true

    /** The scroll offset the window keeps while it does not follow new messages. */
    var savedScrollOffset: Int? = null

    /** When the user last touched the window; a touch clears it. */
    var lastInteraction: Long? = null

    var windowState: ChatWindowState = ChatWindowState.NONE
        private set

    /** The message the user last read up to; dropped when the chat's status changes. */
    var lastReadData: UploadItem? = null

    /** Restarts the scrolling of the rows' marquee texts (a rebind stops them). */
    fun refreshMarqueeText() {
        for (i in 0 until recyclerView.childCount) {
            markMarquees(recyclerView.getChildAt(i))
        }
    }

    private fun markMarquees(view: android.view.View) {
        if (view is android.widget.TextView && view.ellipsize == android.text.TextUtils.TruncateAt.MARQUEE) {
            view.isSelected = true
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) markMarquees(view.getChildAt(i))
        }
    }

    /** The messages whose sending failed, oldest first. */
    val failedMessages: List<UploadItem>
        get() = chatAdapter?.items?.filterIsInstance<UploadItem>()?.filter { it.deliveryStatus == DeliveryStatus.FAILED }.orEmpty()

    /** The list's item animations; null turns them off (a row changed in place is then redrawn at once). */
    var itemAnimator: RecyclerView.ItemAnimator?
        get() = recyclerView.itemAnimator
        set(value) {
            recyclerView.itemAnimator = value
        }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setupRecyclerView(callbacks: Callbacks, host: Any?, lifecycleObserver: ZChatFragmentLifecycleObserver) {
        this.callbacks = callbacks
        this.lifecycleObserver = lifecycleObserver
        val adapter = ChatAdapter(callbacks)
        chatAdapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this.context).apply { stackFromEnd = true }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                isAutoScrollEnabled = !recyclerView.canScrollVertically(1)
                savedScrollOffset = if (isAutoScrollEnabled) null else recyclerView.computeVerticalScrollOffset()
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?.let { callbacks.onPositionChanged(it) }
            }
        })
    }

    fun getLastZiaMessageQuestionId(): String? = lastZiaMessageReceivedQuestionId

    /** The messages linked to the bot message at [linkUrl], oldest first; null without one. */
    fun getMessagesFor(linkUrl: String?): List<UploadItem>? {
        linkUrl ?: return null
        return chatAdapter?.items?.filterIsInstance<UploadItem>()?.filter { it.linkData?.url == linkUrl }
    }

    /** The bot's latest message in the window, or null when it holds none. */
    fun getLastZiaMessage(): ZiaMessageItem? = chatAdapter?.items?.lastOrNull { it is ZiaMessageItem } as? ZiaMessageItem

    /** The message with [messageId] and its row, or null when the window holds none. */
    fun findMessageWithPosition(messageId: String?): Pair<Int, UploadItem>? {
        if (messageId == null) return null
        val items = chatAdapter?.items ?: return null
        val index = items.indexOfFirst { (it as? UploadItem)?.messageId == messageId }
        return if (index >= 0) Pair(index, items[index] as UploadItem) else null
    }

    /** Moves the message [messageId] on to [status], shown with [label], and redraws its body. */
    fun updateStatus(messageId: String?, status: DeliveryStatus, label: String?) {
        val (index, item) = findMessageWithPosition(messageId) ?: return
        item.deliveryStatus = status
        item.statusLabel = label
        chatAdapter?.notifyItemChanged(index, ChatUpdateType.UPDATE_MESSAGE_BODY)
    }

    /**
     * Puts [item] (a curated window item's message) in place of the message [messageId], or adds it at the bottom when
     * the window holds none; anything but a message is left out.
     */
    fun updateMessageItem(messageId: String, item: Any?) {
        val adapter = chatAdapter ?: return
        if (item !is UploadItem) return
        val found = findMessageWithPosition(messageId)
        if (found != null) {
            adapter.items[found.first] = item
            adapter.notifyItemChanged(found.first)
        } else {
            adapter.items.add(item)
            adapter.notifyItemInserted(adapter.items.size - 1)
            if (isAutoScrollEnabled) scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
        }
    }

    /** Room below the last message for the input box, unless [noInput] (no input box shows). */
    fun setBottomPadding(noInput: Boolean) {
        val padding = if (noInput) 0 else resources.displayMetrics.density.times(8).toInt()
        recyclerView.clipToPadding = false
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, padding)
    }

    fun scrollToBottom(mode: ChatWindowScrollMode) {
        val last = (chatAdapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (mode) {
            ChatWindowScrollMode.SMOOTH -> recyclerView.smoothScrollToPosition(last)
            ChatWindowScrollMode.BETTER_SMOOTH -> {
                // A long way back jumps to a few rows above the end first, so only those animate.
                val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: last
                if (last - lastVisible > BETTER_SMOOTH_JUMP) recyclerView.scrollToPosition(last - BETTER_SMOOTH_JUMP)
                recyclerView.smoothScrollToPosition(last)
            }
        }
        isAutoScrollEnabled = true
        savedScrollOffset = null
    }

    /** Shows the compressor row [item] as the window's last row, once. */
    fun setCompressor(item: CompressorItem) {
        val adapter = chatAdapter ?: return
        if (isCompressorShown()) return
        adapter.removeItem(adapter.items.indexOfFirst { it is CompressorItem })
        adapter.addItems(adapter.items.size, listOf(item))
    }

    /** Whether the window's last row is the compressor row. */
    fun isCompressorShown(): Boolean = chatAdapter?.items?.lastOrNull() is CompressorItem

    fun setWindowState(state: ChatWindowState) {
        windowState = state
    }

    private companion object {
        const val BETTER_SMOOTH_JUMP = 5

        /** The pictures of a row, each (id its address is fetched under, upload key, address): a picture message's, an email's. */
        fun picturesOf(item: Any?): List<Triple<String?, String?, String?>> {
            val attachments = (item as? EmailMessageItemData)?.attachments ?: (item as? PendingEmailMessageData)?.attachments
            return attachments.orEmpty().filter { it.moleculeType == MoleculeType.IMAGE }.map { Triple(it.mediaKey, it.mediaKey, it.filePath) } +
                listOfNotNull((item as? MediaMessageData)?.takeIf { it.mediaType == MediaType.IMAGE }?.let { Triple(it.messageId, it.mediaKey, it.image.url) })
        }
    }
}
