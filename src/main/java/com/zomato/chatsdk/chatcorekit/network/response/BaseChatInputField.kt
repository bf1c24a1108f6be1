/*
 * Holds one input field of a chat form as read from JSON: its type, question id, display texts,
 * optional flag and a free-form content payload. Gson builds it through the deserializer named in
 * the JsonAdapter annotation instead of by reflection over the constructor. The hand-written
 * equals, hashCode and toString cover the eight constructor fields only, so the mutable isDirty
 * flag can change without altering equality or the hash.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatInputFieldTypeDeserializer
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

@JsonAdapter(ChatInputFieldTypeDeserializer::class)
data class BaseChatInputField(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("question_id") val id: String?,
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("error_text") val errorText: TextData2?,
    @Expose @SerializedName("mandatory_error_text") val mandatoryErrorText: TextData2?,
    @Expose @SerializedName("help_text") val helpText: TextData2?,
    @Expose @SerializedName("is_optional") val isOptional: Boolean?,
    @Expose @SerializedName("content") val content: Any?
) : Serializable {

    /**
     * Declared in the body, so data class copy() resets it to false on the new instance, and it
     * plays no part in equals, hashCode or toString; being nullable it can also hold null.
     */
    var isDirty: Boolean? = false

    override fun toString(): String {
        return "BaseChatInputField(type=$type, " +
                "id=$id, " +
                "title=$title, " +
                "errorText=$errorText, " +
                "mandatoryErrorText=$mandatoryErrorText, " +
                "helpText=$helpText, " +
                "isOptional=$isOptional, " +
                "content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseChatInputField) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (errorText != other.errorText) return false
        if (mandatoryErrorText != other.mandatoryErrorText) return false
        if (helpText != other.helpText) return false
        if (isOptional != other.isOptional) return false
        // content is typed Any?, so this uses the runtime equals of whatever object the
        // deserializer stored there.
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (mandatoryErrorText?.hashCode() ?: 0)
        result = 31 * result + (helpText?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    /**
     * The empty companion gives other code a receiver for declaring extension functions on
     * BaseChatInputField.Companion.
     */
    companion object {}
}
