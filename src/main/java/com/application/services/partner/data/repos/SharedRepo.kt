package com.application.services.partner.data.repos

import com.application.services.partner.network.SharedApi

class SharedRepo(private val api: SharedApi) : BaseRepo()
