/*
 * Packs four 32-bit String hash codes into one UUID, so the value changes only when the package
 * name, ANDROID_ID, manufacturer and model, or build fingerprint changes.
 */
package com.elsatix.basedatamodule.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * Per-device client UUID sent with login; the same for one app on one device. Built like the
 * SDK's own client UUID (package name and ANDROID_ID in the high half), with the build's
 * hardware names in the low half instead of the phone identifiers that need READ_PHONE_STATE.
 */
fun getUUID(context: Context): UUID {
    val androidId = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val hardware = "" + Build.MANUFACTURER + Build.MODEL
    // The mask stops a negative low hash from sign-extending over the high word; a hash of -1
    // becomes 0x00000000FFFFFFFF before the or.
    return UUID(
        context.packageName.hashCode().toLong() shl 32 or (androidId.hashCode().toLong() and 0xFFFFFFFFL),
        hardware.hashCode().toLong() shl 32 or (Build.FINGERPRINT.hashCode().toLong() and 0xFFFFFFFFL)
    )
}
