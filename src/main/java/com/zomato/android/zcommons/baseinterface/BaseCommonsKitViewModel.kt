package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/**
 * setTag is final so subclasses cannot change how the tag is stored.
 */
abstract class BaseCommonsKitViewModel : ViewModel(), TagReceiver {

    private var commonsTag: String = ""

    final override fun setTag(tag: String) {
        this.commonsTag = tag
    }

}
