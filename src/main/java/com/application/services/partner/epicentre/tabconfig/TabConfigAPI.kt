package com.application.services.partner.epicentre.tabconfig

import retrofit2.http.GET

/** The growth staff shell's bottom tabs and their colours. */
interface TabConfigAPI {
    @GET("merchant-gw/app/epicentre/tab-config")
    suspend fun getTabConfig(): TabConfigV2
}
