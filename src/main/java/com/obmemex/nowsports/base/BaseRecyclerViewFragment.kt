/*
 * Hosts a paged list with pull-to-refresh on one inflated layout. Subclasses supply myAdapter and
 * fetch pages in loadData, then report back through dataLoaded or dataFailure, and finally
 * dataCompleted. nextPage is the page to ask for next, where 0 means no more pages. loading blocks
 * further scroll-end requests until dataCompleted clears it. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obmemex.nowsports.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmemex.nowsports.addOnScrollEndListener
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentNewsListBinding
import timber.log.Timber

abstract class BaseRecyclerViewFragment : Fragment() {

    private var _binding: FragmentNewsListBinding? = null

    /**
     * Returns null once onDestroyView has run, whereas binding throws at that point, so late
     * callbacks should use this one.
     */
    protected val safeBinding get() = _binding

    protected val binding get() = _binding!!

    private var loading = false
    var nextPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            adapter = myAdapter
            addOnScrollEndListener {
                // Scroll-end loads are skipped while a request is in flight or after paging has
                // ended with nextPage at 0.
                if (loading.not() && nextPage > 0) {
                    loading = true
                    Timber.d("-31, onViewCreated:%s", nextPage)
                    loadData(nextPage)
                }
            }
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.orange))
            // Reloading page 1 resets nextPage to 1, so the next dataLoaded replaces the list
            // instead of appending to it.
            setOnRefreshListener {
                loadData(1)
                onRefresh()
            }
        }

        Timber.d("-43, onViewCreated:%s", binding.recyclerView)
    }

    @CallSuper
    open fun loadData(pageNo: Int) {
        if (pageNo == 1) {
            nextPage = 1
            // The progress bar is shown only when the swipe spinner is not already running, so a
            // pull-to-refresh never shows both.
            binding.progressBar?.isVisible = !binding.swipeRefreshLayout.isRefreshing
        }
    }

    abstract val myAdapter: RecyclerViewAdapter

    open fun onRefresh() {}

    @CallSuper
    open fun dataLoaded(list: List<Any>) {
        Timber.d("-47, dataLoaded:%s", list)
        // An empty first page goes through dataFailure. An empty later page ends paging.
        if (list.isEmpty()) {
            // A value above 1 means earlier pages are already on screen, so they stay and only
            // paging stops.
            if (nextPage > 1) {
                nextPage = 0
                return
            }
            dataFailure(Throwable("EMPTY DATA"))
            return
        }
        val adapter = myAdapter
        if (nextPage == 1) {
            adapter.clearItems()
        }
        adapter.addItems(list)
        adapter.notifyDataSetChanged()
        // A full page of 20 items means more pages may follow
        nextPage = if (list.size < 20) 0 else nextPage + 1
        Timber.d("-98, dataLoaded:nextPage=%s", nextPage)
    }

    @CallSuper
    open fun dataFailure(error: Throwable) {
        // Every row is replaced by one pair whose data is non-null, so getItemViewType reports its
        // first value.
        with(myAdapter) {
            clearItems()
            // 101: error board view type
            items.add(101 to error)
            notifyDataSetChanged()
        }
        Timber.d("-170, dataFailure:%s == %s", error.message, myAdapter.items)
    }

    @CallSuper
    open fun dataCompleted() {
        // A load can finish after the views are destroyed. loading is cleared before this return.
        loading = false
        if (_binding == null) return
        safeBinding?.progressBar?.isVisible = false
        safeBinding?.swipeRefreshLayout?.isRefreshing = false
        loading = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
