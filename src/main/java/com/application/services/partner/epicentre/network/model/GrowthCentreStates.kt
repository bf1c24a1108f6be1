package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericTabData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The growth centre home's page: whether its tabs load, and whether the last load failed. */
data class GrowthCentreState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** A growth centre screen's server tabs (null until loaded). */
data class GrowthCentreTabState(
    val tabs: List<GenericTabData?>? = null,
)

/** A growth centre details screen's page: whether its tabs load, and whether the last load failed. */
data class GrowthCentreDetailsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** One growth centre tab's page: its rows as a resource (loading, loaded or failed). */
data class GrowthCentreGovCmScreenState(
    val resource: Resource<List<ListItem>> = Resource.loading(),
)

/** One growth centre details tab's page: its rows (null until loaded). */
data class GrowthCentreGovCmDetailsScreenState(
    val snippets: List<ListItem>? = null,
)
