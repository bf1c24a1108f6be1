/*
 * Stand-in for the list-video library (toro) as the atomic kit embeds it: the same playback state as the partner kit's copy.
 */
package com.zomato.ui.atomiclib.utils.video.toro.media

typealias PlaybackInfo = com.application.services.uikit.video.toro.media.PlaybackInfo
