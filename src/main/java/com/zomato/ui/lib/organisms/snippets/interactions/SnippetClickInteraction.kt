package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a screen hears from the plain snippets: a tap, a tap's action, a text or its row tapped, a deeplink to open. */
interface SnippetClickInteraction {
    fun onClick()
    fun onClickAction(data: ActionItemData?)
    fun onTextClicked(view: View?, textData: ZTextViewSnippetData?)
    fun onTextParentClicked(view: View?, textData: ZTextViewSnippetData?)
    fun fireDeeplink(s: String?)
}
