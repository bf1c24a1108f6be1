package com.zeus.data.interfaces

/** One row of the event log: its [content] is what the row shows in full and what a long press copies. */
interface DataItem {
    val content: String
}
