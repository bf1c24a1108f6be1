package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/**
 * setTag is final so subclasses cannot change how the tag is stored.
 */
abstract class BaseCommonsKitViewModel : ViewModel(), TagReceiver {

    /** The host module's tag, set through setTag; read to reach that module's handler and network. */
    var commonsKitTag: String = ""
        private set

    final override fun setTag(tag: String) {
        this.commonsKitTag = tag
    }

}
