package com.zomato.android.zcommons.genericForm

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The form page's call: the form a page's query params name. */
interface BaseGenericFormService {
    @POST("v1/generic_form")
    fun getGenericForm(@QueryMap queryParams: Map<String, String>): Call<GenericFormResponse>
}
