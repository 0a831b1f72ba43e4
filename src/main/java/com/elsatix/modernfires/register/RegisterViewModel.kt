/*
 * Holds the registration form state and submits it. The username and the two password fields are
 * ObservableFields, and each toggle method flips a visibility flag together with its eye icon.
 * register reads the three fields and passes them to checkInformation. Only when that check
 * succeeds does it call the repository, whose callback either fires finishEvent or posts an error
 * message to toastStr.
 */
package com.elsatix.modernfires.register

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.bean.itabean.RegisterBean
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.basedatamodule.utils.MobileUtil
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewModel
import com.elsatix.modernfires.utils.RegexUtils

class RegisterViewModel(val modernFiresRepository: ModernFiresRepository, val context: Application) :
        BaseViewModel(modernFiresRepository, context) {

    override fun loadData() {
    }

    override fun logout() {

    }

    var username: ObservableField<String> = ObservableField("")
    var password: ObservableField<String> = ObservableField("")
    var confirmPassword: ObservableField<String> = ObservableField("")
    /**
     * The icon starts as eye_o to match the false visibility flag. The toggles keep each icon and
     * flag paired, so changing one initial value without the other leaves them out of step.
     */
    var passwordStateIcon: ObservableField<Drawable> = ObservableField(context.getDrawable(R.mipmap.eye_o)!!)
    var isPasswordVisible = ObservableField(false)
    var confirmPasswordStateIcon: ObservableField<Drawable> = ObservableField(context.getDrawable(R.mipmap.eye_o)!!)
    var isConfirmPasswordVisible = ObservableField(false)


    fun changeConfirmPasswordVisibility() {
        if (isConfirmPasswordVisible.get()!!) {
            confirmPasswordStateIcon.set(context.getDrawable(R.mipmap.eye_o))
            isConfirmPasswordVisible.set(false)
        } else {
            confirmPasswordStateIcon.set(context.getDrawable(R.mipmap.eye))
            isConfirmPasswordVisible.set(true)
        }
    }

    fun changePasswordVisibility() {
        if (isPasswordVisible.get()!!) {
            passwordStateIcon.set(context.getDrawable(R.mipmap.eye_o))
            isPasswordVisible.set(false)
        } else {
            passwordStateIcon.set(context.getDrawable(R.mipmap.eye))
            isPasswordVisible.set(true)
        }
    }

    // The user name has to be either a mobile number or an e-mail address
    private fun checkInformation(userName: String?, password: String?, confirmPassword: String?): Boolean {
        // The empty and mismatch checks below fail with no message. Only the username format check
        // sets toastStr.
        if (userName.isNullOrEmpty()) {
            return false
        }

        if (password.isNullOrEmpty()) {
            return false
        }

        if (confirmPassword.isNullOrEmpty()) {
            return false
        }

        if (password != confirmPassword) {
            return false
        }
        val checkPhone = MobileUtil.isMobileNumber("", userName)
        val checkEmail = RegexUtils.isEmail(userName)
        // This fails only when the name is neither a phone number nor an e-mail address. For
        // example, a valid e-mail passes even though checkPhone is false. The non-short-circuit
        // `and` evaluates both checks.
        if (!checkPhone and !checkEmail) {
            toastStr.value = context.resources.getString(R.string.text_username_msg)
            return false
        }
        return true
    }


    fun register() {

        val userName = username.get()
        val passWord = password.get()
        val confirmPassword = confirmPassword.get()

        if (checkInformation(userName, passWord,confirmPassword)) {
            // The !! assertions hold because checkInformation has already rejected null or empty
            // values.
            modernFiresRepository.userRegister(userName!!, passWord!!, object : RemoteCallback<RegisterBean> {
                override fun onLoading() {

                }

                override fun onSuccess(data: RegisterBean?) {
                    finishEvent.call()

                }

                override fun onFail(errorCode: Int, msg: String) {

                    // postValue can be called from any thread, unlike the direct value assignment
                    // in checkInformation.
                    toastStr.postValue(dealWithErr(errorCode))

                }
            })
        }


    }


}
