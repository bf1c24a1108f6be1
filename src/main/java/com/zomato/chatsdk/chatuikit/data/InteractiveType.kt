package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How a bot option is answered: a plain tap, a typed text, a quantity stepper or a radio choice. */
sealed class InteractiveType : Serializable

class ZiaNormalInteractiveType : InteractiveType()

class ZiaTextBoxInteractiveType : InteractiveType()

/** A stepper up to [maxValue]; [quantity] is what the user has picked so far. */
class ZiaStepperInteractiveType(val maxValue: Int? = null, var quantity: Int? = null) : InteractiveType()

class ZiaRadioInteractiveChildType : InteractiveType()
/** An option with [text] and extra content shown with it (a table or a text). */
class ZiaRichInteractiveType(val text: String, val content: RichContentData) : InteractiveType()

/** A card: key-value [ZiaCardData.pairs] when [viewType] is "pair", or a [ZiaCardData.label] when it is "label". */
class ZiaCardInteractiveType(val viewType: String?, val cardData: ZiaCardData) : InteractiveType()

/** A card's content: its pairs, the gap between them ("medium" or "small"), or its label. */
data class ZiaCardData(
    val pairs: List<ZiaCardItemContent>? = null,
    val spacing: String? = null,
    val label: TextData? = null,
) : Serializable
