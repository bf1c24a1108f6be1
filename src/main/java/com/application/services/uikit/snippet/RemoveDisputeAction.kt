package com.application.services.uikit.snippet

/** Action a list row offers to take its entry out of dispute; handed to curators that build such rows. */
interface RemoveDisputeAction
