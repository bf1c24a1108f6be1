package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.FragmentMenuInfoSuggestionsPickerBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The text picker's suggestion rows go to its list. */
class SuggestionsEventHandler(private val fragment: MenuInfoSuggestionsPickerFragment) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.rvSuggestions) ?: return
        (list.adapter as? ListAdapter)?.setData(items)
    }
}

/** While suggestions are asked for, the page shows its progress and takes no further generate taps. */
class ItemInfoEventHandler(private val fragment: MenuInfoSuggestionsPickerFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        val view = fragment.view ?: return
        view.findViewById<View>(R.id.progressBar)?.visibility = if (loading) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.generateSuggestionLL)?.isEnabled = !loading
    }
}

/** A message from the text picker's model, toasted. */
class MessageEventHandler(private val fragment: MenuInfoSuggestionsPickerFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The text box's watcher: done is offered only while the box holds some text. */
class HintTextWatcher(
    private val fragment: MenuInfoSuggestionsPickerFragment,
    private val binding: FragmentMenuInfoSuggestionsPickerBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!fragment.isAdded) return
        binding.btnContinue.isEnabled = !s.isNullOrBlank()
    }
}
