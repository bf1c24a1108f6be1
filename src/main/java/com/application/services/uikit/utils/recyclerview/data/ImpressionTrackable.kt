package com.application.services.uikit.utils.recyclerview.data

/** Trackable under the name some list items use. */
typealias ImpressionTrackable = Trackable
