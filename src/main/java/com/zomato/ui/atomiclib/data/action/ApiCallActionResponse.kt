package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** What the server answered to an api-call action (on a failure, its [message], a refusal's the server's); its listeners take it whole. */
open class ApiCallActionResponse(val message: String? = null) : Serializable
