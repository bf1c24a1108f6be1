package com.zomato.ui.atomiclib.data.button

/** Where a button's content sits ("alignment" of ButtonData). */
enum class ButtonAlignment {
    LEFT, CENTER, RIGHT
}
