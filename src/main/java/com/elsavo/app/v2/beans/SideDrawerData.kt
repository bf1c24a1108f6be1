package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** The side drawer as the server sends it: the outlet card on top and the menu's sections. */
class SideDrawerData(
    @SerializedName("Header") private val header: Header? = null,
    @SerializedName("Sections") private val sections: List<DrawerSection>? = null,
) {
    fun header(): Header? = header

    fun sections(): List<DrawerSection>? = sections
}

/** A drawer section: its label, an optional titled heading and its entries. */
class DrawerSection(
    @SerializedName("Label") private val label: String? = null,
    @SerializedName("Title") private val title: String? = null,
    @SerializedName("Header") private val header: Header? = null,
    @SerializedName("Items") private val items: List<DrawerItem>? = null,
) {
    fun label(): String? = label

    fun title(): String? = title

    fun header(): Header? = header

    fun items(): List<DrawerItem>? = items
}

/** A drawer entry: its name, icon and what a click on it opens. */
data class DrawerItem(
    @SerializedName("Name") private val name: String? = null,
    @SerializedName("Icon") private val icon: String? = null,
    @SerializedName("Action") private val action: CTAAction? = null,
) : Parcelable {
    fun name(): String? = name

    fun icon(): String? = icon

    fun action(): CTAAction? = action

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DrawerItem> {
        override fun createFromParcel(parcel: Parcel): DrawerItem = GsonProvider.getGson().fromJson(parcel.readString(), DrawerItem::class.java)

        override fun newArray(size: Int): Array<DrawerItem?> = arrayOfNulls(size)
    }
}
