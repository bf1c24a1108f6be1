package com.application.services.partner.utils

import com.application.services.partner.data.repos.RegistrationRepo
import com.application.services.partner.network.RegistrationAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Network clients of the app's background jobs, and how those jobs retry. */
object ApiClientHolder {

    /** Waits initialDelay ms before the first retry, factor times longer before each next one. */
    class RetryPolicy(val initialDelay: Long, val factor: Long, val maxRetries: Long)

    val retryPolicy = RetryPolicy(initialDelay = 1000L, factor = 2L, maxRetries = 3L)

    /** Made on each use: a service keeps the server address it was made with, and the app's setting can point elsewhere. */
    val registrationRepoLazy: Lazy<RegistrationRepo>
        get() = lazy { RegistrationRepo(RetrofitHelper.createService(RegistrationAPI::class.java, "Zomato-Android-Merchant")) }
}
