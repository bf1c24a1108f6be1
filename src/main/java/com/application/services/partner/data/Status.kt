package com.application.services.partner.data

/** A request's state under the name the location page reads it by. */
typealias Status = Resource.ResourceStatus
