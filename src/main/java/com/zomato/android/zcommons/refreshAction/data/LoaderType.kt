package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/**
 * The loader a cart refresh shows ("loader_type" in the refresh action).
 */
class LoaderType : Serializable
