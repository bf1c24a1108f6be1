package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

/**
 * A form's error state from the server ("error_state"), also carried as a timer's payload.
 */
class ErrorType1Data : Serializable
