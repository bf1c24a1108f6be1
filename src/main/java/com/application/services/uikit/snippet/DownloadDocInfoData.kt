/*
 * Holds a document name to show for download, with a background of filled colour and stroke.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData

/**
 * The default background resolves both colours from ResourceUtils2.mContext with its theme when
 * the object is built.
 */
data class DownloadDocInfoData(
	val docName: TextData?,
	override var bgConfigData :BgConfigData = BgConfigData(bgColor = ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary,ResourceUtils2.mContext.theme), strokeColor =ResourceUtils2.mContext.resources.getColor(R.color.colorTertiary,ResourceUtils2.mContext.theme))

): BgConfigAccessor {
	private val bgConfigAccessor = BgConfigHolder()
}
