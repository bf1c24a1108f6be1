package com.zomato.android.zcommons.zStories

import android.view.View
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on a type 3 story's top row or share icon: runs that part's click action. */
class StoryClickListener private constructor(
    private val fragment: ZStoryFragmentType3,
    private val action: ActionItemData?
) : View.OnClickListener {

    /** The story's top row. */
    constructor(fragment: ZStoryFragmentType3, data: ZStoryType3Data) : this(fragment, data.topContainer?.clickAction)

    /** The story's share icon. */
    constructor(data: ZStoryType3Data, fragment: ZStoryFragmentType3) : this(fragment, data.shareIcon?.clickAction)

    override fun onClick(v: View?) {
        fragment.handleItemClick(action, null, null)
    }
}
