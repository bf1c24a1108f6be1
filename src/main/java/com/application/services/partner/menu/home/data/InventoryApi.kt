/*
 * Retrofit endpoints for the inventory screen, each a suspend call whose answer is parsed into its
 * return type; the repository supplies the outlet id and wraps each call.
 */
package com.application.services.partner.menu.home.data

import com.application.services.partner.menu.catalogue.data.MenuVersionResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The inventory screen's calls: search the menu's items, list its categories, switch an item's stock. */
interface InventoryApi {

    @GET("merchant-app/menu/inventory/search")
    suspend fun search(
        @Query("res_id") resId: String,
        @Query("delivery_type") deliveryType: String,
        @Query("query") query: String,
        @Query("out_of_stock_only") outOfStockOnly: Boolean,
    ): InventorySearchResponse

    @GET("merchant-app/menu/inventory/categories")
    suspend fun categories(@Query("res_id") resId: String): MenuFabData

    /**
     * The body is a loose JSON object, so its keys are not checked here; the repository fills
     * res_id, delivery_type, item_id and in_stock.
     */
    @POST("merchant-app/menu/inventory/stock")
    suspend fun setStock(@Body request: JsonObject): MenuVersionResponse
}
