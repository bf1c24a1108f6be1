package com.zomato.android.zcommons.genericForm

import retrofit2.Response

/** Loads the form page through [service]. */
class GenericFormRepository(private val service: BaseGenericFormService) {
    /** Runs the call on the calling thread; a failed call throws. */
    fun fetchForm(queryParams: Map<String, String>): Response<GenericFormResponse> =
        service.getGenericForm(queryParams).execute()
}
