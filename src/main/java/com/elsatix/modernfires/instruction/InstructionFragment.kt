/*
 * Shows a single instruction image under a back button. The fragment binds the view model taken
 * from its host activity into the layout. That cast requires the host to be InstructionActivity.
 */
package com.elsatix.modernfires.instruction

import android.os.Bundle
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.InstructionFragBinding

class InstructionFragment : BaseDataBindingFragment<InstructionFragBinding, InstructionViewModel>() {

    /**
     * A ClassCastException follows if this fragment is attached to any other activity.
     */
    override fun getmViewModel(): InstructionViewModel =
        (activity as InstructionActivity).mViewModel

    override fun getLayoutId(): Int = R.layout.instruction_fragment

    override fun isRegisterLoadView(): Boolean = true

    /**
     * Binding the view model before the image is set makes layout expressions see it from the
     * first frame.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewDataBinding.viewModel = mViewModel
        setBackButton()
        mViewDataBinding.pvIns.setImageResource(R.mipmap.ic_instruction)
    }

    companion object {
        fun newInstance() = InstructionFragment()
    }

}
