package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** The server's layout settings for a search bar; the app reads none of them yet. */
class SearchBarLayoutConfig : Serializable
