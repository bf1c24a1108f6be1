package com.application.zomato.tabbed.data

import java.io.Serializable

// The side menu's and header's server parts that the shell keeps as they come: nothing reads
// their fields.

/** The header's profile-progress image. */
class ProfileProgressData : Serializable

/** The header's bottom strip. */
class BottomContainer : Serializable

/** The header's top strip. */
class TopContainer : Serializable

/** One section of the side menu. */
class Section : Serializable

/** The side menu's footer. */
class FooterData : Serializable
