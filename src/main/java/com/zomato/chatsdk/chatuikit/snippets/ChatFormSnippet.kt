package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.rv.data.FormFieldData
import java.io.Serializable

/**
 * A form sent in the chat ([formData]): once submitted it is drawn as submitted (no longer editable) and the
 * submitted form goes to [interaction].
 */
class ChatFormSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onFormSubmitted(formData: ChatFormSnippetData)
    }

    var interaction: Interaction? = null
    var formData: ChatFormSnippetData? = null
        private set

    /** Shows [data]; a submitted form is dimmed and takes no more input. */
    fun bindData(data: ChatFormSnippetData?) {
        formData = data
        val submitted = data?.isSubmitted == true
        isEnabled = !submitted
        alpha = if (submitted) SUBMITTED_ALPHA else 1f
    }

    private companion object {
        const val SUBMITTED_ALPHA = 0.5f
    }
}

/** A chat form's fields and whether the user has submitted it. */
class ChatFormSnippetData(
    val fields: List<FormFieldData>? = null,
    var isSubmitted: Boolean = false,
) : Serializable
