/*
 * Searches the whole help tree by title words. onViewCreated loads the root option, flatten turns
 * its sub-options into the one list kept in options, and each change of the typed text filters
 * that list into the adapter. Until the tree arrives, options is empty and every search shows
 * nothing. A tapped result is opened through SupportActionUtils with "search_help" as its source.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportOptionVR
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener

/** Searches the help tree: the options (of the tree as loaded from its root) whose titles hold the typed words. */
class SearchHelpFragment : BaseFragment() {

    private var options: List<SupportOption> = emptyList()
    /**
     * Lazy because listener is declared below it: an eager initializer would run first and capture
     * a null listener.
     */
    private val adapter by lazy { ListAdapter(listOf(SupportOptionVR(listener, SupportUtils()))) }
    private val listener = object : OnItemClickListener {
        override fun onItemClicked(item: ListItem?, position: Int) {
            val option = item as? SupportOptionData ?: return
            SupportActionUtils().openOption(this@SearchHelpFragment, option, arrayListOf("search_help"), null, null, null,
                option.option?.title?.text, "search_help")
        }

        override fun onItemChildClicked(item: ListItem?, position: Int, action: String?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val query = EditText(context).apply { setHint(R.string.search_help_hint) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchHelpFragment.adapter
        }
        ViewUtils2.addTextChangedAction(query) { showMatches(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(query)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[SupportViewModel::class.java]
        // Each new root replaces the whole searchable list; a null root leaves it empty.
        viewModel.optionDetailEvent.observe(viewLifecycleOwner) { root -> options = flatten(root?.subOptions) }
        viewModel.fetchOption(null)
    }

    /**
     * Depth-first, with each option before its descendants: a root list [A, B], where A holds C
     * and C holds D, gives [A, C, D, B].
     */
    private fun flatten(options: List<SupportOption>?): List<SupportOption> =
        options.orEmpty().flatMap { listOf(it) + flatten(it.subOptions) }

    private fun showMatches(text: String) {
        // The text is trimmed, lowercased and split on runs of whitespace; a blank text gives no
        // words and so clears the results.
        val words = text.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val matches = if (words.isEmpty()) emptyList() else options.filter { option ->
            val title = option.title?.text.orEmpty().lowercase()
            // Every word must occur somewhere in the title, as a substring and in any order: "pay
            // delay" matches "Delay in payment", since "pay" lies within "payment".
            words.all { it in title }
        }
        adapter.setData(matches.map { SupportOptionData(it) })
    }

    companion object {
        fun newInstance() = SearchHelpFragment()
    }
}
