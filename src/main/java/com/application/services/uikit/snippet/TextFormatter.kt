/*
 * Contract for turning a nullable text into a nullable string; it can be serialized.
 */
package com.application.services.uikit.snippet

import java.io.Serializable

interface TextFormatter : Serializable {
	fun toText(text: CharSequence?): String?
}
