package com.zomato.ui.atomiclib.data.action

/** Hears back from whoever resolves a click action (ActionItemData) for a caller that wants the result. */
interface ActionResolveCallback
