package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A message's read receipts: who read it and when. */
class ReadReceiptsResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("data") val data: ReadReceiptsData?
) : Serializable

class ReadReceiptsData(
    @Expose @SerializedName("readReceipts") val readReceipts: List<ReadReceipt>?
) : Serializable

/** One reader: the sender's id and type, name and picture, and the time it read the message (millis). */
class ReadReceipt(
    @Expose @SerializedName("senderId") val senderId: String?,
    @Expose @SerializedName("senderType") val senderType: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("readAt") val readAt: String?
) : Serializable
