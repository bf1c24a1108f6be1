package com.zomato.android.zmediakit.photos.photos.model

/** The flow that opened the media picker; it decides when a selection finishes the picker. */
enum class PickerSource { PHOTO_UPLOAD, CHAT, WRITE_REVIEW, EDIT_PROFILE }
