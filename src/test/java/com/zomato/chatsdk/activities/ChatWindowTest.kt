package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.google.gson.JsonParser
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.EmailMessageItemData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.commons.network.NetworkObserver
import com.zomato.commons.network.NetworkObservers
import com.zomato.mqtt.MqttConnectionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The support chat, opened from the app's start as its links and help options open it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatWindowTest : SignedInSupportTest() {

    @Before
    fun online() {
        val connectivity = AppLauncher.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * ProcessLifecycleOwner is one per JVM and hears only the first test's app, so its state is whatever earlier tests
     * left; the chat's reconnects need the app in the front, as it is while the chat is open.
     */
    @Before
    fun inTheFront() { (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED }

    /** The chat's live connection outlives its window: closed after each test, before the stand-in (its broker) stops. */
    @After
    fun closeTheLiveConnection() = com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager.disconnect()

    /** Opens [link] from the home and follows the chat router to the [page] it starts. */
    private fun <T : Activity> open(link: String, page: Class<T>): ActivityController<T> {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
        var routed: android.content.Intent? = null
        waitOnMainFor("the chat router") { routed = shadowOf(home.get()).nextStartedActivity; routed != null }
        home.destroy()
        val router = Robolectric.buildActivity(Class.forName(routed!!.component!!.className).asSubclass(Activity::class.java), routed).setup().get()
        return Robolectric.buildActivity(page, shadowOf(router).nextStartedActivity).setup()
    }

    /** Opens [link] from the home, follows the chat router to the chat screen and waits for its window's view. */
    private fun openChat(link: String = "partner-app://unified-support/conversation?flowType=ticketing&id=conv-7"): ActivityController<ChatSDKMainActivity> {
        val chat = open(link, ChatSDKMainActivity::class.java)
        waitOnMainFor("the chat window") { window(chat.get())?.view != null }
        return chat
    }

    private fun window(activity: ChatSDKMainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the chat's live connection is subscribed to [topic], as the broker acknowledged it (the broker may
     * drop a connection that subscribes too soon after connecting; the kit reconnects after a wait, the clock is moved past).
     */
    private fun waitForLive(topic: String = "chat/1/conv-7") = waitOnMainFor("the live subscription") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        MqttConnectionManager.mqttClient?.subscribedTopics?.contains(topic) == true
    }

    /** Plays an agent of the backend writing into user 1's conversation. */
    private fun agentWrites(conversation: String, text: String, vararg options: String) {
        val body = server.gson.toJson(mapOf("text" to text, "options" to options.toList())).toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.url + "agent/conversations/1/$conversation/messages")
            .header("X-Agent-Name", "Asha").post(body).build()).execute().use { assertEquals(200, it.code) }
    }

    /** Plays an agent of the backend resolving user 1's conversation. */
    private fun agentResolves(conversation: String) =
        OkHttpClient().newCall(Request.Builder().url(server.url + "agent/conversations/1/$conversation/resolve").header("X-Agent-Name", "Asha")
            .post("".toRequestBody(null)).build()).execute().use { assertEquals(200, it.code) }

    /** The contents of the conversation's messages as the stand-in stores them, oldest first. */
    private fun stored(conversation: String) =
        OkHttpClient().newCall(Request.Builder().url(server.url + "user/users/messages?conversation_id=$conversation")
            .header("X-Access-Token", AppPreferences.getPreferenceString("access_token")).build()).execute().use { response ->
            JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("chat_items").map { it.asJsonObject.getAsJsonObject("content") }
        }

    /** The texts of the conversation's messages as the stand-in stores them, oldest first. */
    private fun storedTexts(conversation: String): List<String> = stored(conversation).map { it.getAsJsonObject("data") }
        .map { (it.get("text") ?: it.getAsJsonObject("title").get("text")).asString }

    /** Types [text] in the chat's input and taps its send icon. */
    private fun send(activity: ChatSDKMainActivity, text: String) {
        val input = window(activity)!!.chatInputSnippet
        input.inputTextField.setText(text)
        input.rightIcon.performClick()
    }

    /** The texts among [messages] that [view] shows, in the order shown. */
    private fun shown(view: View, vararg messages: String) = texts(view).filter { it in messages }

    /** Whether the window's fetch of what it missed, once its live topics are subscribed, is answered (and drawn). */
    private fun caughtUp(chat: ActivityController<ChatSDKMainActivity>) = window(chat.get())!!.viewModel!!.syncJob?.isCompleted == true

    /** Opens conversation [id] (the chat keeps what it saw of a conversation: one no other test opens shows only its own). */
    private fun openConversation(id: String) = openChat("partner-app://unified-support/conversation?flowType=ticketing&id=$id")

    /**
     * An agent's message comes live and is added under the conversation's history, which stays; so does the message
     * when the window's fetch of what it missed was answered before the message but comes after it.
     */
    @Test
    fun linkOpensTheConversationAndAnAgentsMessageArrivesLive() {
        agentWrites("conv-live", "Hi, this is Asha")
        val chat = openConversation("conv-live")
        val view = window(chat.get())!!.requireView()
        waitForLive("chat/1/conv-live")
        agentWrites("conv-live", "Hello, how can I help?")
        waitOnMainFor("the agent's message under the history") {
            shown(view, "Hi, this is Asha", "Hello, how can I help?") == listOf("Hi, this is Asha", "Hello, how can I help?")
        }
        chat.destroy()
    }

    /** While the live connection is down, the chat polls when it comes back to the front, and an agent's message shows. */
    @Test
    fun agentsMessageArrivesByPollingWithoutTheLiveConnection() {
        val chat = openChat()
        val view = window(chat.get())!!.requireView()
        waitForLive()
        MqttConnectionManager.mqttClient!!.getAsyncClient().disconnectForcibly(0, 0, false)
        chat.pause().stop().start().resume()
        agentWrites("conv-7", "Are you still there?")
        waitOnMainFor("the polled message") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            "Are you still there?" in texts(view)
        }
        chat.destroy()
    }

    /**
     * The history shows oldest first; a typed text reaches the stand-in (a blank one is not sent), stays in the window
     * once the window's fetch of what it missed while going live is answered, and shows again in its place when the
     * chat is opened anew.
     */
    @Test
    fun sentTextIsStoredAndShownInOrderWhenTheChatOpensAgain() {
        agentWrites("conv-order", "Hi, this is Asha")
        agentWrites("conv-order", "What went wrong?")
        val chat = openConversation("conv-order")
        val history = arrayOf("Hi, this is Asha", "What went wrong?")
        waitOnMainFor("the history, oldest first") { shown(window(chat.get())!!.requireView(), *history) == history.toList() }
        waitForLive("chat/1/conv-order")
        send(chat.get(), "   ")
        send(chat.get(), "My order is late")
        waitOnMainFor("the sent text at the stand-in") { storedTexts("conv-order").size == 3 }
        assertEquals(history.toList() + "My order is late", storedTexts("conv-order"))
        assertEquals("", window(chat.get())!!.chatInputSnippet.getInputText())
        val sent = history + "My order is late"
        waitOnMainFor("the sent text under the history, once caught up", {
            "sync job ${window(chat.get())!!.viewModel!!.syncJob?.run { if (isCompleted) "complete" else "running" } ?: "missing"}, rows ${texts(window(chat.get())!!.requireView())}"
        }) {
            caughtUp(chat) && shown(window(chat.get())!!.requireView(), *sent) == sent.toList()
        }
        chat.destroy()

        agentWrites("conv-order", "Sorry about that")
        val again = openConversation("conv-order")
        val view = window(again.get())!!.requireView()
        val all = history + "My order is late" + "Sorry about that"
        waitOnMainFor("the chat's history, oldest first") { shown(view, *all) == all.toList() }
        again.destroy()
    }

    /** An agent's quick replies show under its question; the one tapped goes out as the user's answer. */
    @Test
    fun quickReplyIsSentAsTheUsersAnswer() {
        agentWrites("conv-7", "Was the order late?", "Yes", "No")   // before the chat opens: its history shows the question
        val chat = openChat()
        val view = window(chat.get())!!.requireView()
        waitOnMainFor("the quick replies") { texts(view).containsAll(listOf("Was the order late?", "Yes", "No")) }
        find(view, "Yes")!!.performClick()
        waitOnMainFor("the answer at the stand-in") { "Yes" in storedTexts("conv-7") }
        chat.destroy()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the chat, taps the input's gallery icon (as the config offers it) and picks [count] pictures there. */
    private fun openChatAndPickPictures(count: Int): ActivityController<ChatSDKMainActivity> {
        val chat = openChat()
        val icons = window(chat.get())!!.chatInputSnippet.optionsContainer!!
        waitOnMainFor("the attachment icons") { icons.childCount == 2 }
        icons.getChildAt(1).performClick()
        val picker = shadowOf(chat.get()).nextStartedActivity
        assertEquals(SelectMediaActivity::class.java.name, picker.component!!.className)
        val photos = (1..count).map { n -> Uri.fromFile(File(chat.get().cacheDir, "photo$n.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }).toString() }
        shadowOf(chat.get()).receiveResult(picker, Activity.RESULT_OK, Intent().putStringArrayListExtra("selected_media_string_list", ArrayList(photos)))
        return chat
    }

    /** How many pictures the window's newest row that [which] picks shows, loaded through the image loader. */
    private fun picturesShown(window: ChatMainWindowFragment, which: (Any) -> Boolean): Int {
        val at = window.chatWindow.chatAdapter!!.items.indexOfLast(which)
        val row = window.chatWindow.recyclerView.findViewHolderForAdapterPosition(at)?.itemView as? ViewGroup ?: return 0
        return (0 until row.childCount).count { (row.getChildAt(it) as? ImageView)?.drawable is BitmapDrawable }
    }

    /**
     * A picture picked in the gallery is uploaded, sent as a picture message (its row stays once the window's fetch of
     * what it missed is answered) and shown as one when the chat opens again: its row shows the picture as the stand-in
     * serves it, from the address it gives.
     */
    @Test
    fun pickedPictureIsUploadedSentAndShownAgain() {
        val chat = openChatAndPickPictures(1)
        waitOnMainFor("the picture at the stand-in") { stored("conv-7").map { it.get("type").asString } == listOf("image") }
        val key = stored("conv-7").single().getAsJsonObject("data").get("key").asString
        waitForLive()
        waitOnMainFor("the sent picture's row, once caught up") {
            caughtUp(chat) && window(chat.get())!!.chatWindow.chatAdapter!!.items.count { it is MediaMessageData && it.mediaKey == key } == 1
        }
        chat.destroy()
        val again = openChat()
        val window = window(again.get())!!
        waitOnMainFor("the picture in the history") { window.chatWindow.chatAdapter!!.items.any { it is MediaMessageData && it.mediaKey == key } }
        assertEquals(false, "This message is not supported on this version of the app" in texts(window.requireView()))
        waitOnMainFor("the served picture in its row") { picturesShown(window) { it is MediaMessageData && it.mediaKey == key } == 1 }
        assertEquals(true, window.chatWindow.chatAdapter!!.items.filterIsInstance<MediaMessageData>().last { it.mediaKey == key }.image.url?.startsWith(server.url))
        again.destroy()
    }

    /** Two pictures picked at once go up and are sent as one message carrying both (the chat's multimedia send), whose row shows both when the chat opens again. */
    @Test
    fun twoPickedPicturesAreSentAsOneMessage() {
        val chat = openChatAndPickPictures(2)
        waitOnMainFor("the pictures at the stand-in") {
            stored("conv-7").map { it.get("type").asString to it.getAsJsonObject("data").getAsJsonArray("items").size() } == listOf("email" to 2)
        }
        chat.destroy()
        val again = openChat()
        waitOnMainFor("the served pictures in the history") { picturesShown(window(again.get())!!) { it is EmailMessageItemData } == 2 }
        again.destroy()
    }

    /** The help centre's chat option opens its page, whose chat button opens the chat on a new conversation of the user's, where a typed text is sent. */
    @Test
    fun helpOptionsChatButtonOpensANewConversation() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://support").second).setup()
        var button: View? = null
        waitOnMainFor("the chat option") { button = find(home.get().window.decorView, "Talk to us"); button != null }
        button!!.performClick()
        waitOnMainFor("the chat button") { button = find(home.get().window.decorView, "Chat with us"); button != null }
        button!!.performClick()
        val chat = Robolectric.buildActivity(ChatSDKMainActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        home.destroy()
        waitOnMainFor("the new conversation") { window(chat.get())?.viewModel?.initData?.conversationId?.startsWith("support-") == true }
        val conversation = window(chat.get())!!.viewModel!!.initData!!.conversationId!!
        send(chat.get(), "Where is my payout?")
        waitOnMainFor("the text at the stand-in") { storedTexts(conversation) == listOf("Where is my payout?") }
        chat.destroy()
    }

    /** Opens call-back request [id]'s page by its link and waits for the request as the server gives it ([state]). */
    private fun openCallback(id: String, state: String): ActivityController<CallbackActivity> =
        open("partner-app://unified-support/callback?callback_id=$id", CallbackActivity::class.java).also { page ->
            waitOnMainFor("the request") { state in texts(page.get().window.decorView) }
        }

    /** Taps the call-back page's cancel and confirms it. */
    private fun cancelCallback(root: View) {
        find(root, "Cancel call-back")!!.performClick()
        waitOnMainFor("the confirmation") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** A call-back link opens the request's page, which loads the request; cancelling it (confirmed) is shown, and so it reopens, with nothing to cancel. */
    @Test
    fun callbackLinkOpensTheRequestWhichCanBeCancelled() {
        val page = openCallback("cb-1", "We will call you back shortly")
        val root = page.get().window.decorView
        cancelCallback(root)
        waitOnMainFor("the cancelled request") { "Your call-back request is cancelled" in texts(root) }
        page.destroy()
        val again = openCallback("cb-1", "Your call-back request is cancelled")
        assertFalse("Cancel call-back" in texts(again.get().window.decorView))
        again.destroy()
    }

    /** The call-back page made again (a rotation): the kept request's live connection reports to the new page, not the gone one. */
    @Test
    fun callbackPageMadeAgainTakesOverTheRequestsLiveConnection() {
        val page = openCallback("cb-1", "We will call you back shortly")
        page.recreate()
        assertSame(page.get(), page.get().getCallbackViewModel()!!.mqttClient)
        page.destroy()
    }

    /** The cancel confirmation made again (a rotation) still asks its question. */
    @Test
    fun callbackCancelConfirmationMadeAgainStillAsks() {
        val page = openCallback("cb-1", "We will call you back shortly")
        find(page.get().window.decorView, "Cancel call-back")!!.performClick()
        waitOnMainFor("the confirmation") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        page.recreate()
        waitOnMainFor("the confirmation again") {
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.let { "Cancel your call-back request?" in texts(it.window!!.decorView) } == true
        }
        page.destroy()
    }

    /** A request cancelled elsewhere (another device) after its page loaded: the page's cancel is refused, and says why. */
    @Test
    fun callbackCancelledElsewhereIsRefusedOnThePage() {
        val page = openCallback("cb-2", "We will call you back shortly")
        val root = page.get().window.decorView
        OkHttpClient().newCall(Request.Builder().url(server.url + "user/users/callback/closeRequest?callback_id=cb-2").post("".toRequestBody(null))
            .header("X-Access-Token", AppPreferences.getPreferenceString("access_token")).build()).execute().use { assertEquals(200, it.code) }
        cancelCallback(root)
        waitOnMainFor("the refusal") { "The call-back request is already cancelled" in texts(root) }
        page.destroy()
    }

    /** An agent resolving the chat brings its rating row (CSAT) live; the rating chosen is sent and the row goes. */
    @Test
    fun resolvedChatAsksForARatingWhichIsSent() {
        val chat = openChat()
        val window = window(chat.get())!!
        waitForLive()
        agentResolves("conv-7")
        waitOnMainFor("the rating row") { window.feedbackRateView.visibility == View.VISIBLE && window.feedbackRateView.childCount == 5 }
        assertEquals("How was your chat with us?", window.questionView.text.toString())
        window.feedbackRateView.getChildAt(4).performClick()
        waitOnMainFor("the rating row to go") { window.feedbackRateView.visibility != View.VISIBLE }
        chat.destroy()
    }

    /**
     * A resolved chat's feedback link loads its form (the chat's token fetched first); sent without the one required
     * choice it is refused, with it the page thanks the user.
     */
    @Test
    fun feedbackLinkLoadsTheFormWhoseAnswersAreSent() {
        agentResolves("conv-7")
        val page = open("partner-app://unified-support/feedback?feedback_id=conv-7", FeedbackActivity::class.java)
        val root = page.get().window.decorView
        waitOnMainFor("the form") { texts(root).containsAll(listOf("Was your issue solved?", "Yes", "No", "Anything else to tell us?")) }
        find(root, "Submit")!!.performClick()
        waitOnMainFor("the refusal") { "Tell us whether your issue was solved" in texts(root) }
        find(root, "Yes")!!.performClick()
        find(root, "Submit")!!.performClick()
        waitOnMainFor("the thanks") { "Thanks for your feedback" in texts(root) }
        page.destroy()
    }

    /** A conversation the stand-in refuses (another user's) shows the window's error screen, not an endless spinner; its Retry loads the chat again. */
    @Test
    fun refusedConversationShowsTheErrorScreen() {
        OkHttpClient().newCall(Request.Builder().url(server.url + "agent/conversations/2/conv-9/messages").header("X-Agent-Name", "Asha")
            .post("{\"text\":\"Hi\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val chat = openChat("partner-app://unified-support/conversation?flowType=ticketing&id=conv-9")
        val view = window(chat.get())!!.requireView()
        waitOnMainFor("the error screen") { "We could not load the chat" in texts(view) }
        find(view, "Retry")!!.performClick()
        assertEquals(View.GONE, window(chat.get())!!.retryLayout.visibility)
        waitOnMainFor("the chat loaded again, refused again") { "We could not load the chat" in texts(view) }
        chat.destroy()
    }

    /**
     * A closed (resolved) chat offers its restart link and no input, whichever of its state and its settings answers
     * last (the other's answer held back until this one's is applied); tapped, the chat is on again and takes the user's texts.
     */
    @Test
    fun closedChatsRestartLinkOpensItAgain() = listOf("user/users/config", "user/users/state").forEach { last ->
        agentResolves("conv-7")
        val held = CountDownLatch(1)
        val holder = object : NetworkObserver {
            override fun onResponse(request: Request, response: Response) { if (request.url.encodedPath.endsWith(last)) held.await(10, TimeUnit.SECONDS) }
        }
        NetworkObservers.observers.add(holder)
        try {
            val chat = openChat()
            val window = window(chat.get())!!
            val closed = { texts(window.requireView()).containsAll(listOf("This chat is closed", "Restart chat")) }
            waitOnMainFor("the first answer") { if (last.endsWith("config")) closed() else window.viewModel!!.configLiveData.value != null }
            held.countDown()
            waitOnMainFor("the restart link, the settings applied") { closed() && window.viewModel!!.configLiveData.value != null }
            assertEquals(View.GONE, window.inputLayout.visibility)
            window.restartChatLink.performClick()
            waitOnMainFor("the chat on again") { window.restartChatBanner.visibility != View.VISIBLE && window.inputLayout.visibility == View.VISIBLE }
            chat.destroy()
        } finally {
            held.countDown()
            NetworkObservers.observers.remove(holder)
        }
    }

    /** A tap on the chat's header lists the conversation's participants by name: the user and the agent who wrote. */
    @Test
    fun headerTapListsTheParticipants() {
        agentWrites("conv-7", "Hello")
        val chat = openChat()
        val view = window(chat.get())!!.requireView()
        waitOnMainFor("the header") { "Partner support" in texts(view) }
        view.findViewById<View>(com.application.services.partner.R.id.chat_header_texts).performClick()
        val root = chat.get().window.decorView
        waitOnMainFor("the participants") { texts(root).containsAll(listOf("Group info", "2 members", "Asha Rao", "Asha")) }
        chat.destroy()
    }

    /** Deleting a failed message from its dialog takes it out of the window, so no failed message is left. */
    @Test
    fun deletedFailedMessageLeavesTheWindow() {
        val chat = openChat()
        val fragment = window(chat.get())!!
        val failed = com.zomato.chatsdk.chatuikit.data.UploadItem("failed-1", deliveryStatus = com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus.FAILED)
        fragment.chatWindow.updateMessageItem("failed-1", failed)
        assertEquals(listOf(failed), fragment.chatWindow.failedMessages)
        com.elsavo.app.hpuikit.DispatchClickListener(10, failed, fragment, android.app.Dialog(chat.get())).onClick(fragment.requireView())
        assertEquals(null, fragment.chatWindow.findMessageWithPosition("failed-1"))
        assertEquals(emptyList<Any>(), fragment.chatWindow.failedMessages)
        chat.destroy()
    }

    /** Asking for older messages loads the conversation's page and ends the load, so the next ask is taken. */
    @Test
    fun loadingOlderMessagesEnds() {
        val chat = openChat()
        val vm = window(chat.get())!!.viewModel!!
        vm.hasMoreMessages = true
        vm.loadNext()
        waitOnMainFor("the end of the load") { !vm.isLoadingMore }
        chat.destroy()
    }
}
