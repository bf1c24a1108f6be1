/*
 * Stand-in for Google Play services' barcode model (play-services-vision, com.google.android.gms.vision.barcode), which
 * no registry here serves: one scanned code. The app names only the type (a barcode reader's scan result).
 */
package com.google.android.gms.vision.barcode

class Barcode
