package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the screen hears from text-button snippet type 6: taps on its title and its two buttons, with the bound data. */
interface TextButtonSnippetType6Listener {
    fun onTitleClick(data: TextButtonSnippetType6Data?)
    fun onLeftButtonClick(data: TextButtonSnippetType6Data?)
    fun onRightButtonClick(data: TextButtonSnippetType6Data?)
    /** The title's icon tapped, with the icon's click action. */
    fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
}
