package com.zomato.android.zcommons.fragment.helper

/** A parent of lazy stub pages that tells its listeners when the pages' stubs show. */
interface StubVisibilityHelper {
    /** Brings the listeners up to date while the pages are still preloading. */
    fun updateListeners()

    /** Hands the listeners on once preloading is done. */
    fun passListeners()
}
