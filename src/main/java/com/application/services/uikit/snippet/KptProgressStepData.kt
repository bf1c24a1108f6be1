package com.application.services.uikit.snippet

/** One step of a complaint's progress on its card: a step of its timeline. */
typealias KptProgressStepData = TimelineStepData
