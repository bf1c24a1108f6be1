/*
 * Routes subtitle text by location-audio play state: in state 1 it goes into the title view, and
 * in every other case, including a missing view model or a null state, into the subtitle view.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class SubtitleTextLambda (val view: InstructionsV4View) : (String?) -> Unit{
    override fun invoke(text: String?) {
          val vm = view.locationAudioViewModel
          val playState = vm?.playState
          val state = playState?.value
          if (vm != null && playState != null && state == 1 ) {
                view.titleView?.text = text
          } else {
                view.subtitleView?.text = text
          }
    }
}
