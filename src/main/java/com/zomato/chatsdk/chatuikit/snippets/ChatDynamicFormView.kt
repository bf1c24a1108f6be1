package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.rv.data.FormFieldData
import com.zomato.chatsdk.chatuikit.rv.renderers.FormFieldRenderer
import com.zomato.chatsdk.utils.helpers.ChatFormHelper

/**
 * A server-defined form as a list of field rows. [setupRvAndViewModel] sets the list up for a screen; once
 * [setInteraction] names the screen's side, the rows follow the form helper it gives.
 */
class ChatDynamicFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The screen's side of the form: the form's state, and a media field tapped to pick files. */
    interface Interaction {
        fun getFormHelper(): ChatFormHelper?

        fun onMediaFieldClicked(inputId: String)
    }

    val recyclerView = RecyclerView(context)

    /** The view the form's rows are drawn in. */
    val contentView: View?
        get() = recyclerView

    var adapter: FormFieldRenderer? = null
        private set

    private var lifecycleOwner: LifecycleOwner? = null
    private var interaction: Interaction? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setupRvAndViewModel(owner: LifecycleOwner) {
        lifecycleOwner = owner
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = FormFieldRenderer { interaction }.also { recyclerView.adapter = it }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
        val owner = lifecycleOwner ?: return
        interaction?.getFormHelper()?.itemsLiveData?.observe(owner) { adapter?.setItems(it) }
    }

    /** The row of the field [inputId] with its position, or null when the form has no such field. */
    fun findItemWithPosition(inputId: String): Pair<Int, FormFieldData>? =
        adapter?.items?.withIndex()?.firstOrNull { it.value.field.getId() == inputId }?.let { it.index to it.value }

    /** The form's fields as tracked: each field's id and kind. */
    fun getTrackingData(): List<Map<String, String?>>? =
        adapter?.items?.map { mapOf("id" to it.field.getId(), "type" to it.field.type) }
}
