package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

/** A screen that preloads its pages: whether the preload is done (null before it starts). */
interface PreloadStatusProvider {
    val isPreloadCompletedLiveData: LiveData<Boolean>?
}
