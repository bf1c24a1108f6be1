/*
 * Holds everything needed to draw one voice-note chat bubble: media metadata, local file path,
 * caption text, colours, reply and delivery details, and flags for what to show. As an
 * AudioBubbleState, its cache source comes from audioMetaData's url, falling back to fileUrl.
 * Fields declared var, such as path, isDownloading, deliveryStatus and isExpanded, can be changed
 * after construction, so one instance can follow later state.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy() use every constructor property, including the
 * mutable ones, so changing a var also changes how the instance compares.
 */
data class AudioBubbleData(
    override val audioMetaData: MediaMetaData?,
    override var path: String,
    override val text: TextData,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val leftIcon: IconData? = null,
    override var bubbleReactionIcon: ReactionIconData? = null,
    override val replyData: ChatMessageMeta?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override val isExpired: Boolean? = null,
    override val ziaBaseMetaData: ChatLinkData? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: SenderType,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var key: String? = null,
    override var isDownloading: Boolean = false,
    override val controlsColorData: ColorData?,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
) : AudioBubbleState {

    // Repeated calls do nothing more, and this method can never collapse the bubble; only
    // assigning the public isExpanded var can.
    override fun expand(isExpanded: Boolean) {
        // Always expands, regardless of the argument
        this.isExpanded = true
    }
}
