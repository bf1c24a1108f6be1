package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.StoryData

/** A story page of type 5: the story it shows ([storyData]); its call to action goes to [listener]. */
class ZStoryFragmentType5 : Fragment() {
    var storyData: StoryData? = null
    var listener: StoryListener? = null
}
