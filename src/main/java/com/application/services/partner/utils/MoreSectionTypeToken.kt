/*
 * Subclass that keeps MoreSectionResponse as a runtime type for Gson parsing.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.MoreSectionResponse
import com.google.gson.reflect.TypeToken

class MoreSectionTypeToken : TypeToken<MoreSectionResponse>()
