/*
 * Shows a three-column grid of news photos for the keyword held in the fragment arguments, with
 * the first cell stretched across the whole row. onViewCreated sets up the grid and
 * swipe-to-refresh and then calls loadData, which asks the view model for the list; dataLoaded
 * swaps the adapter contents, and onComplete hides the progress bar and stops the refresh spinner.
 * Tapping a photo stores every SportsNews in the adapter in PhotoViewerActivity.photoList and
 * opens that activity with the tapped item. The view binding is only valid between onCreateView
 * and onDestroyView.
 */
package com.obmemex.nowsports.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.mvvm.viewmodel.GalleryViewModel
import com.obmemex.nowsports.ui.PhotoViewerActivity
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentGalleryBinding
import timber.log.Timber

class GalleryFragment : BaseMvvmFragment<GalleryViewModel>() {

    companion object {
        private const val ARG_TEXT = "text"

        /**
         * The keyword goes into the arguments Bundle, not a constructor, so the lazy keyword
         * property can read it back under ARG_TEXT.
         */
        fun newInstance(keyword: String): GalleryFragment {
            val fragment = GalleryFragment()
            val arguments = Bundle()
            arguments.putString(ARG_TEXT, keyword)
            fragment.arguments = arguments
            return fragment
        }

    }

    private var _binding: FragmentGalleryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Falls back to an empty string when there are no arguments or no string under ARG_TEXT. Being
     * lazy, it is read only once.
     */
    val keyword by lazy {
        arguments?.getString(ARG_TEXT, "") ?: ""
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached; the first use comes in
     * onViewCreated.
     */
    private val mAdapter by lazy { MyAdapter(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 takes all 3 spans and every other cell takes 1. This matches
                    // MyAdapter.getItemViewType, which gives position 0 the large grid_gallery_1
                    // layout.
                    return if (position == 0) 3 else 1
                }
            }
        }
        recyclerView.adapter = mAdapter

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.orange))
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        loadData()
    }

    fun loadData() {
        binding.progressBar?.visibility = View.VISIBLE

        // A pull-to-refresh and the first load both end in the same onComplete block, which resets
        // the progress bar and the refresh indicator together.
        viewModel.getGalleryList(keyword) {
            onSuccess(::dataLoaded)
            onComplete {
                binding.progressBar?.visibility = View.GONE
                binding.swipeRefreshLayout?.isRefreshing = false
            }
        }

    }

    private fun dataLoaded(list: List<SportsNews>) {
        // Clearing first makes a refresh replace the list instead of appending to it. The whole
        // data set is then reported as changed.
        mAdapter.clearItems()
        mAdapter.items.addAll(list)
        mAdapter.notifyDataSetChanged()

        Timber.d("-40, dataLoaded:%s", list.map { it.headlineChi })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open class MyViewHolder(@LayoutRes res: Int, parent: ViewGroup) :
        MultipleViewHolder(res, parent) {

        val imageView: ImageView = itemView.findViewById(R.id.imageView)

        override fun bindData(item: Any?) {
            // Any item that is not a SportsNews is skipped, so no image is loaded for it.
            item.takeIf { it is SportsNews }?.let {
                val news = it as SportsNews
                ImageLoader.with(context)
                    .load(news.newsPhoto?.imageFileUrl)
                    .into(imageView)
                // Builds a distinct transition name from newsId, so news 123 becomes "news123".
                imageView.transitionName = "news${news.newsId}"
            }
        }
    }

    class MyAdapter(val activity: Activity) : RecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                // Type 2 only comes from getItemViewType for position 0. Type 101 inflates
                // list_item_error, and any other type from the base adapter uses the small
                // grid_gallery_2 cell.
                2 -> MyViewHolder(R.layout.grid_gallery_1, parent)
                101 -> MyViewHolder(R.layout.list_item_error, parent)
                else -> MyViewHolder(R.layout.grid_gallery_2, parent)
            }
        }

        // The first item is shown as the large header cell
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 2 else super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            if (item is SportsNews) {
                holder.setOnClickListener {
                    // The list is filtered when the item is tapped, not when it is bound, so the
                    // viewer gets the adapter contents as they are at that moment.
                    val newsList = items.filterIsInstance<SportsNews>()
                    val intent = Intent(context, PhotoViewerActivity::class.java).apply {
                        putExtra("com.obmemex.nowsports.IS_NORMAL_LEAGUE", true)
                        putExtra("com.obmemex.nowsports.NEWS", item as Parcelable)
                        // The photo list goes through a static field on the activity, not the
                        // Intent, and it is set before startActivity.
                        PhotoViewerActivity.photoList = newsList
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }

}
