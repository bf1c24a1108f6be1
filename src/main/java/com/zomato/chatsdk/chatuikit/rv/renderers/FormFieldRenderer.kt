/*
 * Shows each field of the dynamic form as a row whose views are built once per holder and refilled
 * on every bind. setItems swaps the whole list and redraws all rows, while a payload of only
 * TextUpdate redraws just the error line. Each row keeps the id of the field it shows, and its
 * text watcher and taps read that id and the interaction when they fire, so a recycled row reports
 * to its current field. bind clears the id before filling the views and sets it at the end, so
 * text placed by the code is not reported as typing.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.rv.data.FormFieldData
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The dynamic form's rows: a field's label, its input (a text box, or for a media field the count of files picked,
 * tapped to pick more, and a remove button) and its error text. Input goes to the form's helper and media taps to
 * the form's interaction, both read through [interaction] when they happen.
 */
class FormFieldRenderer(
    private val interaction: () -> ChatDynamicFormView.Interaction?,
) : RecyclerView.Adapter<FormFieldRenderer.FieldViewHolder>() {

    /** What a partial rebind updates. */
    enum class Payload { TextUpdate }

    /**
     * Replaced only through setItems, which redraws every row rather than diffing the old and new
     * lists.
     */
    var items: List<FormFieldData> = emptyList()
        private set

    fun setItems(items: List<FormFieldData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row is a bare vertical LinearLayout; the holder's init adds its five children in
     * order: title, text box, media count, remove button and error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder =
        FieldViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Takes the short path only when every payload is TextUpdate: [TextUpdate, TextUpdate] redraws
     * just the error, while an empty list or any other payload mixed in rebinds the whole row.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads.all { it == Payload.TextUpdate }) {
            holder.bindError(items[position])
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class FieldViewHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        private val title = ZTextView(root.context)
        private val input = EditText(root.context)
        private val media = ZTextView(root.context)
        private val clear = ZTextView(root.context)
        private val error = ZTextView(root.context)
        /**
         * The id of the field this row shows; while it is null the watcher and both taps drop
         * their events.
         */
        private var inputId: String? = null

        init {
            root.addView(title)
            root.addView(input)
            root.addView(media)
            root.addView(clear)
            root.addView(error)
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Also fires for the setText in bind, which this null check ignores.
                    val id = inputId ?: return
                    interaction()?.getFormHelper()?.onTextChanged(id, s?.toString())
                }
            })
            // The id is read when the tap happens, so a recycled row opens the picker for the
            // field it now shows.
            media.setOnClickListener { inputId?.let { interaction()?.onMediaFieldClicked(it) } }
            clear.setOnClickListener { inputId?.let { interaction()?.getFormHelper()?.clearMedia(it) } }
        }

        fun bind(item: FormFieldData) {
            val field = item.field
            // Cleared first, so filling the text box for this field is not taken as the user's input.
            inputId = null
            ViewUtils2.setTextData(title, ZTextData.create(23, field.title))
            if (field.isMediaField()) {
                input.visibility = View.GONE
                media.visibility = View.VISIBLE
                // With 0 files the label is the field's placeholder, or the default add-media
                // text, and the remove button is hidden; with 3 files it shows the count text for
                // 3 and the remove button.
                val count = field.mediaPaths.size
                media.text = if (count == 0) {
                    field.placeholder?.text ?: root.context.getString(R.string.chat_ticket_add_media)
                } else {
                    root.context.getString(R.string.chat_ticket_media_count, count)
                }
                clear.text = root.context.getString(R.string.chat_ticket_clear_media)
                clear.visibility = if (count == 0) View.GONE else View.VISIBLE
            } else {
                media.visibility = View.GONE
                clear.visibility = View.GONE
                input.visibility = View.VISIBLE
                input.hint = field.placeholder?.text
                // Sets the text only when it differs, so rebinding a row whose text already
                // matches leaves the text box as the user left it.
                if (input.text?.toString() != field.text.orEmpty()) input.setText(field.text)
            }
            // Set only after the views are filled, so from here on edits and taps are reported
            // under this field's id.
            inputId = field.getId()
            bindError(item)
        }

        fun bindError(item: FormFieldData) {
            ViewUtils2.setTextData(error, ZTextData.create(13, item.textData))
            // Hidden when the error text is null or empty.
            error.visibility = if (item.textData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
