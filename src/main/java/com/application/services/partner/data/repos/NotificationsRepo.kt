package com.application.services.partner.data.repos

import com.application.services.partner.network.NotificationsAPI

class NotificationsRepo(private val api: NotificationsAPI) : BaseRepo()
