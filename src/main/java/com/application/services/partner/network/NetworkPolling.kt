package com.application.services.partner.network

import kotlinx.coroutines.Job

/** The app-level order polling that outlives the orders tab's view; cancelled to stop it. */
object NetworkPolling {
    var pollingJob: Job? = null
}
