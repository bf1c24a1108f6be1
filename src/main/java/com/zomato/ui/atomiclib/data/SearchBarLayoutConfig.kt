package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A search bar's "layout_config" payload; nothing reads its fields yet, so none is named. */
class SearchBarLayoutConfig : Serializable
