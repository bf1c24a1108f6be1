package com.elsavo.app.v2.beans

/** An impression a page logs: what was seen ([type]), where ([page]), and the product or rail it was, when one. */
data class ImpressionData(
    val productId: Int? = null,
    val position: Int? = null,
    val type: String? = null,
    val railId: String? = null,
    val railType: String? = null,
    val source: String? = null,
    val page: String? = null,
)
