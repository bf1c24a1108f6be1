package com.zomato.chatsdk.chatuikit.molecules.data

/**
 * The attachment options of the chat input: a voice note, the camera, the photo library, a contact, a location or
 * a PDF. The window's attachment action picks its picker by this order (camera 1, library 2, PDF 5).
 */
enum class ChatMoleculeType {
    AUDIO,
    CAMERA,
    LIBRARY,
    CONTACT,
    LOCATION,
    PDF,
}
