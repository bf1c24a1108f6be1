package com.zeus.data

/** What the event log lists: every event kept, or only those arriving while it is open (live mode). */
enum class FilterType { All, Live }
