package com.application.services.uikit.snippet

/** One step of a complaint's progress on its card; the app only carries it. */
class KptProgressStepData
