package payments.zomato.paymentkit.paymentszomato.utils

import android.os.Build

/** The device the payment is made from, as headers the wallet calls send. */
object DeviceInfoUtils {

    @JvmStatic
    fun getDeviceInfoMap(): MutableMap<String, String> = mutableMapOf(
        "device_manufacturer" to Build.MANUFACTURER.orEmpty(),
        "device_model" to Build.MODEL.orEmpty(),
        "os_version" to Build.VERSION.RELEASE.orEmpty()
    )
}
