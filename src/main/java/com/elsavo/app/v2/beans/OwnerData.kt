package com.elsavo.app.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An owner of the outlet the device check's OTP can go to (a row of the device check page, handed back by its OTP
 * sheet under "fragment_zpl_result_data_key"); nothing in the tree reads its fields.
 */
@Parcelize
class OwnerData : Parcelable
