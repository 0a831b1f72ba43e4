/*
 * Maps a requested view model class to a new instance built with the shared repository and the
 * application. It serves as the saved-state factory that ViewModelProvider calls for the given
 * owner.
 */
package com.elsatix.modernfires

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.modernfires.detail.DetailViewModel
import com.elsatix.modernfires.instruction.InstructionViewModel
import com.elsatix.modernfires.link.LinkViewModel
import com.elsatix.modernfires.login.LoginViewModel
import com.elsatix.modernfires.main.MainViewModel
import com.elsatix.modernfires.register.RegisterViewModel
import com.elsatix.modernfires.reset.ResetViewModel
import com.elsatix.modernfires.splash.SplashViewModel

/**
 * Builds every view model of the app with the shared repository and the application; scoped to
 * the activity or fragment that asks for it.
 */
class ViewModelFactory(
    private val application: Application,
    private val modernFiresRepository: ModernFiresRepository,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * create runs only when the owner's ViewModelStore holds no instance for the key, so each call
     * here builds a new object that the store then keeps.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        with(modelClass) {
            // Branches are tried top to bottom, and isAssignableFrom is also true for supertypes
            // of the listed class. For example, a request for ViewModel itself matches the first
            // branch and gets a SplashViewModel.
            when {
                isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(modernFiresRepository, application)
                isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(modernFiresRepository, application)
                isAssignableFrom(MainViewModel::class.java) -> MainViewModel(modernFiresRepository, application)
                isAssignableFrom(DetailViewModel::class.java) -> DetailViewModel(modernFiresRepository, application)
                isAssignableFrom(LinkViewModel::class.java) -> LinkViewModel(modernFiresRepository, application)
                isAssignableFrom(RegisterViewModel::class.java) -> RegisterViewModel(modernFiresRepository, application)
                isAssignableFrom(ResetViewModel::class.java) -> ResetViewModel(modernFiresRepository, application)
                // A class matched by none of these branches, such as a new view model not added
                // here, fails with IllegalArgumentException on its first request.
                isAssignableFrom(InstructionViewModel::class.java) -> InstructionViewModel(modernFiresRepository, application)
                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
}
