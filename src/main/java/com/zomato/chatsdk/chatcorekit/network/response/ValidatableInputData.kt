package com.zomato.chatsdk.chatcorekit.network.response

/** A form field's input that can be checked: whether it is filled in at all, and whether it passes the field's rules. */
interface ValidatableInputData {
    fun isValid(): Boolean

    fun isEmpty(): Boolean
}
