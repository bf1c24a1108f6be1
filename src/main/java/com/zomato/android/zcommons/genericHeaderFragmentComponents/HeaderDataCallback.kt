package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.HeaderData

/** Shows the page header's title as the collapsed header's title; hidden when the page has none. */
class HeaderDataCallback(private val fragment: HomeListGenericHeaderFragment) : (HeaderData?) -> Unit {
    override fun invoke(headerData: HeaderData?) {
        fragment.collapsedTitle?.setTextData(ZTextData.create(type = 43, textData = headerData?.titleData), View.GONE)
    }
}
