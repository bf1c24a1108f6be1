/*
 * Gives Gson the runtime type DialogData through an anonymous-style TypeToken subclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.reflect.TypeToken

class DialogDataTypeToken : TypeToken<DialogData>()
