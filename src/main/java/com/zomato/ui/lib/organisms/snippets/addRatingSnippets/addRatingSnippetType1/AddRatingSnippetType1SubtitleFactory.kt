package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.Gravity
import android.view.View
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView

/** Makes the two text views the rating snippet's first subtitle switches between. */
class AddRatingSnippetType1SubtitleFactory(private val view: AddRatingSnippetType1View) : ViewSwitcher.ViewFactory {

    override fun makeView(): View = ZTextView(view.context).apply { gravity = Gravity.CENTER }
}
