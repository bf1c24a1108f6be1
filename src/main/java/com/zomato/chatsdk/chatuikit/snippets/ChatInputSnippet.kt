package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentOptionData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.chatsdk.chatuikit.data.colorData.LabelColorData

/**
 * The chat's message input: a row of attachment icons ([optionsContainer]) on the left, the text field, and a right
 * icon that sends the text or, with an empty field and audio on, records a voice note.
 */
class ChatInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BottomTextSnippet(context, attrs, defStyleAttr) {

    enum class IconType {
        SEND_ICON,
        AUDIO_ICON,
    }

    /** What the chat screen does with the input's results. */
    interface Callbacks {
        fun onInputSubmitted(text: String?, tracking: ChatMessageMeta?, callback: SubmitCallback?)
        fun onIconClicked(iconType: ChatMoleculeType, id: String?, customData: ChatMessageMeta?)
    }

    /** Told when a submitted text was taken. */
    fun interface SubmitCallback {
        fun onSubmitted(success: Boolean)
    }

    /** The send icon's tap: the field's text and the message it replies to. */
    interface SendInteraction {
        fun onSendClicked(text: String, replyData: ChatMessageMeta?)
    }

    /** The full input: the send icon's tap with the icon it showed, and the taps on the input's icons. */
    interface ChatInputInteraction : SendInteraction {
        fun onSendClicked(text: String, replyData: ChatMessageMeta?, iconType: IconType)
        fun onIconClicked(id: String?, text: String, replyData: ChatMessageMeta?)

        override fun onSendClicked(text: String, replyData: ChatMessageMeta?) = onSendClicked(text, replyData, IconType.SEND_ICON)
    }

    val optionsContainer: LinearLayout? = LinearLayout(context)
    val rightIcon = ZIconFontTextView(context)
    val iconSize = (resources.displayMetrics.density * ICON_SIZE_DP).toInt()

    /** The input box's colours, from the chat theme; null keeps [fallbackColor]. */
    var messageInputBoxColors: LabelColorData? = null
    val fallbackColor = android.R.color.darker_gray

    var rightIconType = IconType.SEND_ICON
        private set
    private var leftButtonVisible = true

    override val accessoryView: View? get() = optionsContainer

    init {
        val row = LinearLayout(context)
        removeView(inputTextField)
        row.addView(optionsContainer)
        row.addView(inputTextField, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightIcon, LinearLayout.LayoutParams(iconSize, iconSize))
        addView(row, 2)
        rightIcon.setOnClickListener(ClickActionListener(this, 24))
        setRightIconType(IconType.SEND_ICON)
    }

    fun getChatReplyData(): ChatMessageMeta? = replyData

    fun setLeftButtonVisibility(visible: Boolean) {
        leftButtonVisible = visible
        optionsContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightIconType(type: IconType) {
        rightIconType = type
        onInputChanged(getInputText().orEmpty())
    }

    /** The icon shows the microphone while the field is empty and audio is on, else send. */
    override fun onInputChanged(text: String) {
        val audio = rightIconType == IconType.AUDIO_ICON && audioWhenTextFieldEmpty && text.isBlank()
        rightIcon.text = if (audio) AUDIO_ICON_CODE else SEND_ICON_CODE
    }

    /** Whether voice notes are on: the icon turns to the microphone while the field is empty. */
    fun getAudioEnabled(): Boolean = audioWhenTextFieldEmpty

    /** Whether the right icon shows the microphone now (audio icon type and an empty field). */
    fun hasAudio(): Boolean = rightIconType == IconType.AUDIO_ICON && getInputText().isNullOrBlank()

    /** Lets the user type and send, or not (while a sent text is being taken). */
    fun setInputEnabled(enabled: Boolean) {
        inputTextField.isEnabled = enabled
        rightIcon.isEnabled = enabled
    }

    /** An attachment icon was tapped: the screen opens its picker (an input's interaction by the icon's id or kind, "camera", "library"...). */
    fun onAttachmentOptionClicked(option: AttachmentOptionData) {
        (interaction as? Callbacks)?.onIconClicked(option.type, option.id, replyData)
            ?: (interaction as? ChatInputInteraction)?.onIconClicked(option.id ?: option.type.name.lowercase(), getInputText().orEmpty(), replyData)
    }

    private companion object {
        const val ICON_SIZE_DP = 36
        const val SEND_ICON_CODE = "\u27a4"
        const val AUDIO_ICON_CODE = "\ud83c\udfa4"
    }
}
