/*
 * Shows a chat conversation's participants in a list and keeps each row's online status current.
 * When the view is created, the fragment gets an activity-scoped ConversationViewModel, observes
 * its conversation data, fills the header, and starts the participant load on the repository's
 * scope. MQTT messages reach onMessage, which finds the matching row by topic and sends the
 * adapter a partial-update payload. The host activity receives the back press through
 * ParticipantInfoListener, and onDestroy detaches the fragment from the MQTT client.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.EventEnvelope
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantStatusData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ParticipantItemData
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ConversationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as both the screen and an MQTT listener, so presence updates go straight into
 * participantAdapter without passing through the view model.
 */
class ParticipantInfoFragment : BaseFragment(), MqttListener {
    lateinit var progressBar: ProgressBar
    lateinit var numberOfParticipants: ZTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var backArrow: ZIconFontTextView
    private lateinit var title: ZTextView
    private lateinit var pageTitle: ZTextView
    var viewModel: ConversationViewModel? = null
    var chatListener: ParticipantInfoListener? = null

    /**
     * Has a single renderer, so only ParticipantInfoItemVR rows can be drawn; onMessage relies on
     * the participant rows coming first.
     */
    val participantAdapter =
        RendererAdapter<RecyclerItemData>(
            listOf(
                ParticipantInfoItemVR(),
            ),
        )

    /**
     * chatListener is set only when the host activity implements ParticipantInfoListener;
     * otherwise it stays null and the back arrow does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ParticipantInfoListener) {
            chatListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_participant_info, container, false)

    override fun onDestroy() {
        // Detaches this fragment from the client, if one exists, so status messages no longer
        // reach a destroyed fragment's adapter.
        MqttConnectionManager.mqttClient?.removeListener(this)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        numberOfParticipants = view.findViewById(R.id.number_of_participants)
        recyclerView = view.findViewById(R.id.recyclerView)
        backArrow = view.findViewById(R.id.back_arrow)
        title = view.findViewById(R.id.title)
        pageTitle = view.findViewById(R.id.page_title)

        // The view model is fetched only while the activity is alive; if it is not, viewModel
        // stays null and every later viewModel call, including the load, is skipped.
        activity?.takeIf { if (it.isFinishing) false else !it.isDestroyed }?.let {
            viewModel =
                ViewModelProvider(
                    it,
                    ConversationViewModel.ConversationViewModelFactory(
                        ParticipationInfoRepo(
                            RetrofitHelper.createService(
                                ChatCoreApiService::class.java,
                                "CHAT",
                            ),
                        ),
                    ),
                ).get(ConversationViewModel::class.java)
        }

        // Every emission hides the spinner, whatever it contains.
        viewModel?.conversation?.observe(viewLifecycleOwner) {
            progressBar.visibility = View.GONE
        }
        // The rows (names, presence, count) are filled from each answer
        viewModel?.conversation?.observe(viewLifecycleOwner, com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver(this, 11))

        backArrow.setOnClickListener {
            chatListener?.onDismissed()
        }

        ViewUtils2.setIconData(
            backArrow,
            IconTextConfig.create(
                IconData(AppUtils.getStringResource(R.string.icon_font_back_thick)),
                colorRes = R.color.sushi_black,
            ),
        )

        // Uses the conversation's name when the argument holds a ChatConfigResponse with a name,
        // and the participants string otherwise.
        val chatSdkGroupName =
            (arguments?.getSerializable("ARG_CONVERSATION") as? ChatConfigResponse)
                ?.name
                ?: AppUtils.getStringResource(R.string.chat_sdk_participants)

        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                type = 25,
                text = chatSdkGroupName,
                colorResId = R.color.sushi_grey_900,
            ),
        )

        ViewUtils2.setTextData(
            pageTitle,
            ZTextData.create(
                type = 36,
                text = AppUtils.getStringResource(R.string.chat_sdk_group_info),
                colorResId = R.color.sushi_black,
            ),
        )

        // The count stays hidden until something else makes it visible.
        numberOfParticipants.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = participantAdapter

        arguments?.getString("ARG_CONVERSATION_ID")?.let { conversationId ->
            viewModel?.let { model ->
                val repo = model.repo
                // Posting loading before the launch means observers see the loading state before
                // any result or error.
                repo.participantInfoLiveData.postValue(ApiResponse.loading())
                // If the repository scope is null, nothing loads. An exception inside the load is
                // posted as an error carrying the throwable's message, which may be null.
                repo.scope?.launch(
                    Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable ->
                            repo.participantInfoLiveData.postValue(ApiResponse.error(throwable.message))
                        },
                ) {
                    repo.loadParticipantInfo(conversationId)
                }
            }
        }
    }

    /**
     * The host implements this to be told about dismissal; onFailure is optional because it has an
     * empty default.
     */
    interface ParticipantInfoListener : DismissListener {
        /** The participants could not be loaded; a host with nothing to do keeps this default. */
        fun onFailure() {}
    }

    /**
     * Subscription, heartbeat and disconnect events do not change this screen.
     */
    override fun onSubscribed(topic: Array<String>) {
    }

    override fun onHeartbeat(lastReceivedTimestamp: Long) {
    }

    override fun onDisconnected(message: String?) {
    }

    override fun onMessage(
        message: String?,
        topic: String?,
    ) {
        // Only envelopes whose payload is ParticipantStatusData are handled. Any other payload, or
        // a message that fails to parse into an envelope, is ignored.
        val envelope = ChatJsonUtils.fromJson(EventEnvelope::class.java, message)
        val data = envelope?.payload
        if (data is ParticipantStatusData) {
            val statusData = data
            // A null topic becomes empty, so it can only match a row whose topic is also empty.
            val participantTopic = topic ?: ""
            var indexedItem: Pair<Int, ParticipantItemData>? = null
            // Runs a linear search over the adapter items in order. For example, with items
            // [participant a, header, participant b] and topic b, the search stops at the header
            // and nothing is updated.
            for ((index, item) in participantAdapter.items.withIndex()) {
                // The search ends at the first item that isn't a participant.
                if (item !is ParticipantItemData) break
                if (item.topic == participantTopic) {
                    indexedItem = Pair(index, item)
                    break
                }
            }
            // With no matching row, the message is dropped.
            val position = indexedItem?.first ?: return
            // Only an onlineStatus of 1 counts as online; any other value shows as offline.
            val isOnline = statusData.onlineStatus == 1
            // Last-seen text is null when the payload has no lastSeen value or when viewModel is
            // null.
            val lastSeenTimestamp: TextData? =
                statusData.lastSeen?.let {
                    viewModel?.let { _ ->
                        TimeFormatter.getLastSeenText(it)
                    }
                }

            // Passing a payload lets the renderer change only the presence views instead of
            // rebinding the whole row.
            participantAdapter?.notifyItemChanged(
                position,
                ParticipantInfoItemVR.Payload.OnlineStatusChanged(
                    isOnline = isOnline,
                    lastSeenData = lastSeenTimestamp,
                ),
            )
        }
    }

    companion object
}
