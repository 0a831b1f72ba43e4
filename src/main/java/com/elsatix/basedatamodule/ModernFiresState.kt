/*
 * Holds the signed-in user's id, name and password, an authority flag and the auto-login need, and
 * lets ModernFiresStateListener instances register or unregister.
 */
package com.elsatix.basedatamodule

interface ModernFiresState {


    fun isLogin(): Boolean

    fun userId(): String?

    fun userPwd(): String?

    fun userName(): String?

    fun isAuthorityEnabled(): Boolean

    fun enableAuthority(enable: Boolean)

    fun logout()

    fun isNeedAutoLogin(): Boolean

    fun login(userId: String?, userName: String?, password: String?)

    fun onMutiLogin()

    fun registerAppStateListenr(listener: ModernFiresStateListener)

    fun removeAppStateListener(listener: ModernFiresStateListener)
}
