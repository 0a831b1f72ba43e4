/*
 * Base for view models that ties data loading to the platform connection and login state.
 * reloadViewModel starts a chain: if the repository state reports authority disabled, it starts
 * the service, and the onCloudConnected callback later runs the chain again; otherwise the login
 * state chooses auto-login, loadData or logout. Callbacks only arrive between registerListener and
 * removeListener, and results reach the view through the LiveData and SingleLiveEvent fields.
 */
package com.elsatix.modernfires.base

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.ModernFiresStateListener
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.basedatamodule.utils.LogUtil
import com.elsatix.basedatamodule.utils.getUUID
import com.elsatix.carrental.HideLoadingViewEvent
import com.elsatix.carrental.ShowLoadingViewEvent
import com.elsatix.modernfires.R
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.utils.MsgUtil

abstract class BaseViewModel(private val modernFiresRepository: ModernFiresRepository, private val context: Application) : AndroidViewModel(context), ModernFiresStateListener {

    private val TAG = javaClass.simpleName

    var showLoadingView: ShowLoadingViewEvent = ShowLoadingViewEvent()
        protected set

    var hideLoadingView: HideLoadingViewEvent = HideLoadingViewEvent()
        protected set

    val toastStr = MutableLiveData<String>()
    val finishEvent = SingleLiveEvent<Void>()
    val logoutEvent = SingleLiveEvent<Void>()

    val vibratorEvent = SingleLiveEvent<Long>()


    abstract fun loadData()

    private fun checkCloudState() {
        if (!modernFiresRepository.aflamoState().isAuthorityEnabled()) {
            LogUtil.d(TAG, "监测到平台连接断开尝试重新连接")
            modernFiresRepository.startService()
        } else {
            checkLoginState()
        }
    }

    override fun onCloudConnected() {
        LogUtil.d(TAG, "监测到平台连接成功")
        reloadViewModel()
    }

    /**
     * Only asks the repository to reconnect; reloading waits for onCloudConnected to fire.
     */
    override fun onCloudDisConnected() {
        modernFiresRepository.reConnectService()
        LogUtil.d(TAG, "监测到平台连接断开")
    }

    override fun onMutiLogin() {
        LogUtil.d(TAG, "收到异地登陆通知")
        logoutEvent.call()
    }

    private fun startService() {
        modernFiresRepository.startService()
    }

    fun registerListener() {
        modernFiresRepository.registerAppStateListenr(this)
    }

    fun removeListener() {
        modernFiresRepository.removeAppStateListener(this)
    }


    fun reloadViewModel() {
        checkCloudState()
    }

    private fun checkLoginState() {
        // The auto-login flag is checked before isLogin, so a state reporting both still logs in
        // again before loading data.
        when {
            modernFiresRepository.aflamoState().isNeedAutoLogin() -> autoLogin()
            modernFiresRepository.aflamoState().isLogin() -> {
                LogUtil.d(TAG, "loadData")
                loadData()
            }
            else -> {
                LogUtil.d(TAG, "logout")
                logout()
            }
        }
    }


    private fun autoLogin() {
        val username = modernFiresRepository.aflamoState().userName()
        val userpwd = modernFiresRepository.aflamoState().userPwd()
        // If the name or password is null or empty, nothing is sent and no event fires, so the
        // screen gets neither data nor a logout.
        if (!username.isNullOrEmpty() && !userpwd.isNullOrEmpty()) {
            LogUtil.d(TAG, "send autoLogin")
            modernFiresRepository.userLogin(username, userpwd, getUUID(context.baseContext).toString(), context.packageName, "", object : RemoteCallback<LoginResult> {
                override fun onSuccess(data: LoginResult?) {
                    val state = modernFiresRepository.aflamoState()
                    // Stores the returned id and name with the locally held password, then loads;
                    // any failure code from the login ends in logout instead.
                    state.login(data!!.user_id, data.user_name, userpwd)
                    loadData()
                }

                override fun onFail(errorCode: Int, string: String) {
                    LogUtil.d(TAG, errorCode.toString())
                    logout()
                }

                override fun onLoading() {

                }
            })
        }
    }

    /**
     * Subclasses may override this; the base only emits logoutEvent, the same event onMutiLogin
     * fires.
     */
    open fun logout() {
        logoutEvent.call()
    }

    /**
     * Positive codes resolve to a message resource, and an empty result or a missing resource
     * falls back to text such as "Error(12)"; zero and negative codes always give the
     * connect-failed string.
     */
    open fun dealWithErr(errCode: Int) = if (errCode > 0) {
        try {
            val errorMsg = context.resources.getString(MsgUtil.getErrorMsgWithCode(context, errCode), "")
            if (errorMsg.isEmpty()) "Error($errCode)" else errorMsg
        } catch (e: Resources.NotFoundException) {
            "Error($errCode)"
        }
    } else {
        context.resources.getString(R.string.ERROR_CODE_CONNECT_FAILED)
    }

}
