/*
 * Base fragment for data-binding screens that connects a subclass-supplied view model to common UI
 * actions. onCreateView gets the view model from getmViewModel, inflates the binding for
 * getLayoutId and keeps its root view. onActivityCreated then runs the subclass's afterCreate and
 * subscribes to the view model's LiveData for toasts, vibration, finish and logout. It also
 * subscribes to the loading-dialog events when the subclass opts in. onResume and onStop register
 * and remove the view model's listener, and the helpers for the back button and title work on
 * views looked up in the stored root.
 */
package com.elsatix.modernfires.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.elsatix.modernfires.R
import com.elsatix.modernfires.login.LoginActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T is the binding class generated for the layout returned by getLayoutId, and E is the view model
 * type that getmViewModel returns.
 */
abstract class BaseDataBindingFragment<T : ViewDataBinding, E : BaseViewModel> : Fragment() {
    lateinit var mViewModel:E
    lateinit var mViewDataBinding: T
    lateinit var mRootView: View
    /**
     * Created on the first showWaitingDialog call and reused by later calls.
     */
    var mWaitingDialog: AlertDialog? = null
    protected abstract fun afterCreate(savedInstanceState: Bundle?)
    protected abstract fun getLayoutId(): Int
    /**
     * When this returns true, the fragment subscribes to showLoadingView and hideLoadingView, and
     * those events drive the waiting dialog.
     */
    protected abstract fun isRegisterLoadView(): Boolean
    protected abstract fun getmViewModel(): E


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is assigned before onActivityCreated runs, so the observers attached there find the
        // view model already initialized.
        mViewModel = getmViewModel()
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mViewDataBinding.lifecycleOwner = this
        mRootView = mViewDataBinding.root

        return mRootView
    }

    /**
     * The subclass's afterCreate runs before the base observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        afterCreate(savedInstanceState)
        initBaseAction()
        initToast()
        initVibrate()
        if (isRegisterLoadView()) {
            registerLoadView()
        }
    }

    override fun onResume() {
        // The listener registered here is removed in onStop, and reloadViewModel runs again every
        // time the fragment resumes.
        mViewModel.registerListener()
        mViewModel.reloadViewModel()
        super.onResume()
    }

    override fun onStop() {
        mViewModel.removeListener()
        super.onStop()
    }

    private fun initToast() {
        mViewModel.toastStr.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        })
    }

    private fun initVibrate() {
        // The vibrator is looked up once each time the view is created and is shared by every
        // later vibration event.
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mViewModel.vibratorEvent.observe(viewLifecycleOwner, Observer { time ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        time,
                        255
                    )
                )
            } else {
                vibrator.vibrate(time)
            }
        })
    }

    private fun initBaseAction() {
        mViewModel.finishEvent.observe(viewLifecycleOwner, Observer {
            // This finishes the host activity, not only this fragment.
            requireActivity().finishAfterTransition()
        })

        mViewModel.logoutEvent.observe(viewLifecycleOwner, Observer {
            // The current activity finishes before the login screen opens. CLEAR_TOP with
            // SINGLE_TOP reuses a LoginActivity already in the task and drops the activities above
            // it.
            requireActivity().finishAfterTransition()

            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        })
    }

    fun setBackButton() {
        // The layout must contain tv_back, otherwise the non-null assertion throws.
        val tvBack = mRootView.findViewById<TextView>(R.id.tv_back)!!
        tvBack.visibility = View.VISIBLE
        tvBack.setOnClickListener {
            requireActivity().finishAfterTransition()
        }
    }

    fun setBackButton(res: Int) {
        val tvBack = mRootView.findViewById<TextView>(R.id.tv_back)!!
        tvBack.visibility = View.VISIBLE
        // The drawable goes on the start side, and 0 for the other sides leaves them empty.
        tvBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        tvBack.setOnClickListener {
            requireActivity().finishAfterTransition()
        }
    }

    fun setBackButton(res: Int, listener: View.OnClickListener) {
        val tvBack = mRootView.findViewById<TextView>(R.id.tv_back)!!
        tvBack.visibility = View.VISIBLE
        tvBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        // The given listener replaces the default finish behavior.
        tvBack.setOnClickListener(listener)
    }

    fun setBackButton(text: String) {
        val tvBack = mRootView.findViewById<TextView>(R.id.tv_back)!!
        tvBack.visibility = View.VISIBLE
        tvBack.text = text
        tvBack.setOnClickListener {
            requireActivity().finishAfterTransition()
        }
    }

    open fun setCustomTitle(title: String?) {
        // If the toolbar or its tv_title is missing, the call does nothing.
        mRootView.findViewById<View>(R.id.toolbar)?.findViewById<TextView>(com.elsatix.modernfires.R.id.tv_title)?.apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    open fun enableTitleFunctionButton(
        iconResId: Int,
        l: View.OnClickListener?
    ) {
        mRootView.findViewById<ImageView>(R.id.btn_title_function)?.apply {
            setImageResource(iconResId)
            visibility = View.VISIBLE

            // A null listener leaves any earlier click listener on the button in place.
            if (l != null) {
                setOnClickListener(l)
            }
        }
    }

    private fun registerLoadView() {
        mViewModel.showLoadingView.observe(viewLifecycleOwner, Observer { message: String? ->
            showWaitingDialog(message)
        })
        mViewModel.hideLoadingView.observe(viewLifecycleOwner, Observer {
            // hide the dialog a little later so it doesn't flicker
            GlobalScope.launch(Dispatchers.Main) {
                // The 300 ms delay keeps the dialog from flickering when loading ends quickly.
                delay(300)
                hideWaitingDialog()
            }
        })
    }

    private val hideLoadviewRunnable = Runnable {
        hideWaitingDialog()
    }

    open fun showWaitingDialog(msg: String?) {
        // On reuse, the message view is updated and the existing dialog is shown again. A null or
        // empty message hides the text.
        if (mWaitingDialog != null) {
            if (msg.isNullOrEmpty()) {
                mWaitingDialog!!.findViewById<TextView>(R.id.tv_waiting)?.visibility =
                    View.GONE
            } else {
                mWaitingDialog!!.findViewById<TextView>(R.id.tv_waiting)?.visibility =
                    View.VISIBLE
                mWaitingDialog!!.findViewById<TextView>(R.id.tv_waiting)?.text =
                    msg
            }
            mWaitingDialog!!.show()
        } else {
            // On the first call, dg_waiting is inflated and the text is hidden when msg is null or
            // empty.
            val contentView =
                LayoutInflater.from(requireContext()).inflate(R.layout.dg_waiting, null, false)
            contentView.findViewById<TextView>(R.id.tv_waiting).text = msg
            if (msg.isNullOrEmpty()) {
                contentView.findViewById<TextView>(R.id.tv_waiting).visibility =
                    View.GONE
            } else {
                contentView.findViewById<TextView>(R.id.tv_waiting).visibility =
                    View.VISIBLE
                contentView.findViewById<TextView>(R.id.tv_waiting).text =
                    msg
            }
            // show() is called before the window is read, so the window and its attributes exist.
            mWaitingDialog = AlertDialog.Builder(requireContext())
                .setView(contentView)
                .show()

            mWaitingDialog!!.setCanceledOnTouchOutside(false)
            val window = mWaitingDialog!!.window
            val attributes = window!!.attributes
            // The width is 40% of the display width, so a 1080 px wide display gives a dialog 432
            // px wide.
            attributes.width = (requireActivity().windowManager.defaultDisplay.width * 0.4).toInt()

            // Key presses on the dialog go to the overridable onWaitingDialogOnKeyAction.
            mWaitingDialog?.setOnKeyListener { dialog, keyCode, event ->
                onWaitingDialogOnKeyAction(dialog, keyCode, event)
            }
            // Writing the attributes back is what applies the new width.
            window.attributes = attributes
        }
    }

    open fun hideWaitingDialog() {
        // Cancel keeps the instance for reuse, and the call does nothing if the dialog was never
        // created.
        mWaitingDialog?.cancel()
    }

    open fun onWaitingDialogOnKeyAction(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back dismisses the dialog. Returning true consumes every key, so the activity never
        // receives them while the dialog has focus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return true
    }
}
