package com.application.services.partner.zmfeaturetour.model

/**
 * Holds five optional strings, all null by default. Having no serialization annotations, any JSON
 * mapping would use the property names.
 */
data class GoOnlineScreenData(
    val pageTitle: String? = null,
    val header: String? = null,
    val buttonText: String? = null,
    val subHeader: String? = null,
    val imageUrl: String? = null
)
