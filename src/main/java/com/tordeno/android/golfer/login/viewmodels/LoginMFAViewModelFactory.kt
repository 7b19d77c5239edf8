/*
 * ViewModelProvider calls create with the requested class. Only LoginMFAViewModel, or a supertype
 * of it, gets a new instance holding the provider, so the unchecked cast holds; any other class
 * throws IllegalArgumentException.
 */
package com.tordeno.android.golfer.login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tordeno.com.shared.providers.MFAProvider

/**
 * Builds the MFA screen's view model around the sign-in's MFA provider.
 */
class LoginMFAViewModelFactory(private val provider: MFAProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginMFAViewModel::class.java)) {
            return LoginMFAViewModel(provider) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
