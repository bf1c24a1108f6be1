package com.zomato.chatsdk.viewmodels.helpers

/**
 * A file the user picked for the chat (from the camera, the gallery or the files), not yet made into an upload:
 * a new id for it and its address.
 */
data class PendingUpload(
    val id: String,
    val uri: String,
)
