package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/** The aerobar API's (v2) item parts that an AerobarItem nests; it reads none of their fields. */
class AeroBarApiDataV2 : Serializable {
    /** An item's show setting: its cooldown period or its most showings. */
    class Parameters : Serializable

    /** An item's CTA or body. */
    class CTAFlagData : Serializable
}
