package com.application.services.partner.utils

/** The value of [key] in a link's query [params], or [default] when it has none. */
fun getParamOrDefault(params: Map<String, Any?>, key: String, default: Any?): Any? = params[key] ?: default
