/*
 * Shows the registration form: afterCreate binds the layout's viewModel variable to mViewModel,
 * then sets the screen title and the back button.
 */
package com.elsatix.modernfires.register

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.RegisterFragBinding
import com.elsatix.modernfires.utils.getViewModelFactory

class RegisterFragment : BaseDataBindingFragment<RegisterFragBinding, RegisterViewModel>() {

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    override fun getmViewModel(): RegisterViewModel {
        // The viewModels delegate here scopes the instance to this fragment, so it is a separate
        // object from the one the host activity obtains with its own viewModels call; the form
        // state lives in this one.
        val viewModel: RegisterViewModel by viewModels { getViewModelFactory() }
        return viewModel
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewDataBinding.viewModel = mViewModel
        setCustomTitle(resources.getString(R.string.title_register))
        setBackButton()
    }

    override fun getLayoutId(): Int = R.layout.register_fragment
    override fun isRegisterLoadView(): Boolean {
        return true;
    }
}
