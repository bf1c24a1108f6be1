package com.application.services.uikit.utils.tracking

/** The tracking data a snippet config hands its list item: the kit's tracking data under the configs' name. */
typealias TrackingDataBundle = TrackingData2
