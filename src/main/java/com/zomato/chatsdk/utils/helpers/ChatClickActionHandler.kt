/*
 * Subclass of BaseCommonsClickActionHandler whose only change is reporting CHAT as its commons kit
 * tag.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

object ChatClickActionHandler : BaseCommonsClickActionHandler() {
    override fun getCommonsKitTag(): String {
        return "CHAT"
    }
}
