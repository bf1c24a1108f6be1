package com.zomato.android.zcommons.baseinterface

/**
 * Exposes its view model only as a TagReceiver (none when it has none), so callers can pass it a tag.
 */
interface ViewModelHost {
    fun getViewModel(): TagReceiver?
}
