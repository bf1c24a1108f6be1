package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** How a bot option is answered: a plain tap, a typed text, a quantity stepper or a radio choice. */
sealed class InteractiveType : Serializable

class ZiaNormalInteractiveType : InteractiveType()

class ZiaTextBoxInteractiveType : InteractiveType()

/** A stepper up to [maxValue]; [quantity] is what the user has picked so far. */
class ZiaStepperInteractiveType(val maxValue: Int? = null, var quantity: Int? = null) : InteractiveType()

class ZiaRadioInteractiveChildType : InteractiveType()
