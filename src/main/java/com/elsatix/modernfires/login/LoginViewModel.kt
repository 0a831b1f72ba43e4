/*
 * Backs the login screen: the phone and password fields start from the stored credentials,
 * checkInputdata screens them, and login sends them to the repository with a device UUID and the
 * package name. On success the returned user id and name, plus the typed password, are saved
 * through aflamoState and toMainViewEvent fires. Failures become a toast message. The remaining
 * public methods only fire one-shot navigation events for the view to observe.
 */
package com.elsatix.modernfires.login

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.basedatamodule.utils.MobileUtil
import com.elsatix.basedatamodule.utils.getUUID
import com.elsatix.modernfires.R
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.base.BaseViewModel
import com.elsatix.modernfires.utils.RegexUtils

class LoginViewModel(
    val modernFiresRepository: ModernFiresRepository,
    private val applicationContext: Application
) :BaseViewModel(modernFiresRepository,applicationContext) {
    val toMainViewEvent = SingleLiveEvent<Void>()
    val toRegisterViewEvent = SingleLiveEvent<Void>()
    val toResetViewEvent = SingleLiveEvent<Void>()
    val toInstructionViewEvent=SingleLiveEvent<Void>()
    val toPrivacyViewEvent=SingleLiveEvent<Void>()


    /**
     * Prefilled from the saved user name; onSuccess writes the credentials back through
     * aflamoState after each successful login.
     */
    var phone: ObservableField<String> = ObservableField( modernFiresRepository.aflamoState().userName())

    var password: ObservableField<String> = ObservableField( modernFiresRepository.aflamoState().userPwd())

    var passwordStateIcon: ObservableField<Drawable> = ObservableField(applicationContext.getDrawable(R.mipmap.eye_o)!!)
    var isPasswordVisible: ObservableField<Boolean> = ObservableField(false)


    /**
     * Flips the flag and swaps the icon together: visible uses eye, hidden uses eye_o. This
     * matches the initial false state set above.
     */
    fun changePasswordVisibility() {
        if (isPasswordVisible.get()!!) {
            passwordStateIcon.set(applicationContext.getDrawable(R.mipmap.eye_o))
            isPasswordVisible.set( false)
        } else {
            passwordStateIcon.set(applicationContext.getDrawable(R.mipmap.eye))
            isPasswordVisible.set(true)
        }
    }

    fun login() {
        if (checkInputdata()) {
            modernFiresRepository.userLogin(
                phone.get()!!,
                password.get()!!,
                getUUID(applicationContext.baseContext).toString(),
                applicationContext.packageName,
                "", object : RemoteCallback<LoginResult> {
                    override fun onLoading() {}
                    override fun onSuccess(data: LoginResult?) {
                        // Saves the session before firing the navigation event. The password is
                        // taken from the field, not from the result.
                        modernFiresRepository.aflamoState().login(data!!.user_id, data!!.user_name,password.get()!!)
                        toMainViewEvent.call()
                    }

                    override fun onFail(errorCode: Int, string: String) {
                        // Unlike setting value directly, postValue may be called from any thread.
                        // The text comes from dealWithErr applied to the error code.
                        toastStr.postValue(dealWithErr(errorCode));
                    }
                })
        }
    }

    /**
     * Empty fields fail silently. Otherwise the name must pass either the mobile-number check or
     * the e-mail regex, or a toast is shown. Example: an e-mail address fails the mobile check but
     * passes isEmail, so it is accepted.
     */
    private fun checkInputdata(): Boolean {
        if (phone.get()!!.isEmpty()){
            return false
        }
        if (password.get()!!.isEmpty()){
            return false
        }
        // the user name has to be a mobile number or an e-mail address
        if (!MobileUtil.isMobileNumber("",phone.get()).or(RegexUtils.isEmail(phone.get()))) {
            toastStr.value = applicationContext.resources.getString(R.string.text_username_msg)
            return false
        }
        return true
    }

    fun register() {
        toRegisterViewEvent.call()
    }

    fun instruction() {
        toInstructionViewEvent.call()
    }

    fun privacy() {
        toPrivacyViewEvent.call()
    }

    fun retakePassword() {
        toResetViewEvent.call()
    }

    override fun loadData() {
    }

    override fun logout() {
    }
}
