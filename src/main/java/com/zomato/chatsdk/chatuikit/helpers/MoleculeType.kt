package com.zomato.chatsdk.chatuikit.helpers

/** How a media bubble shows its file: as an image, a video, a voice note, a PDF, or another document. */
enum class MoleculeType {
    IMAGE,
    VIDEO,
    AUDIO,
    PDF,
    DOCUMENT,
}
