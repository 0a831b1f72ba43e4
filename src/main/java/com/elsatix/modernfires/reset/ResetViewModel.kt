/*
 * Holds the password reset form state and sends the request. notifyPassword reads the username,
 * password and confirmation fields and validates them with checkInformation. Only if they pass
 * does it call the repository's userNotifyPassword. Success fires finishEvent and failure posts a
 * message to toastStr. The eye toggles flip a visibility flag and its icon together.
 */
package com.elsatix.modernfires.reset

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewModel

class ResetViewModel(val modernFiresRepository: ModernFiresRepository, var context: Application)
    : BaseViewModel(modernFiresRepository, context) {
    override fun loadData() {

    }

    var username: ObservableField<String> = ObservableField("")
    var password: ObservableField<String> = ObservableField("")
    var confirmPassword: ObservableField<String> = ObservableField("")

    /**
     * Starts with eye_o to match the hidden initial state; the !! makes construction throw if the
     * drawable cannot be loaded.
     */
    var passwordStateIcon: ObservableField<Drawable> = ObservableField(context.getDrawable(R.mipmap.eye_o)!!)
    var confirmPasswordStateIcon: ObservableField<Drawable> = ObservableField(context.getDrawable(R.mipmap.eye_o)!!)

    var confirmPasswordInputType: ObservableInt? = null
    var isPasswordVisible = ObservableBoolean(false)  // 默认不可见
    var isConfirmPasswordVisible = ObservableBoolean(false)

    /**
     * "a","p1","p1" gives true; "a","p1","p2" gives false; an empty or null username gives false
     * before the passwords are compared.
     */
    private fun checkInformation (userName: String?, password: String?, confirmPassword: String?): Boolean {
        if (userName.isNullOrEmpty() ) {
            return false
        } else if (password.isNullOrEmpty() || confirmPassword.isNullOrEmpty() ) {
            return false
        } else {
            return password == confirmPassword
        }
    }

    /**
     * Flag and icon stay paired: false goes with eye_o and true with eye, so each call flips both.
     */
    fun changePasswordVisibility() {
        val visible = isPasswordVisible.get()
        if(visible){ // 如果当前可见，要变为不可见，标志就变为false
            passwordStateIcon.set(context.getDrawable(R.mipmap.eye_o))
            isPasswordVisible.set(false)
        } else {
            passwordStateIcon.set(context.getDrawable(R.mipmap.eye))
            isPasswordVisible.set(true)
        }
    }

    fun changeConfirmPasswordVisibility() {
        val visible = isConfirmPasswordVisible.get()
        if(visible){ // 如果当前可见，要变为不可见，标志就变为false
            confirmPasswordStateIcon.set(context.getDrawable(R.mipmap.eye_o))
            isConfirmPasswordVisible.set(false)
        } else {
            confirmPasswordStateIcon.set(context.getDrawable(R.mipmap.eye))
            isConfirmPasswordVisible.set(true)
        }
    }

    /**
     * If the check fails, nothing is sent and no message is shown; the later !! are covered
     * because null values were already rejected.
     */
    fun notifyPassword() {
        val userName = username.get() // 用户名
        val password = password.get() // 密码
        val confirmPassword = confirmPassword.get() // 二次密码

        if(checkInformation(userName, password, confirmPassword)) {
            modernFiresRepository.userNotifyPassword(userName!!, password!!, object : RemoteCallback<Void> {
                override fun onSuccess(data: Void?) {
                    finishEvent.call()
                }

                override fun onLoading() {
                    // do nothing
                }

                // Only errorCode is turned into a message; the string argument is ignored.
                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                }
            })
        }
    }


    override fun logout() {

    }
}
