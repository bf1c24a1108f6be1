/*
 * Holds the signed-in user's session data, parsed by Gson from the JSON keys in each
 * @SerializedName, and carries it between Android components as a Parcelable. writeToParcel emits
 * the fields in constructor order, and createFromParcel reads them back by position in that same
 * order, so the two must change together. Each nullable object or number is preceded by an int
 * presence flag: 1 when a value follows and 0 for null. The two strings and the action are written
 * with calls that encode null themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Every property defaults to null, so any JSON key may be absent. cartProductsCount is the only
 * var, so the count can be changed after parsing.
 */
data class SignedInUserResponse(
    @SerializedName("account") val account: AccountDetails? = null,
    @SerializedName("CombinedCartCount") var cartProductsCount: Int? = null,
    @SerializedName("hasCompletedOrders") private val hasCompletedOrders: Boolean? = null,
    @SerializedName("outlet") val outlet: OutletDetails? = null,
    @SerializedName("totalOutlets") val totalOutlets: Int? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("authorization") val authorization: String? = null,
    @SerializedName("rewardsMenuOption") private val rewardsMenuOption: String? = null,
    @SerializedName("tabsInfo") private val serviceableTabsInfo: ServiceableTabsInfo? = null,
    @SerializedName("preferences") val preferences: AppPreferences? = null,
    @SerializedName("action") val action: CTAAction? = null,
    @SerializedName("UserConfig") val settingsConfig: SettingsConfig? = null
) : Parcelable {
    /** What the home shows the user: the outlet's serviceability and the home's tabs. */
    val tabsInfo: ServiceableTabsInfo?
        get() = serviceableTabsInfo

    /**
     * The field order here is the wire format. A new property needs its write and its matching
     * read at the same position, or every later read lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
        // Copied to a local because Kotlin cannot smart-cast a var property to Int after a null
        // check.
        val cartCount = cartProductsCount
        if (cartCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartCount)
        }
        if (hasCompletedOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean travels as ints: true gives 1, 1; false gives 1, 0; null gives a single 0.
            parcel.writeInt(if (hasCompletedOrders) 1 else 0)
        }
        if (outlet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outlet.writeToParcel(parcel, flags)
        }
        if (totalOutlets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalOutlets)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        // writeString stores null itself, so these two strings need no presence flag.
        parcel.writeString(authorization)
        parcel.writeString(rewardsMenuOption)
        if (serviceableTabsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceableTabsInfo.writeToParcel(parcel, flags)
        }
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferences.writeToParcel(parcel, flags)
        }
        // writeParcelable records the object's class name with its data, or a null marker, so no
        // flag is written before it.
        parcel.writeParcelable(action, flags)
        if (settingsConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settingsConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignedInUserResponse> {
        /**
         * Constructor arguments are evaluated left to right, so each flag is read immediately
         * before the value it guards, in the same sequence writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): SignedInUserResponse {
            return SignedInUserResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AccountDetails.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: a count of 3 was written as 1 then 3. The first readInt returns 1,
                    // so this second readInt yields 3.
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored int becomes true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    OutletDetails.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    User.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ServiceableTabsInfo.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AppPreferences.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable(SignedInUserResponse::class.java.classLoader),
                if (parcel.readInt() != 0)
                    SettingsConfig.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<SignedInUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
