/*
 * Maps numeric result codes to English messages, or looks up a string resource for an error code.
 */
package com.elsatix.modernfires.utils

import android.content.Context

object MsgUtil {

    fun getMsg(result: Int): String {
        var msg = ""
        when (result) {
            0 -> msg = "Success"
            1 -> msg = "Fail"
            2 -> msg = "Login fail"
            3 -> msg = "Unlogin"
            4 -> msg = "Register fail"
            5 -> msg = "Argument error"
            6 -> msg = "Password error"
            7 -> msg = "Verify error"
            8 -> msg = "Already bind"
            19 -> msg = "Account did not register"
            20 -> msg = "Device offline"
            else -> msg = "error: $result"
        }
        return msg
    }

    fun getErrorMsgWithCode(context: Context, code: Int): Int {
        val packageName = context.packageName
        // getIdentifier returns 0 when no string resource such as ERROR_CODE_7 exists; callers
        // receive a resource id, not the text.
        val resourceId = context.resources.getIdentifier("ERROR_CODE_$code", "string", packageName)
        return resourceId
    }
}
