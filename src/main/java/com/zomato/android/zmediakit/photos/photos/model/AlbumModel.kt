package com.zomato.android.zmediakit.photos.photos.model

/** An album of the device's media: its name, the picture shown for it, how many items it holds and of which kind, and its id. */
class AlbumModel(
    val name: String?,
    val imageUrl: String?,
    val count: Int,
    val type: MediaType,
    val id: String? = null
)
