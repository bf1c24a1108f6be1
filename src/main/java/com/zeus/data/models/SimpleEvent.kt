package com.zeus.data.models

import com.zeus.data.interfaces.DataItem

/** A plain row of the event log (a network call): its [title], its [content] and a one-line [detail]. */
data class SimpleEvent(val title: String, override val content: String, val detail: String) : DataItem
