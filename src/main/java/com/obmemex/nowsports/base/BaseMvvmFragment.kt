package com.obmemex.nowsports.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

open class BaseMvvmFragment<VM : ViewModel> : BaseFragment() {

    lateinit var viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is set here, not in onCreate, so reading it before onViewCreated throws;
        // it is ready inside super.onViewCreated.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    // The VM class name is taken from the first type argument of the generic superclass ("class x.y.Z").
    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        // The fragment is the store owner, so the view model is scoped to this fragment and not
        // shared with the activity.
        viewModel = ViewModelProvider(this as ViewModelStoreOwner).get((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].toString().split(" ")[1].let { Class.forName(it) } as Class<VM>)
    }
}
