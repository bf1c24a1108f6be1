package com.zomato.ui.atomiclib.data.action

/**
 * What a snippet hands on with a tapped action, for the screen to act on: the text snippet's api call
 * callback, the OTP field's data.
 */
interface ActionBehaviorData
