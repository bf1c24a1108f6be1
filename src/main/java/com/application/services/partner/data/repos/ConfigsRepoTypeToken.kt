/*
 * Gives Gson a reusable TypeToken that carries the ErrorResponse type.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ErrorResponse in the generic supertype, where Gson reads it at runtime.
 */
class ConfigsRepoTypeToken : TypeToken<ErrorResponse>()
