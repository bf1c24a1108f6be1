package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Holds the bound type 59 snippet data; the providers and the click listener in this package read
 * currentData when they run, and a click on the snippet goes to [listener].
 */
class V2ImageTextSnippetType59Holder(context: Context) : FrameLayout(context), DataBindable<V2ImageTextSnippetDataType59> {

    interface Interaction {
        fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?)
        fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?)
        fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?)
    }

    var currentData: V2ImageTextSnippetDataType59? = null
    var listener: Interaction? = null

    init {
        setOnClickListener(V2ImageTextClickListener(this, 1))
    }

    override fun setData(t: V2ImageTextSnippetDataType59?) {
        currentData = t
    }
}
