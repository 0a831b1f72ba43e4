/*
 * Hosts the instruction screen. The activity supplies the view model through the shared factory
 * and places an InstructionFragment into the container view. The fragment then reads that view
 * model back from the activity. Because the activity reuses a fragment already in the container,
 * recreation does not stack a second copy.
 */
package com.elsatix.modernfires.instruction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class InstructionActivity : BaseViewActivity<InstructionViewModel>() {

    override fun getmViewModel(): InstructionViewModel {
        // The viewModels delegate resolves from this activity's ViewModelStore, so repeated calls
        // return the same instance while the activity lives.
        val viewModel: InstructionViewModel by viewModels { getViewModelFactory() }
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.instruction_activity)
        replaceFragmentInActivity(obtainViewFragment(), R.id.container)
    }

    /**
     * After a configuration change the restored fragment is still in the container and is reused;
     * a new one is created only when the container is empty.
     */
    private fun obtainViewFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)
            ?: InstructionFragment.newInstance()
}
