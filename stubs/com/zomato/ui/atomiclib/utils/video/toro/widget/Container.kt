/*
 * Stand-in for the list-video library (toro) as the atomic kit embeds it: the same widget as the partner kit's copy.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

typealias Container = com.application.services.uikit.video.toro.widget.Container
