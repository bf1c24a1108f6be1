/*
 * Carries the state of one chat session as returned over the network: session and conversation
 * ids, status, several MqttTopicConfig entries for the conversation, typing, user and partner
 * channels, and UI payloads such as feedback, banners, a blocker popup, closing CTAs and the
 * session config. Gson fills each field from the JSON key in its SerializedName, and these keys
 * mix camelCase and snake_case, so a key that does not match leaves its field null. Equality and
 * hashing are written out over every constructor field, so two instances built from the same
 * payload compare equal as far as their nested types define equals.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * Every field is nullable and only sessionConfig has a default, so Kotlin callers must pass the
 * other nineteen explicitly, using null where a value is absent.
 */
class ChatSessionPubSubChannel(
    @Expose @SerializedName("sessionId") val sessionId: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("status") val status: ChatSessionType?,
    @Expose @SerializedName("pubsubInfo") val pubsubInfo: MqttTopicConfig?,
    @Expose @SerializedName("conversationUserPubsubConfig") val conversationUserPubsubConfig: MqttTopicConfig?,
    @Expose @SerializedName("typingConfig") val typingConfig: MqttTopicConfig?,
    @Expose @SerializedName("userChannelPubSubConfig") val userChannelPubSubConfig: MqttTopicConfig?,
    @Expose @SerializedName("partnerClientConfig") val partnerClientConfig: MqttTopicConfig?,
    @Expose @SerializedName("feedback") val feedback: FeedbackRateResponse?,
    @Expose @SerializedName("issueResolvedCta") val issueResolvedCta: ChatRestartResponse?,
    @Expose @SerializedName("header") val header: ChatTextBlockResponse?,
    @Expose @SerializedName("bottomActionableBanners") val bottomActionableBanners: List<ChatBannerResponse>?,
    @Expose @SerializedName("shouldShowBlockerPopup") val shouldShowBlockerPopup: Boolean?,
    @Expose @SerializedName("blockerPopup") val blockerPopup: AlertData?,
    @Expose @SerializedName("closingCta") val closingCta: ClosingResponse?,
    @Expose @SerializedName("closing_cta_v1") val closingCtaV1: ChatCardResponse?,
    @Expose @SerializedName("top_expandable_banner") val topExpandableBanner: ExpandableBannerResponse?,
    @Expose @SerializedName("chat_window_state") val chatWindowState: ChatConfigData?,
    @Expose @SerializedName("input_box_top_snippet") val inputBoxTopSnippet: PendingMessageResponse?,
    @Expose @SerializedName("session_config") val sessionConfig: ChatSessionConfig? = null
) : Serializable {

    // Some labels differ from the property names (pubsubInfo prints as conversationPubsubInfo,
    // inputBoxTopSnippet as switchParticipantsData), and sessionConfig is left out, so searches
    // through logs must use these labels.
    override fun toString(): String {
        return "ChatSessionPubSubChannel(sessionId=$sessionId, conversationId=$conversationId, status=$status, conversationPubsubInfo=$pubsubInfo, conversationUserPubsubInfo=$conversationUserPubsubConfig, typingPubsubInfo=$typingConfig, userChannelPubSubConfig=$userChannelPubSubConfig, partnerClientPubSubConfig=$partnerClientConfig, feedback=$feedback, issueResolvedCta=$issueResolvedCta, headerData=$header, bottomActionableBanners=$bottomActionableBanners, shouldShowBlockerPopup=$shouldShowBlockerPopup, blockerPopup=$blockerPopup, closingCta=$closingCta, closingCtaType1=$closingCtaV1, topExpandableBanner=$topExpandableBanner, chatWindowState=$chatWindowState, switchParticipantsData=$inputBoxTopSnippet)"
    }

    // Compares all twenty fields. A new constructor field must be added here and to hashCode, or
    // equal objects could hash differently.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early before twenty field comparisons, and the is check
        // rejects null and every other type.
        if (this === other) return true
        if (other !is ChatSessionPubSubChannel) return false

        if (sessionId != other.sessionId) return false
        if (conversationId != other.conversationId) return false
        if (status != other.status) return false
        if (pubsubInfo != other.pubsubInfo) return false
        if (conversationUserPubsubConfig != other.conversationUserPubsubConfig) return false
        if (typingConfig != other.typingConfig) return false
        if (userChannelPubSubConfig != other.userChannelPubSubConfig) return false
        if (partnerClientConfig != other.partnerClientConfig) return false
        if (feedback != other.feedback) return false
        if (issueResolvedCta != other.issueResolvedCta) return false
        if (header != other.header) return false
        // List equality goes element by element in order, so reordered banners compare unequal,
        // and an empty list is not equal to null.
        if (bottomActionableBanners != other.bottomActionableBanners) return false
        if (shouldShowBlockerPopup != other.shouldShowBlockerPopup) return false
        if (blockerPopup != other.blockerPopup) return false
        if (closingCta != other.closingCta) return false
        if (closingCtaV1 != other.closingCtaV1) return false
        if (topExpandableBanner != other.topExpandableBanner) return false
        if (chatWindowState != other.chatWindowState) return false
        if (inputBoxTopSnippet != other.inputBoxTopSnippet) return false
        // sessionConfig is compared even though toString omits it, so two objects that print the
        // same can still be unequal.
        if (sessionConfig != other.sessionConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, and Int overflow wraps silently. With only sessionId set to a string
        // hashing to h, the result is h times 31 to the 19th power, wrapped to 32 bits.
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (pubsubInfo?.hashCode() ?: 0)
        result = 31 * result + (conversationUserPubsubConfig?.hashCode() ?: 0)
        result = 31 * result + (typingConfig?.hashCode() ?: 0)
        result = 31 * result + (userChannelPubSubConfig?.hashCode() ?: 0)
        result = 31 * result + (partnerClientConfig?.hashCode() ?: 0)
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (issueResolvedCta?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        // An empty list hashes to 1 while null adds 0, which matches how equals tells the two
        // apart.
        result = 31 * result + (bottomActionableBanners?.hashCode() ?: 0)
        result = 31 * result + (shouldShowBlockerPopup?.hashCode() ?: 0)
        result = 31 * result + (blockerPopup?.hashCode() ?: 0)
        result = 31 * result + (closingCta?.hashCode() ?: 0)
        result = 31 * result + (closingCtaV1?.hashCode() ?: 0)
        result = 31 * result + (topExpandableBanner?.hashCode() ?: 0)
        result = 31 * result + (chatWindowState?.hashCode() ?: 0)
        result = 31 * result + (inputBoxTopSnippet?.hashCode() ?: 0)
        result = 31 * result + (sessionConfig?.hashCode() ?: 0)
        return result
    }
}
