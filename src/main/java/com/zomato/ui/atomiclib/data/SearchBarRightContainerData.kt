package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A search bar's "right_container_data" payload; nothing reads its fields yet, so none is named. */
class SearchBarRightContainerData : Serializable
