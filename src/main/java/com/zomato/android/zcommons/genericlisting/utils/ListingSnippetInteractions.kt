package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultilineTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The generic listing's snippet interactions, which its Resource mapper (the merged `exoplayer2.analytics.l_2`)
 * gives the listed text and video snippets: each runs the tapped action through the host app's click handler.
 */
private fun runAction(action: ActionItemData?) {
    action?.let { ClickActionHelper.handleAppAction(it, null) }
}

/** Text snippet type 3's tap: its click action; its right icon: the icon's action. */
class TextSnippetType3PrimaryInteraction : TextSnippetType3Interaction {
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = runAction(data?.clickAction)

    override fun onTextSnippetType3RightIconClick(itemData: ActionItemData?, actionType: ActionBehaviorData?) = runAction(itemData)
}

/** Text snippet type 3's secondary actions: a tap runs each of them; its right icon the icon's action. */
class TextSnippetType3SecondaryInteraction : TextSnippetType3Interaction {
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        data?.secondaryClickActions?.forEach { runAction(it) }
    }

    override fun onTextSnippetType3RightIconClick(itemData: ActionItemData?, actionType: ActionBehaviorData?) = runAction(itemData)
}

/** Multiline text snippet type 12's tap: the snippet has no action of its own, so the tap runs none (its rows are text). */
class MultilineTextSnippetPrimaryInteraction : MultilineTextSnippetType12View.Interaction {
    override fun onMultiLineTextSnippetType12Clicked(snippetData: ZMultilineTextSnippetDataType12) {}
}

/** Multiline text snippet type 12's second interaction: as the first, the snippet carries no action to run. */
class MultilineTextSnippetSecondaryInteraction : MultilineTextSnippetType12View.Interaction {
    override fun onMultiLineTextSnippetType12Clicked(snippetData: ZMultilineTextSnippetDataType12) {}
}

/** A listed video snippet's tap: its action. */
class VideoSnippetInteraction {
    fun onClickActionTriggered(actionItemData: ActionItemData?) = runAction(actionItemData)
}
