package com.elsavo.app.v2.widgets.hpsearchsuggestion

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig

/** A suggested product's row of the search page: its name; a tap hands the suggestion to the config's view model. */
class SearchSuggestionHolder(private val nameView: TextView) : RecyclerView.ViewHolder(nameView) {

    /** The config last bound. */
    var config: HPSearchSuggestionListItemWidgetConfig? = null
        private set

    init {
        nameView.setOnClickListener(ActionClickListener(this, 4))
    }

    fun bind(config: HPSearchSuggestionListItemWidgetConfig) {
        this.config = config
        nameView.text = config.suggestion?.name
    }
}
