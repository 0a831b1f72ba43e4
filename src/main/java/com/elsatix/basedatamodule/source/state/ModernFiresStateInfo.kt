/*
 * Tracks login and cloud-authority state by pairing an in-memory login flag with the flag
 * persisted through UserPrefs, and forwards events to registered listeners. The memory flag starts
 * false while the stored one survives restarts, so login must run in each process before isLogin()
 * reports true. Only authority changes and multi-login events notify listeners.
 */
package com.elsatix.basedatamodule.source.state

import android.content.Context
import com.elsatix.basedatamodule.ModernFiresState
import com.elsatix.basedatamodule.ModernFiresStateListener
import com.elsatix.basedatamodule.source.prefs.UserPrefs

class ModernFiresStateInfo(context: Context): ModernFiresState {

    private val userPrefs: UserPrefs = UserPrefs(context)
    private var isLogin:Boolean = false
    private var isAuthority:Boolean = false
    private val listeners = mutableListOf<ModernFiresStateListener>()
    override fun enableAuthority(enable: Boolean) {
        isAuthority = enable
        if(!isAuthority)
            isLogin = false

        notifyConnectedAppListener()
    }

    override fun isAuthorityEnabled(): Boolean {
        return isAuthority
    }

    override fun login(userId:String?,userName: String?, pwd: String?) {
        isLogin = true
        userPrefs.isLogin = true
        userPrefs.userId = userId
        userPrefs.username = userName
        userPrefs.password = pwd
    }

    @Synchronized
    override fun registerAppStateListenr(modernFiresStateListener: ModernFiresStateListener) {
        listeners.add(modernFiresStateListener)
    }

    @Synchronized
    override fun removeAppStateListener(modernFiresStateListener: ModernFiresStateListener) {
        listeners.remove(modernFiresStateListener)
    }

    override fun isNeedAutoLogin(): Boolean {
        // True only when an earlier session left the stored flag set but this instance has not
        // logged in yet, for example after a process restart.
        return userPrefs.isLogin and ! isLogin

    }

    override fun userName(): String? {
        return userPrefs.username
    }
    override fun userPwd(): String? {
        return userPrefs.password
    }
    override fun userId(): String? {
        return userPrefs.userId
    }

    override  fun isLogin(): Boolean {
        return isLogin&&userPrefs.isLogin
    }

    override fun onMutiLogin() {
        logout()
        listeners.map {
            it.onMutiLogin()
        }
    }

    /**
     * Clears only the stored values and leaves the memory flag set, yet isLogin() still turns
     * false because it needs both flags.
     */
    override fun logout() {
        userPrefs.password = ""
        userPrefs.isLogin  = false
    }

    private fun notifyConnectedAppListener(){
         listeners.map {
             if(isAuthority){
                 it.onCloudConnected()
             }else{
                 it.onCloudDisConnected()
             }
         }
    }
}
