package com.zomato.ui.lib.molecules

/** Stops and restarts a card's running animations, such as its rotating rows, while the card is out of sight. */
interface AnimationPauserListener {
    fun pauseAnimation()

    fun resumeAnimation()
}
