package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** The side menu's navigation header, kept as the server sends it: nothing reads its fields. */
class NavigationHeaderData : Serializable
