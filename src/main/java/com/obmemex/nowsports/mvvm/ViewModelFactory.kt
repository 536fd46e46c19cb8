/*
 * Builds ViewModels through a constructor that takes a Bundle, passing the stored bundle; if that
 * lookup or call throws, it logs the error and falls back to the no-argument constructor.
 */
package com.obmemex.nowsports.mvvm

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import timber.log.Timber

class ViewModelFactory(val bundle: Bundle) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.getConstructor(Bundle::class.java).newInstance(bundle)
        } catch (e: Exception) {
            Timber.d(e, "-182, create:%s", e.message)
            super.create(modelClass)
        }
    }
}
