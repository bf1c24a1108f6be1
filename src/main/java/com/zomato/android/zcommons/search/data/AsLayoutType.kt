package com.zomato.android.zcommons.search.data

/** The suggestion rows' layouts: the regular one, or the compact LITE one that highlights the searched text. */
enum class AsLayoutType {
    REGULAR,
    LITE
}
