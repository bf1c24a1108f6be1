package com.application.services.uikit.utils.recyclerview.helper

/** A list item that spans a number of a grid's columns (null for the whole row). */
interface SpacingProvider {
    val layoutSectionCount: Int?
}
