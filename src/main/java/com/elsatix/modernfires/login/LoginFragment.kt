/*
 * Draws the login layout and turns the view model's navigation events into screen changes.
 * afterCreate hands the shared view model to the binding, so the layout's own expressions call it.
 * It then subscribes to four one-shot events: main, register, password reset and instructions.
 * Only the main event closes the login activity; the other screens open on top and return here on
 * back.
 */
package com.elsatix.modernfires.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.LoginFragBinding
import com.elsatix.modernfires.instruction.InstructionActivity
import com.elsatix.modernfires.main.MainActivity
import com.elsatix.modernfires.register.RegisterActivity
import com.elsatix.modernfires.reset.ResetActivity

class LoginFragment : BaseDataBindingFragment<LoginFragBinding, LoginViewModel>() {

    /**
     * Only valid while hosted by LoginActivity.
     */
    override fun getmViewModel(): LoginViewModel =
        (activity as LoginActivity).mViewModel

    override fun getLayoutId(): Int = R.layout.login_fragment

    override fun isRegisterLoadView(): Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The layout calls login, register, retakePassword, instruction and the eye toggle on
        // the view model directly.
        mViewDataBinding.viewModel = mViewModel
        setAction()
    }

    private fun setAction() {
        // Observing with viewLifecycleOwner removes these observers when the fragment's view is
        // destroyed, so a recreated view does not stack a second set.
        mViewModel.toMainViewEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            // Logged in: the login screen leaves the back stack.
            requireActivity().finishAfterTransition()
        })
        mViewModel.toRegisterViewEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        })
        mViewModel.toResetViewEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), ResetActivity::class.java))
        })
        mViewModel.toInstructionViewEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), InstructionActivity::class.java))
        })
    }

    companion object {
        fun newInstance() = LoginFragment()
    }
}
