/*
 * Callbacks for multi-login detection and for cloud connection and disconnection.
 */
package com.elsatix.basedatamodule

interface ModernFiresStateListener {

    fun onMutiLogin()

    fun onCloudConnected()

    fun onCloudDisConnected()

}
