/*
 * Receives the tag that BaseCommonsKitFragment resolves, handed over in its onViewCreated.
 */
package com.zomato.android.zcommons.baseinterface

interface TagReceiver {
    fun setTag(tag: String)
}
