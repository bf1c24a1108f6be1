package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// Keeps the ErrorResponse type argument at runtime so Gson can deserialize into it.
class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
