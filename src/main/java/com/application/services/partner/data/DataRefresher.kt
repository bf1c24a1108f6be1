package com.application.services.partner.data

import com.application.services.partner.utils.work.config.FetchConfigWorker

/** What the home screen calls to fetch the configs again: the config worker. */
typealias DataRefresher = FetchConfigWorker
