package com.application.services.partner.data.repos

import com.application.services.partner.network.StoriesApi

class StoriesRepo(private val api: StoriesApi) : BaseRepo()
