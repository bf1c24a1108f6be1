/*
 * Loads an outlet's stories and sends a story acknowledgement through StoriesApi, with both calls
 * inside BaseRepo's safeApiCall.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.stories.StoryAckRequest
import com.application.services.partner.network.StoriesApi

class StoriesRepo(private val api: StoriesApi) : BaseRepo() {
    suspend fun getStories(resId: String) = safeApiCall { api.getStories(resId) }

    suspend fun acknowledge(request: StoryAckRequest) = safeApiCall { api.acknowledge(request) }
}
