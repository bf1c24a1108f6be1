/*
 * Holds the data for the text-image type 1 widget under a fixed type string and type number. Its
 * copy duplicates the data object instead of sharing it with the original.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTextImageType1WidgetConfig(
    val textImageData: HPWidgetTextImageType1Data? = null,
    override val type: String = "hp_text_image_1_widget",
    override val typeInt: Int = 154,
) : HPWidgetConfig() {

   override fun copy(): HPWidgetConfig {
      // Deep-copies the data through a JSON round trip; failures leave it null
      var copiedData: HPWidgetTextImageType1Data? = null
      // Null data skips serialization, and the copy also gets null.
      if (textImageData != null) {
          try {
              val gson = GsonProvider.getGson()
              copiedData = gson.fromJson(gson.toJson(textImageData), HPWidgetTextImageType1Data::class.java)
          } catch (e: Exception) {
          }
      }
      // Only textImageData is passed in, so type and typeInt take their defaults in the copy even
      // if the source held other values.
      val configCopy = HpTextImageType1WidgetConfig(textImageData = copiedData)
      // copyFrom(this) is applied to the new instance after construction, taking values from the
      // source config.
      configCopy.copyFrom(this)
      return configCopy
    }

}
