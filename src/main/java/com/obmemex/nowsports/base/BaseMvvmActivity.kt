package com.obmemex.nowsports.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

open class BaseMvvmActivity<VM : ViewModel> : BaseActivity() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is set before super.onCreate, so code in the base onCreate can already
        // use it.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    // The VM class name is taken from the first type argument of the generic superclass ("class x.y.Z").
    private fun initViewModel() {
        // The direct superclass must be this class with a concrete type argument; a deeper
        // subclass fails the ParameterizedType cast.
        viewModel = ViewModelProvider(this as ViewModelStoreOwner).get(
            Class.forName(
                (javaClass.genericSuperclass as ParameterizedType)
                    .actualTypeArguments[0].toString().split(" ")[1]
            ) as Class<VM>
        )
    }
}
