/*
 * Renders a TextInputWithRightLoaderData row: an input field with a loader beside it and a nested
 * vertical list. createViewHolder inflates layout_text_input_with_right_loader and checks that its
 * six child views exist. It then builds a TextInputBinding, gives the nested RecyclerView a
 * ListAdapter built from viewRendererList, and attaches one TextInputWatcher per holder. A full
 * bind sets the loader's visibility, the spacing, filters, text, hint, line mode and input type,
 * then focuses the field and submits rvDataList to the nested list. A LoaderPayload bind only
 * resubmits that list.
 */
package com.application.services.uikit.snippet

import androidx.viewbinding.ViewBindings
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.TextInputBinding
import com.application.services.uikit.utils.applyMargin
import com.application.services.uikit.utils.applyPadding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * viewRendererList supplies the renderers for the nested list's items. The listener defaults to
 * null and is not read in the code here.
 */
class TextInputWithLoaderViewRenderer(
    val listener: TextInputListener? = null,
    val viewRendererList: List<ViewRenderer<out ListItem, out BindingViewHolder<out ListItem>>>,
) : ViewRenderer<TextInputWithRightLoaderData, BindingViewHolder<TextInputWithRightLoaderData>>(
    TextInputWithRightLoaderData::class.java
) {
    /**
     * Callback carrying the row position, an id and the new text value.
     */
    interface TextInputListener {
        fun onInputChanged(position: Int, id: String, value: String)
    }

    override fun bindViewHolder(item: TextInputWithRightLoaderData, viewHolder: BindingViewHolder<TextInputWithRightLoaderData>) {
        // A holder with a different binding type is left unchanged.
        val binding = viewHolder.binding as? TextInputBinding ?: return

        // GONE rather than INVISIBLE, so the loader takes up no space while nothing is loading.
        binding.pbLoader.visibility = if (item.isLoading) {
            View.VISIBLE
        } else View.GONE

        val configHolder = item
        val layoutConfig = configHolder.layoutConfigData
        // Margin and padding both come from the same layoutConfigData.
        binding.inputCl.applyMargin(layoutConfig)
        binding.inputCl.applyPadding(configHolder.layoutConfigData)

        // No filled or outlined box is drawn behind the field.
        binding.textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE

        val editText = binding.textInputEditText
        // The filters are replaced only for a maxLength of 0 or more. A value of 0 gives a
        // LengthFilter(0) that rejects every character, and AllCaps is added only together with
        // the length filter. With a null or negative maxLength, the field keeps whatever filters
        // it already had.
        item.maxLength?.takeIf { it.toInt() >= 0 }?.let { length ->
            editText.filters = arrayOf(InputFilter.LengthFilter(length.toInt()), InputFilter.AllCaps())
        }

        // initialValue wins whenever it is non-null and leaves the cursor where setText puts it.
        // Only when it is null is newValue used, with the cursor moved to its end: newValue "abc"
        // gives selection 3. Either setText also reaches the TextInputWatcher attached in
        // createViewHolder.
        item.initialValue?.let { editText.setText(it) } ?: item.newValue?.let {
            editText.setText(it)
            editText.setSelection(it.length)
        }

        editText.hint = item.placeholder
        editText.isSingleLine = item.isSingleLine
        // This when has no else branch, so adding a TextInputType subtype stops this line from
        // compiling until the new subtype gets a branch.
        editText.inputType =
            when (item.type) {
                is TextInputType.Text -> InputType.TYPE_CLASS_TEXT
                is TextInputType.PhoneNumber -> InputType.TYPE_CLASS_PHONE
                is TextInputType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

        // Every full bind moves focus to this field.
        editText.requestFocus()

        (binding.recyclerView.adapter as? ListAdapter)?.submitList(item.rvDataList)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextInputWithRightLoaderData> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_text_input_with_right_loader, parent, false)
        // Look up every child view of the layout; the first missing one is reported by its resource name
        var missingId = R.id.inputCl
        // missingId is set just before each lookup, so the exception below names exactly the view
        // that was absent; if the loader lookup fails, it names R.id.pbLoader.
        val inputCl = ViewBindings.findChildViewById<View>(view, R.id.inputCl) as ConstraintLayout?
        if (inputCl != null) {
            missingId = R.id.pbLoader
            val pbLoader = ViewBindings.findChildViewById<View>(view, R.id.pbLoader) as ProgressBar?
            if (pbLoader != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.textInputEditText
                    val textInputEditText = ViewBindings.findChildViewById<View>(view, R.id.textInputEditText) as TextInputEditText?
                    if (textInputEditText != null) {
                        missingId = R.id.textInputLayout
                        val textInputLayout = ViewBindings.findChildViewById<View>(view, R.id.textInputLayout) as TextInputLayout?
                        if (textInputLayout != null) {
                            missingId = R.id.tvError
                            val tvError = ViewBindings.findChildViewById<View>(view, R.id.tvError) as SushiTextView?
                            if (tvError != null) {
                                val binding = TextInputBinding(
                                    view as ConstraintLayout,
                                    inputCl,
                                    pbLoader,
                                    recyclerView,
                                    textInputEditText,
                                    textInputLayout,
                                    tvError
                                )

                                // A vertical list that is not reversed.
                                binding.recyclerView.layoutManager = LinearLayoutManager(
                                    binding.recyclerView.context,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                // Each holder gets its own ListAdapter, created once here; both
                                // bind methods find it by casting recyclerView.adapter back to
                                // ListAdapter.
                                binding.recyclerView.adapter = ListAdapter(viewRendererList)

                                // The watcher is added only at creation, so rebinding a recycled
                                // holder does not stack extra watchers on the same EditText.
                                return BindingViewHolder<TextInputWithRightLoaderData>(binding).apply {
                                    binding.textInputEditText.addTextChangedListener(
                                        TextInputWatcher(
                                            this,
                                            binding.textInputEditText,
                                            this@TextInputWithLoaderViewRenderer,
                                            binding
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: TextInputWithRightLoaderData,
        viewHolder: BindingViewHolder<TextInputWithRightLoaderData>,
        payloads: List<Any>,
    ) {
        // A LoaderPayload only resubmits item.rvDataList to the nested list and leaves the text
        // field as it is.
        payloads.forEach { payload ->
            val binding = viewHolder.binding as? TextInputBinding ?: return@forEach
            // Payloads of any other type are ignored, so they change neither the text field nor
            // the list.
            when (payload) {
                is TextInputPayload.LoaderPayload -> {
                    (binding.recyclerView.adapter as? ListAdapter)?.submitList(item.rvDataList)
                }
                else -> Unit
            }
        }
    }

    sealed class TextInputPayload {
        /**
         * The private constructor makes DEFAULT the only LoaderPayload instance.
         */
        class LoaderPayload private constructor() : TextInputPayload() {
            companion object {
                val DEFAULT = LoaderPayload()
            }
        }
    }
}
