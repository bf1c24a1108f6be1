/*
 * Wraps the inflated search sheet root and finds the search field, results container and empty
 * text only when each is read. As a result, bind(view) just stores the view, and no lookup happens
 * when the binding is built.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of bottom_sheet_search_location (a place searched by name), each looked up when read. */
class BottomSheetSearchLocationBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val searchEditText: EditText get() = rootView.findViewById(R.id.searchEditText)
    val resultsContainer: LinearLayout get() = rootView.findViewById(R.id.resultsContainer)
    /**
     * Reads the id searchEmptyText, not emptyText.
     */
    val emptyText: TextView get() = rootView.findViewById(R.id.searchEmptyText)

    companion object {
        fun bind(view: View) = BottomSheetSearchLocationBinding(view)
    }
}
