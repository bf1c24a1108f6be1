package com.zomato.android.zmediakit.photos.photos.view

import androidx.fragment.app.Fragment

/** The media kit's preview of the picked media; its back arrow goes back in the activity it is shown in. */
class MediaPreviewFragment : Fragment() {
    companion object
}
