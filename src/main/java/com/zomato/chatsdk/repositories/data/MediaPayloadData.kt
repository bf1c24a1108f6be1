package com.zomato.chatsdk.repositories.data

/** A media message's payload that links its media: [text] is the address sent as the message's text. */
interface MediaPayloadData {
    fun text(): String?
}
