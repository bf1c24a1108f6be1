package com.application.services.partner.support.ui.customviews

/** The owner a TimerView holds to report to; the fragment holds no call of it, so it has no members yet. */
interface TimerCallback
