package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Which of the input's actions a conversation switches off (camera, gallery, voice note, location), and whether
 * the pictures it sends are compressed. The session's partner client config carries these.
 */
interface ChatActionsConfig {
    fun cameraDisabled(): Boolean?

    fun galleryDisabled(): Boolean?

    fun audioDisabled(): Boolean?

    fun locationDisabled(): Boolean?

    val compressionEnabled: Boolean?
}
