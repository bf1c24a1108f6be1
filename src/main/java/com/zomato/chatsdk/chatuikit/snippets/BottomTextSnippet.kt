package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The chat window's bottom input: a typing label (who is typing, hidden after [hideDelay]), the message the user
 * replies to, the text field, the participant the message goes to and a line of text under it. [ChatInputSnippet]
 * and [TicketInputSnippet] build on it; [interaction] is what the host hands their buttons' taps to.
 */
open class BottomTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onBottomTextClicked()
    }

    var listener: Listener? = null
    var interaction: Any? = null

    /** Whether the input is running its show or hide animation. */
    var isAnimating = false

    /** The row above the field: the reply preview or the participant switch. */
    val container = LinearLayout(context).apply { orientation = VERTICAL; visibility = View.GONE }
    val typingLabel = LinearLayout(context).apply { visibility = View.GONE }
    val textView = ZTextView(context)
    val inputTextField = EditText(context)
    val bottomTextView = ZTextView(context)

    /** The view beside the field that quick pills cover (the attachment row, in the chat input). */
    open val accessoryView: View? = null

    /** The message the user replies to, cleared when the input is. */
    var replyData: ChatMessageMeta? = null
    private val participantView = ZTextView(context)

    val hideDelay = TYPING_HIDE_DELAY_MS
    val hideRunnable = Runnable { typingLabel.visibility = View.GONE }

    /** Whether the right icon records audio while the field is empty. */
    var audioWhenTextFieldEmpty = false
        private set

    init {
        orientation = VERTICAL
        typingLabel.addView(textView)
        addView(typingLabel)
        container.addView(participantView)
        addView(container)
        addView(inputTextField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bottomTextView.visibility = View.GONE
        bottomTextView.setOnClickListener { listener?.onBottomTextClicked() }
        addView(bottomTextView)
        inputTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onInputChanged(s?.toString().orEmpty())
        })
    }

    /** The field's text changed to [text]. */
    protected open fun onInputChanged(text: String) = Unit

    fun getInputText(): String? = inputTextField.text?.toString()

    fun setInputHintText(hint: String?) {
        inputTextField.hint = hint
    }

    /** Shows or hides the whole input; [animate] marks it as animating until laid out again. */
    fun updateVisibility(visible: Boolean, animate: Boolean) {
        isAnimating = animate && (visibility == View.VISIBLE) != visible
        visibility = if (visible) View.VISIBLE else View.GONE
        if (isAnimating) post { isAnimating = false }
    }

    /** The message goes to [name] (a participant the user switched to), shown above the field. */
    fun setSwitchParticipantData(name: TextData?) {
        ViewUtils2.setTextData(participantView, ZTextData.create(21, name))
        container.visibility = View.VISIBLE
    }

    /** The message the user replies to ([meta]), kept above the field; null clears it. */
    fun setReplyContainer(meta: ChatMessageMeta?) {
        replyData = meta
        container.visibility = if (meta != null || !participantView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun resetSwitchParticipantData() {
        participantView.text = null
        container.visibility = if (replyData != null) View.VISIBLE else View.GONE
    }

    fun setAudioWhenTextFieldEmpty(enabled: Boolean) {
        audioWhenTextFieldEmpty = enabled
        onInputChanged(getInputText().orEmpty())
    }

    fun setBottomText(data: ZTextData?) {
        ViewUtils2.setTextData(bottomTextView, data)
        bottomTextView.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Clears the field and the reply. */
    open fun resetInput() {
        inputTextField.text = null
        setReplyContainer(null)
    }

    private companion object {
        const val TYPING_HIDE_DELAY_MS = 5000L
    }
}
