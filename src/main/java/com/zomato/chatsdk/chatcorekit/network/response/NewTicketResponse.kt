package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The new ticket page the server builds for the ticket's context: its header, the banner over the form, the form's
 * fields and the footer's two buttons (the left one goes back, the right one submits).
 */
class NewTicketResponse(
    @Expose @SerializedName("header") val header: ChatTextBlockResponse? = null,
    @Expose @SerializedName("top_expandable_banner") val banner: ExpandableBannerResponse? = null,
    @Expose @SerializedName("form") val fields: List<TicketFormField>? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable

/**
 * One field of the ticket form: a text ("text") or the files of a media field ("media"), with its label, hint,
 * whether it must be filled, and the texts shown when it is empty or breaks its rule (a text's least length, a media
 * field's least file count). What the user entered is kept on the field.
 */
class TicketFormField(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("is_required") val isRequired: Boolean? = null,
    @Expose @SerializedName("skip_validation") private val skipValidation: Boolean? = null,
    @Expose @SerializedName("mandatory_error_text") private val mandatoryErrorText: TextData? = null,
    @Expose @SerializedName("error_text") private val errorText: TextData? = null,
    @Expose @SerializedName("min_length") val minLength: Int? = null,
    @Expose @SerializedName("min_count") val minCount: Int? = null,
    @Expose @SerializedName("media_config") val mediaConfig: MediaInputConfig? = null,
) : Serializable {
    /** The text typed into a text field. */
    var text: String? = null

    /** The files picked for a media field, by path. */
    val mediaPaths: MutableList<String> = ArrayList()

    fun getId(): String? = id

    fun isMediaField(): Boolean = type == TYPE_MEDIA

    fun shouldSkipValidation(): Boolean = skipValidation == true

    fun getMandatoryErrorText(): TextData? = mandatoryErrorText

    fun getErrorText(): TextData? = errorText

    /** What the user entered, as the form checks it. */
    fun getInputData(): ValidatableInputData =
        if (isMediaField()) {
            MediaInput(mediaPaths.toList(), minCount ?: 1)
        } else {
            TextInput(text.orEmpty().trim(), minLength ?: 0)
        }

    /** A text field's input: valid when it is at least [minLength] long. */
    class TextInput(val text: String, private val minLength: Int) : ValidatableInputData {
        override fun isValid(): Boolean = text.isNotEmpty() && text.length >= minLength

        override fun isEmpty(): Boolean = text.isEmpty()
    }

    /** A media field's files: valid when there are at least [minCount]. */
    class MediaInput(val paths: List<String>, private val minCount: Int) : ValidatableInputData {
        override fun isValid(): Boolean = paths.isNotEmpty() && paths.size >= minCount

        override fun isEmpty(): Boolean = paths.isEmpty()
    }

    companion object {
        const val TYPE_MEDIA = "media"
    }
}

/** The server's answer to a raised ticket: the ticket's id and the popup that confirms it. */
class RaiseTicketResponse(
    @Expose @SerializedName("ticket_id") val ticketId: String? = null,
    @Expose @SerializedName("popup") val popup: TicketPopupResponse? = null,
) : Serializable

/** A popup the ticket page shows: its title, message and button. */
class TicketPopupResponse(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable
