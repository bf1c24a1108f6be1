package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** The header-and-list page's "api_action_data" argument: the call that loads the page. */
class ApiCallDataContainer(val apiCallData: ApiCallActionData? = null) : Serializable
