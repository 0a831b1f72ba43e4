/*
 * Stores the signed-in user's name, id, password and login flag in a private shared-preferences
 * file. Each property's getter reads one key and its setter writes that key.
 */
package com.elsatix.basedatamodule.source.prefs

import android.content.Context

class UserPrefs (context:Context) {
    companion object {
        private val TAG = UserPrefs::class.java.simpleName
        private val SP_USER = "user_info"
        private val USER_NAME = "user_name"
        private val USER_PWD = "user_passwod"
        private val USER_ID = "user_id"
        private val IS_LOGIN  = "is_login"
    }

    private val sp = context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE)

    var username:String?
        get() = sp.getString(USER_NAME,"")
        set(username) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so each assignment is its own separate write.
            val edit = sp.edit()
        edit.putString(USER_NAME,username)
            edit.apply()
        }

    /**
     * With no stored id the getter returns the four-letter string "null", not a Kotlin null.
     */
    var userId:String?
    get() = sp.getString(USER_ID,"null")
    set(userId) {
        val edit = sp.edit()
        edit.putString(USER_ID,userId)
        edit.apply()
    }

    var password:String?
        get() = sp.getString(USER_PWD,"")
        set(password) {
            val edit = sp.edit()
        edit.putString(USER_PWD,password)
            edit.apply()
        }

    var isLogin:Boolean
        get() = sp.getBoolean(IS_LOGIN,false)
        set(islogin) {
            val edit = sp.edit()
            edit.putBoolean(IS_LOGIN,islogin)
            edit.apply()
        }

}
