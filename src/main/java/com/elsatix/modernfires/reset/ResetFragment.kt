/*
 * Shows the reset form with data binding. It inflates reset_fragment, hands its ResetViewModel to
 * the binding, then sets the screen title and back button. The hosting activity creates it through
 * newInstance.
 */
package com.elsatix.modernfires.reset

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.ResetFragBinding
import com.elsatix.modernfires.utils.getViewModelFactory

class ResetFragment : BaseDataBindingFragment<ResetFragBinding, ResetViewModel>(){

    override fun getmViewModel(): ResetViewModel =
        viewModels<ResetViewModel> { getViewModelFactory() }.value

    override fun getLayoutId(): Int =
        R.layout.reset_fragment

    override fun afterCreate(savedInstanceState: Bundle?) {
        // This instance comes from the fragment-scoped viewModels delegate, so it is separate from
        // the one the activity gets from its own delegate.
        mViewDataBinding.viewModel = mViewModel

        setCustomTitle(resources.getString(R.string.title_reset))
        setBackButton()
    }

    override fun isRegisterLoadView(): Boolean =
        true

    companion object {
        fun newInstance(): ResetFragment {
            return ResetFragment()
        }
    }
}
