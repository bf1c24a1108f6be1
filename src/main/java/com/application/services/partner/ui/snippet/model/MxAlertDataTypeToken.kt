/*
 * Provides MxAlertData's runtime type to Gson through a TypeToken subclass.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class MxAlertDataTypeToken : TypeToken<MxAlertData>()
