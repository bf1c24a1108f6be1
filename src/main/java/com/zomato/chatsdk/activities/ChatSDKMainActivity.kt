package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatZiaData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.activities.fragments.base.ImageViewerConfig

/**
 * The chat screen that ChatSdkInitializer.createIntent opens: it hosts the chat window, handing it what the
 * intent carries (each EXTRA_x as the window's ARG_x), and does for the window what a screen does
 * ([ChatMainWindowFragment.ChatWindowListener]): closes, reloads, opens the pickers, the recorder, the location
 * page and the player, and hands picked pictures, chosen options and bot answers back to the window's model.
 */
class ChatSDKMainActivity : AppCompatActivity(), ChatMainWindowFragment.ChatWindowListener {

    companion object {
        // Named, not referenced: the window is resolved when the screen opens it.
        const val CHAT_WINDOW = "com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment"

        @Suppress("DEPRECATION")
        fun windowArguments(extras: Bundle?): Bundle =
            bundleOf(*extras?.keySet().orEmpty().map { it.replace("EXTRA_", "ARG_") to extras?.get(it) }.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val window = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, CHAT_WINDOW)
        } catch (e: Fragment.InstantiationException) {
            Log.e("ChatSDK", "The chat window is not in this build", e)
            finish()
            return
        }
        window.arguments = windowArguments(intent.extras)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, window).commit()
    }

    private val window: ChatMainWindowFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()

    override fun onDismissed() = finish()

    override fun onRefresh() {
        window?.viewModel?.retryButtonWrapperClicked()
    }

    override fun onScrollToBottom() {
        window?.chatWindow?.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
    }

    override fun onAttachmentSelected(source: UploadSource?) {
        if (source == UploadSource.CAMERA) window?.openCamera(1) else window?.openGallery(1, null, false)
    }

    // The window shows uploads, replies and its own height itself; the screen has nothing to add.
    override fun onUploadComplete(item: UploadItem?) = Unit
    override fun onUploadProgress(uploadItem: UploadItem?, progress: Float) = Unit
    override fun onReplyMessage(id: Int?, content: String?, messageClientId: String?) = Unit
    override fun onLayoutChanged(height: Int) = Unit

    override fun onAudioSelected(
        params: AudioInputBottomSheetChatSDKFragment.AudioInputParams,
        payload: String,
        additionalData: ChatMessageMeta?,
        snippetId: Int?
    ) {
        AudioInputBottomSheetChatSDKFragment.newInstance(params, payload).show(supportFragmentManager, "chat_audio_input")
    }

    /** The picked pictures ([imageUrls]) go out as one message with the typed text ([initId]) as its caption. */
    override fun onImagePreview(
        imageSourceType: ImagePreviewFragment.ImageSourceType?,
        position: Int,
        snippetId: Int,
        imageUrls: ArrayList<String>,
        initId: String,
        zMeta: ChatMessageMeta?,
        categoryId: Int?,
        viewerConfig: ImageViewerConfig,
        conversationId: Long,
        orderId: Long
    ) {
        window?.viewModel?.sendImages(null, null, initId.takeIf { it != "null" }, null, imageUrls)
        window?.chatInputSnippet?.resetInput()
    }

    override fun onSnippetClicked(actionItemData: ChatItemActionData) {
        window?.setChatFormVisible(actionItemData.visibility == "visible")
    }

    override fun onSnippetLongClicked(actionItemData: ChatItemActionData) = Unit

    override fun onItemSelected(actionItemData: ChatItemActionData) {
        window?.setChatFormVisible(actionItemData.visibility == "visible")
    }

    override fun onLocationSelected(payload: String, additionalData: ChatMessageMeta?, snippetId: Int?) {
        startActivity(Intent(this, ChatSdkShareLocationActivity::class.java)
            .putExtra(ChatSdkShareLocationActivity.KEY_CONVERSATION_ID, window?.viewModel?.initData?.conversationId))
    }

    override fun onOptionSelected(text: String, recentClickData: ChatMessageMeta?, chatWindowState: ChatWindowState?) {
        window?.sendMessage(text, recentClickData, null, null, null)
    }

    /** A bot answer goes out as the user's message carrying its payload, under the bot question it answers. */
    override fun onSendZiaResponse(ziaData: ChatZiaData, lastMessageId: String?, cuuid: String) {
        val payload = ziaData.payload ?: return
        window?.viewModel?.sendUserMessage(payload, false, ChatUtils.generateMessageId(), lastMessageId.orEmpty(), null, System.currentTimeMillis(), null)
    }

    override fun onNavigate(destination: ChatNavigationTarget?) {
        destination?.let(::showTextInputActions)
    }

    override fun showTextInputActions(target: ChatNavigationTarget) {
        window?.chatInputSnippet?.setInputHintText(target.labels.firstOrNull()?.text)
    }

    override fun openVideoPlayer(componentId: Int?, url: String?, key: String?) {
        url?.let { ChatActionRouter.openFile(this, Uri.parse(it)) }
    }

    override fun openCtaBanner(data: CtaBannerData) = Unit
}
