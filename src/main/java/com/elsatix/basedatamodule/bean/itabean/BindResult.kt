/*
 * Device fields delivered by a bind call, all kept as strings.
 */
package com.elsatix.basedatamodule.bean.itabean

data class BindResult(
    val device_brand: String,
    val device_connect: String,
    val device_id: String,
    val device_mac: String,
    val device_online: String,
    val device_version: String,
)
