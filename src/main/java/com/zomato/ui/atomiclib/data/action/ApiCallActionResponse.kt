package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** What the server answered to an api-call action; its listeners take it whole. */
open class ApiCallActionResponse : Serializable
