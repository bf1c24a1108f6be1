/*
 * Provides an array adapter for a string dropdown whose filter matches items by case-insensitive
 * substring. The full list lives in items, apart from the adapter's displayed copy. Filtering
 * reads items, and publishing replaces the displayed rows with the matches. updateItems swaps the
 * full list and refilters with an empty constraint.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import com.zomato.ui.atomiclib.atom.ZTextView

class FilterableStringAdapter(
    context: Context,
    private val layoutResource: Int,
    itemsList: List<String>
) : ArrayAdapter<String>(context, layoutResource, itemsList.toMutableList()) {

    private val inflater = LayoutInflater.from(context)
    /**
     * This is the master copy the filter searches. The adapter's own backing list holds only the
     * current matches and is cleared on each publish.
     */
    private var items: List<String> = itemsList.toList()

    fun updateItems(newItems: ArrayList<String>) {
        items = newItems
        // An empty constraint makes performFiltering return every item, so the new list shows in
        // full.
        itemFilter.filter("")
    }

    override fun getFilter(): Filter = itemFilter

    private val itemFilter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return resultValue as? String ?: ""
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // The loop works on one snapshot of the reference, even if updateItems swaps the list
            // meanwhile.
            val allItems = items

            if (constraint.isNullOrEmpty()) {
                filterResults.values = allItems
                filterResults.count = allItems.size
            } else {
                val filteredList = ArrayList<String>()
                for (item in allItems) {
                    // For example, the constraint "AN" keeps both "banana" and "Mango".
                    if (item.contains(constraint, ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
                filterResults.values = filteredList
                filterResults.count = filteredList.size
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            // When there are no results or the count is zero, the adapter stays empty and is
            // invalidated instead of being filled.
            val values = (results.values as? MutableList<*>)?.takeIf { results.count > 0 }
            if (values != null) {
                addAll(values as Collection<String>)
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view = when (convertView) {
            null -> inflater.inflate(layoutResource, null)
            else -> convertView
        }
        // Only a ZTextView row gets its text set, and any other root view is returned unchanged.
        val textView = view as? ZTextView?
        textView?.setText(item.orEmpty())
        return view ?: parent
    }
}
