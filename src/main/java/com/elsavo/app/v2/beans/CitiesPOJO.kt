package com.elsavo.app.v2.beans

/** The city list the sign-up picker shows, as the server sends it and the `cityData` preference keeps it. */
data class CitiesPOJO(
    val cities: List<City>? = null
)
