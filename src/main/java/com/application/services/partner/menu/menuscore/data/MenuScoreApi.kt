package com.application.services.partner.menu.menuscore.data

import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The menu score calls of the menu module. */
interface MenuScoreApi {

    /** The outlet's menu score intro and calculating screen; asking starts the outlet's calculation. */
    @GET("merchant-app/menu/score/details")
    suspend fun getMenuScoreDetails(@Query("res_id") resId: String): MenuScoreDetailsResponse
}
