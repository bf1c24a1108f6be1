package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A group chat's participants as the server answers alpha/group/participants. */
class ParticipantListResponse(
    @Expose @SerializedName("participants") val participants: List<Participant>? = null,
) : Serializable

/** One participant: id, picture, name, user type and presence (its status and the topic it is published on). */
class Participant(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("user_type") val userType: Int? = null,
    @Expose @SerializedName("presence") val presence: Presence? = null,
) : Serializable
