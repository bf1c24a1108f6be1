/*
 * Receives the UI events raised by the chat screen's list, input box, bubbles and image/text
 * snippets, and passes most of them to the chat fragment or its view model through withFragment,
 * so events are dropped once the fragment is gone. Some callbacks do their own work: they expand
 * and collapse a grouped snippet list in the chat adapter, answer cache lookups and permission
 * checks, and open the media showcase, web page and map screens. The expand/collapse path keeps
 * three things in step: the repository's isExpanded flag, the toggle button's isSelected flag and
 * the adapter rows. Three public methods outside the interfaces push session, config and
 * unread-count results into the fragment.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.MediaStatusResponse
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.activities.MediaShowcaseActivity
import com.zomato.chatsdk.activities.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.FragmentRefresh
import com.zomato.chatsdk.activities.fragments.RemoveSeparatorRefresh
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.ChatCacheData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.TicketInputData
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.WebPageData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatList
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSelectableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetAction
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetDataHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetState
import com.zomato.chatsdk.chatuikit.snippets.PaginationLoaderView
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.curator.CuratorHelper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.CollapsibleActionListener
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetViewType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextType45Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextType45Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextType30SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * One instance implements every listed listener interface, so one object can be handed to each
 * snippet and view holder. Its only state is the fragment reference.
 */
class ChatMainWindowCallbacks(mainFragment: ChatMainWindowFragment) :
    ChatWindow.Callbacks,
    ChatInputSnippet.Callbacks,
    TicketInputSnippet.Callbacks,
    ChatSnippet.Callbacks,
    PaginationLoaderView.Interaction,
    TextBubbleSnippet.Callbacks,
    ChatSnippetState.Listener,
    ChatSDKSnippetView.Listener,
    ChatSDKSelectableSnippet.Listener,
    ChatSnippetAction.Listener,
    ChatViewHolder.Listener,
    ChatList.Listener,
    CollapsibleActionListener,
    ImageTextType30SnippetView.ImageTextType30Interaction,
    ImageTextType45Snippet.ImageTextType45Listener,
    ImageTextSnippetViewType27.ClickListener,
    ChatSnippetDataHolder.Listener,
    ZTagLayout5.Listener {

    /**
     * Held weakly so that listeners kept by views don't keep the fragment alive. get() returns
     * null after the fragment is collected, and every forwarding method then does nothing.
     */
    val fragmentRef = WeakReference(mainFragment)

    /**
     * Reads the global flag on each call, so a change to ChatConstants.featureEnabled applies
     * without building a new callbacks object.
     */
    override fun isFeatureEnabled(): Boolean = ChatConstants.featureEnabled
    override fun onRetry() = withFragment { it.viewModel?.retryButtonWrapperClicked() }
    override fun onMediaAdded(data: ChatSDKSelectionData?) = withFragment { it.viewModel?.mediaAdded(data) }
    override fun onAttachmentRemoved(data: ChatSDKSelectionData?) = withFragment { it.viewModel?.cancelVideoUpload(data) }
    override fun onItemTapped(item: UploadItem?) = withFragment { it.viewModel?.uploadItemTapped(item) }
    /**
     * Several upload-item callbacks go through onUploadItemStateChanged: these three,
     * onProgressUpdated, onItemRetry and onSwipeToReply. Each sets one named argument to say which
     * change happened.
     */
    override fun onItemSelected(item: UploadItem) = withFragment { it.viewModel?.onUploadItemStateChanged(item, itemSelected = true) }
    override fun onItemDeleted(item: UploadItem?) = withFragment { it.viewModel?.onUploadItemStateChanged(item, itemDeleted = true) }
    override fun onSwipeToReply(item: UploadItem) {
        // The event is tracked before the fragment lookup, so the swipe is recorded even when the
        // fragment is gone and the reply is not forwarded.
        AnalyticsTracker2.trackEvent("SWIPE_FOR_REPLY", item.messageId)
        withFragment { it.viewModel?.onUploadItemStateChanged(item, swipeForReply = true) }
    }

    override fun onInteractiveGroupClicked(item: Any?, group: ZiaInteractiveGroup?) =
        withFragment { it.handleInteractiveGroupClick(item, group) }

    override fun onTextClicked(text: String?) =
        withFragment { it.handleTextClick(text) }

    override fun onItemAction(id: String?, value: ChatMessageMeta?) =
        withFragment { it.viewModel?.optionListSelected(id, value) }

    override fun onInputSubmitted(text: String?, tracking: ChatMessageMeta?, callback: ChatInputSnippet.SubmitCallback?) =
        withFragment { it.viewModel?.handleInputSubmit(text, tracking, callback) }

    override fun onIconClicked(iconType: ChatMoleculeType, id: String?, customData: ChatMessageMeta?) =
        withFragment { it.viewModel?.handleIconClick(iconType, id, customData) }

    override fun onTicketInput(s: TicketInputSnippet?, data: TicketInputData?) =
        withFragment { it.handleTicketSubmit(s, data) }

    override fun onListUpdated(
        categoryId: ChatMessageMeta?,
        chatMoleculeType: ChatMoleculeType?,
        parentActionId: String?,
        attachmentData: ArrayList<*>?
    ) = withFragment { it.handleAttachmentAction(categoryId, chatMoleculeType, parentActionId, attachmentData) }

    override fun onFileDownload(url: String?, path: String, fileName: String?) =
        withFragment { it.viewModel?.downloadFile(url, path, fileName) }

    override fun onFileOpened(fileId: String) =
        withFragment { it.viewModel?.fileOpened(fileId) }

    override fun onLoadMore() = withFragment { it.viewModel?.loadNext() }
    override fun onRetryClicked() = withFragment { it.viewModel?.retryLoadMore() }
    /**
     * autoRetryInProgress is called first, so the view model is told a retry is running before the
     * item is marked for retry.
     */
    override fun onItemRetry(item: UploadItem?) = withFragment { fragment ->
        fragment.viewModel?.autoRetryInProgress()
        fragment.viewModel?.onUploadItemStateChanged(item, itemRetry = true)
    }

    override fun onLoadError(data: MediaMessageData, throwable: Exception?, errors: List<Throwable>?) =
        withFragment { it.showBottomSnackBar(data, throwable, errors) }

    override fun onTextSubmitted(text: String?) =
        withFragment { getFragment()?.openPdfFile(text) }

    override fun onProgressUpdated(item: UploadItem?, progress: Float) =
        withFragment { it.viewModel?.onUploadItemStateChanged(item, progress = progress) }

    override fun onSelectionChanged(data: AudioBubbleState?) =
        withFragment { it.viewModel?.onSelectionChanged(data) }

    override fun onLoadingChanged(loading: Boolean) =
        withFragment { it.viewModel?.setLoadingInProgress(loading) }

    override fun onPositionChanged(position: Int) =
        withFragment { it.showIfScrollResumed(position) }

    /**
     * Asks the repository for a fresh URL for this media id and key. The result is not returned to
     * the caller.
     */
    override fun onMediaUrlNeeded(id: String, key: String) =
        withFragment { it.viewModel?.chatRepository?.refreshMediaUrl(id, key) }

    /**
     * Returns null when the fragment, its view model or the event handler is absent, which the
     * caller sees the same as a cache miss.
     */
    override fun resolveValue(key: String?): String? =
        getFragment()?.viewModel?.eventHandler?.getCachedValue(key)

    /**
     * Toggles one grouped snippet list. The repository entry keyed by the button's actionId holds
     * the full item list and the isExpanded flag. Collapsing removes the rows shown after the
     * first collapsedCount items, and expanding inserts the hidden items above the toggle. Nothing
     * happens when the fragment, the action id or the repository entry is missing.
     */
    override fun onCollapsibleItemClicked(zButtonStyleData: ZButtonStyleData?) {
        val fragment = getFragment() ?: return
        zButtonStyleData
            ?.clickAction
            ?.actionId
            ?.let { actionId ->
                val isExpanded = fragment.viewModel?.chatRepository?.expandCollapseData?.get(actionId)?.snippetResponseData?.layoutData?.isExpanded == true

                if (isExpanded) {
                    val data = fragment.viewModel
                        ?.chatRepository
                        ?.expandCollapseData
                        ?.get(actionId)

                    val snippetResponseData = data?.snippetResponseData

                    // If the snippet data is not a SnippetItemListResponse, this is null, no list
                    // is built and neither the flag nor the adapter changes.
                    val snippetResponse: SnippetItemListResponse? = snippetResponseData?.snippetData as? SnippetItemListResponse

                    // Collapse back to the first collapsedCount items
                    val list = snippetResponse?.items?.let { items ->
                        snippetResponseData?.layoutData?.isExpanded = false
                        // A null collapsedCount, or one above the item count, keeps all items.
                        // With 5 items and collapsedCount 2, the kept list is items 0 and 1.
                        val collapsedCount = snippetResponseData?.layoutData?.collapsedCount
                            ?.takeIf { it <= items.size }
                            ?: items.size
                        items.subList(0, collapsedCount)
                    }

                    list?.let { l ->
                        val lastIndex = l.lastOrNull()?.let { fragment.chatWindow.chatAdapter?.items?.indexOf(it) } ?: -1
                        // The toggle is found by its click action id, so if two buttons share an
                        // actionId the first one in the adapter is used.
                        val toggleItem = fragment.chatWindow.chatAdapter?.items?.firstOrNull {
                            it is ZButtonStyleData && it.clickAction?.actionId == actionId
                        }
                        (toggleItem as? ZButtonStyleData)?.isSelected = false

                        if (toggleItem != null) {
                            fragment.chatWindow.chatAdapter?.updateItem(toggleItem)
                            var position = fragment.chatWindow.chatAdapter?.items?.indexOf(toggleItem) ?: -1

                            // If a separator row sits just above the toggle, the range end moves
                            // onto it, so that separator stays and only the rows above it are
                            // removed.
                            if (fragment.chatWindow.chatAdapter?.getItem(position - 1) is SnippetConfigSeparatorType) {
                                position -= 1
                            }

                            if (lastIndex >= 0 && position >= 0) {
                                fragment.chatWindow.itemAnimator = null
                                // Removes the rows strictly between the last kept item and the
                                // toggle or its separator. Example: lastIndex is 10, a separator
                                // is at 15 and the toggle at 16. The call removes 4 rows starting
                                // at 11, that is indices 11 to 14.
                                fragment.chatWindow.chatAdapter?.removeRange(lastIndex + 1, position - lastIndex - 1)

                                // After the rows are removed, a FragmentRefresh for the fragment
                                // is handed to ViewUtils2.runAfterLayout together with the chat
                                // window.
                                ViewUtils2.runAfterLayout(fragment.chatWindow, FragmentRefresh(fragment))
                            }
                        }
                    }
                } else {
                    val data = fragment.viewModel
                        ?.chatRepository
                        ?.expandCollapseData
                        ?.get(actionId)

                    val snippetResponseData = data?.snippetResponseData

                    val snippetResponse: SnippetItemListResponse? = snippetResponseData?.snippetData as? SnippetItemListResponse

                    val separator = snippetResponse?.separator

                    val items = snippetResponse?.items

                    // Items hidden beyond collapsedCount, each preceded by a separator when one is configured
                    var list: List<RecyclerItemData>? = null
                    // Expanding happens only when collapsedCount is set and smaller than the item
                    // count. Otherwise list stays null, isExpanded keeps its value and the adapter
                    // is untouched.
                    val collapsedCount = snippetResponseData?.layoutData?.collapsedCount
                    if (items != null && collapsedCount != null && collapsedCount < items.size) {
                        snippetResponseData.layoutData?.isExpanded = true
                        // The hidden part runs from collapsedCount to the end: 5 items with
                        // collapsedCount 2 give items 2, 3 and 4.
                        val hiddenItems = items.subList(snippetResponseData.layoutData?.collapsedCount ?: 0, items.size)
                        list = if (separator != null) {
                            val separatedList = ArrayList<RecyclerItemData>()
                            // CuratorHelper.addSeparator is called before each hidden item is
                            // added, so every hidden item follows whatever that call puts in the
                            // list.
                            hiddenItems.forEach { single ->
                                CuratorHelper.addSeparator(separatedList, separator)
                                separatedList.add(single)
                            }
                            separatedList
                        } else hiddenItems
                    }

                    list?.let { l ->
                        val toggleItem = fragment.chatWindow.chatAdapter?.items?.firstOrNull {
                            it is ZButtonStyleData && it.clickAction?.actionId == actionId
                        }
                        (toggleItem as? ZButtonStyleData)?.isSelected = true

                        if (toggleItem != null) {
                            fragment.chatWindow.chatAdapter?.updateItem(toggleItem)
                            // indexOf gives -1 when the toggle isn't in the adapter, and the
                            // position check below then skips the insert.
                            var position = fragment.chatWindow.chatAdapter?.items?.indexOf(toggleItem) ?: -1

                            val isSeparator = fragment.chatWindow.chatAdapter?.getItem(position - 1) is SnippetConfigSeparatorType
                            if (isSeparator) {
                                position -= 1
                            }

                            // The new block goes in at the separator above the toggle when there
                            // is one, otherwise at the toggle's own index. Either way the toggle
                            // ends up below the inserted rows.
                            if (position >= 0) {
                                fragment.chatWindow.chatAdapter?.addItems(position, l)
                                // RemoveSeparatorRefresh receives whether a separator sat above
                                // the toggle, the insert position and the fragment, and is handed
                                // to runAfterLayout after the insert.
                                ViewUtils2.runAfterLayout(fragment.chatWindow, RemoveSeparatorRefresh(isSeparator, position, fragment))
                            }
                        }
                    }
                }
            }
    }

    /**
     * Item clicks and button clicks on type 27 snippets go to the same handler. Each handler here
     * also receives this object.
     */
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27) =
        withFragment { it.handleType27Click(data, this) }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27) =
        withFragment { it.handleType27Click(data, this) }

    override fun onType45Clicked(data: ImageTextType45Data?) =
        withFragment { it.handleType45Click(data, this) }

    /**
     * Stepper, decrement and increment-failed events of type 30 snippets are ignored. Only the
     * snippet click and its two buttons are forwarded.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement: Boolean) {
        // do Nothing
    }
    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30) =
        withFragment { it.handleType30LeftButtonClick(data, this) }
    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30) =
        withFragment { it.handleType30RightButtonClick(data, this) }
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isSelected: Boolean) =
        withFragment { it.handleType30Click(data, this) }
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30) {
        // do Nothing
    }
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30) {
        // do Nothing
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) =
        withFragment { it.handleType5Click(data, this) }

    override fun onSnippetStateChanged(listener: BottomTextSnippet.Listener?) {
        val f = getFragment() ?: return
        // Nothing is attached unless the view model's init data carries an MQTT topic.
        val topic = f.viewModel?.initData?.mqttTopicConfig?.topic ?: return
        ChatUtils.attachBottomTextSnippet(listener, topic)
    }

    override fun checkPermission(): Boolean {
        // Starts from the global flag, and the fragment is asked only when that flag is true. If
        // the fragment is gone, the answer stays true.
        var isRequired = ChatConstants.permissionRequired

        if (isRequired) {
            withFragment { isRequired = it.checkPermission() }
        }

        return isRequired
    }

    override fun onLinkClicked(clickAction: String?, text: String?) {
        // A non-null text wins: it goes to the overflow handler and clickAction is ignored.
        // clickAction is opened as a file only when text is null.
        if (text != null) {
            withFragment { it.handleOverflowClick(text) }
        } else {
            getFragment()?.openPdfFile(clickAction)
        }
    }

    /**
     * Returns null when the fragment is gone. Otherwise the first value is the cached string and
     * the second says whether a fetch was started. A hit gives (value, false), starting a fetch
     * gives (null, true), and a type with caching off or not handled gives (null, false).
     */
    override fun resolveCacheData(cacheData: ChatCacheData, uniqueId: String?): Pair<String?, Boolean>? {
        val fragment = getFragment() ?: return null
        val fragmentViewModel = fragment.viewModel
        val cachedData = fragmentViewModel?.eventHandler?.getCachedValue(cacheData.key)

        if (cachedData != null) {
            return Pair(cachedData, false)
        }

        // Caching is switched on or off per data kind. Any other ChatCacheData subtype maps to
        // null and never starts a fetch.
        val flag = when (cacheData) {
            is AudioBubbleData -> ChatConstants.audioBubbleCacheEnabled
            is TextBubbleData -> ChatConstants.textBubbleCacheEnabled
            is ChatMoleculeData -> ChatConstants.moleculeCacheEnabled
            else -> null
        }

        // Comparing with true also treats a null flag as off.
        if (flag == true) {
            // The fetched value is not returned here. The caller only learns that a fetch was
            // started and must look again later.
            fragment.viewModel?.fetchCache(cacheData.getCacheSource(), cacheData.key, uniqueId)
            return Pair(null, true)
        }

        return Pair(null, false)
    }

    override fun onMessageSeen(item: MediaMessageData?) {
        // Do nothing
    }

    override fun onMessageRead(data: MediaMessageData?) {
        // Do nothing
    }

    override fun openMediaShowcase(list: List<ChatMoleculeData>?) {
        // Each guard returns silently: no fragment, fragment not added, no activity, or an
        // activity that is finishing or destroyed. In all these cases no screen is started.
        val fragment = getFragment() ?: return

        if (!fragment.isAdded)
            return

        val context = fragment.activity ?: return

        if(context.isFinishing || context.isDestroyed) {
            return
        }

        val size = list?.size
        // With 3 items the header is "3 " followed by the attachments string. A null list gives
        // the string alone.
        var text = if (size != null) "$size " else ""
        text += ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_attachments)
        val intent = Intent(fragment.context, MediaShowcaseActivity::class.java)
        // A list that doesn't implement Serializable is put as null.
        intent.putExtra("ATTACHMENT_DATA", list as? Serializable)
        intent.putExtra("HEADER_TEXT", text)
        // Nothing opens if the fragment's context is null at this point.
        fragment.context?.let { ContextCompat.startActivity(it, intent, null) }
    }

    override fun openWebView(data: WebPageData?) {
        val fragment = getFragment() ?: return

        if (!fragment.isAdded)
            return

        val context = fragment.activity ?: return

        if(context.isFinishing || context.isDestroyed) {
            return
        }

        // Both extras are optional. Without html no HTML_CONTENT is set, and without the owner's
        // plain text no HEADER_TEXT is set.
        val html = data?.html
        val name = data?.owner?.textData?.getPlainText()
        val intent = Intent(fragment.context, WebViewActivity::class.java)
        if (html != null) {
            intent.putExtra("HTML_CONTENT", html)
        }
        if (name != null) {
            // The owner's name fills the placeholder of chat_message_from.
            intent.putExtra(
                "HEADER_TEXT",
                ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_message_from, name)
            )
        }
        fragment.context?.let { ContextCompat.startActivity(it, intent, null) }
    }

    override fun onMediaViewerOpen(
        view: ZRoundedImageView?,
        mediaType: MediaPlaybackControl,
        url: String,
        transitionName: String,
        thumbUrl: String?
    ) = withFragment { it.handleMediaViewClick(view, mediaType, url, thumbUrl, transitionName) }

    override fun onLocationClicked(view: ZRoundedImageView?, item: MediaMessageData, transitionName: String) {
        // The branch is picked by the enum constant's position, so reordering that enum's
        // constants changes which branch runs.
        when (item.mediaState.ordinal) {
            // image or video
            0, 1 -> withFragment {
                it.handleMediaViewClick(view, item, transitionName)
            }

            // location: open directions in Google Maps, falling back to any maps app
            2 -> {
                val latitude = item.latitude
                val longitude = item.longitude
                val context = ChatSdkInitializer.requireContext()
                // Locale.ENGLISH makes %f print a dot as the decimal separator with six places on
                // any device locale. For example, a latitude of 12.5 prints as 12.500000.
                val uri = String.format(
                    Locale.ENGLISH,
                    "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s",
                    latitude,
                    longitude,
                    "d"
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // The intent targets one activity by class name. If that app or activity is
                // missing, startActivity throws and the catch below retries with a plain
                // ACTION_VIEW intent.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    } catch (e2: Throwable) {
                        // The toast appears only after both attempts have thrown.
                        Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /** The chat (re)started with [app]'s state: its session is applied. */
    fun setApplicationInit(app: ApiResponse<ChatStateResponse>) = withFragment { fragment ->
        app.data?.session?.let { fragment.viewModel?.processSession(it) }
    }

    /** The chat's settings came: the input shows only while the chat is on and its session is a chat (not closed). */
    fun setConfigResponse(config: MediaStatusResponse) =
        withFragment { it.setInputBoxVisible(config.value != false && it.senderType == ChatSessionType.chat) }

    /** [unreadMessageCount] messages came in: the new-messages pill counts them while the user reads further up. */
    fun handleUnreadMessageCount(unreadMessageCount: Int) = withFragment { fragment ->
        fragment.newMessageTextView.text = unreadMessageCount.toString()
        // The count text is written even for 0, but the pill shows only for a positive count while
        // auto-scroll is off. With 3 new messages and auto-scroll on, it stays hidden.
        fragment.newMessageLayout.visibility =
            if (unreadMessageCount > 0 && !fragment.chatWindow.isAutoScrollEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Null once the fragment has been collected, so every caller must handle a null result.
     */
    fun getFragment(): ChatMainWindowFragment? = fragmentRef.get()
    /**
     * Runs action right away on the calling thread, but only while the fragment is still
     * reachable. Otherwise the event is dropped with no error.
     */
    fun withFragment(action: (ChatMainWindowFragment) -> Unit) {
        getFragment()?.let { action(it) }
    }
}
