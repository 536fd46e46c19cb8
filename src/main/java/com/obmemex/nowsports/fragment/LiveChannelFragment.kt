/*
 * Shows a channel's programme schedule for one of six days starting today, under a poster image
 * loaded from a URL argument. currentIndex picks a day from getDateList. loadData sends that day's
 * yyyyMMdd key to the view model and shows the readable label on the calendar button; the date
 * dialog changes the index and reloads. The adapter list holds a leading String marker, then the
 * programmes sorted by start time, then a trailing placeholder Program that getItemCount hides.
 * Today's list drops programmes that have already ended.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.mvvm.KTViewHolder
import com.obmemex.nowsports.mvvm.model.Program
import com.obmemex.nowsports.mvvm.viewmodel.ChannelViewModel
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentLiveChannelBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LiveChannelFragment : BaseMvvmFragment<ChannelViewModel>() {

    private val extraUrl: String by lazy { getArguments("com.obmemex.nowsports.URL", "") }

    private var _binding: FragmentLiveChannelBinding? = null
    private val binding get() = _binding!!

    /**
     * df1 builds the day key sent to the view model and df2 builds the label shown to the user.
     * Both use the default locale, so the EEE day name is localised.
     */
    private val df1 = SimpleDateFormat("yyyyMMdd")
    private val df2 = SimpleDateFormat("yyyy/MM/dd (EEE)")
    private val channelAdapter = MyAdapter()
    private var alertDialog: AlertDialog? = null
    private var currentIndex = 0

    /**
     * Each pair is (request key, display label), starting today and moving one calendar day at a
     * time. Calendar.add handles month and year rollover.
     */
    private fun getDateList(): List<Pair<String, String>> {
        val pairs: MutableList<Pair<String, String>> = ArrayList()
        val cal = Calendar.getInstance()
        cal.time = Date()
        // 0..5 is inclusive, giving six days: today plus the next five.
        for (i in 0..5) {
            pairs.add(Pair(df1.format(cal.time), df2.format(cal.time)))
            cal.add(Calendar.DATE, 1)
        }
        return pairs
    }

    /**
     * Labels keep the order of getDateList, so the index the dialog returns can be used directly
     * as currentIndex.
     */
    private fun getDateItem() : Array<String> {
        val pairs: List<Pair<String, String>> = getDateList()
        return pairs.map { it.second }.toTypedArray()
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIElement()
        setupEventListener()
        initData()
        loadData()
    }

    private fun setupUIElement() {
        binding.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = channelAdapter
        }
    }

    private fun setupEventListener() {
        binding.imagePoster.setOnClickListener {
            MediaPlayerActivity.start(requireContext())
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            loadData()
        }
        binding.calendar.setOnClickListener {
            showDialog()
        }
    }

    private fun initData() {
        ImageLoader.with(context)
            .load(extraUrl)
            .into(binding.imagePoster)
    }

    private fun loadData() {
        // currentIndex stays within 0..5 because it is only set from the six-item dialog. Index 0
        // is always the current day when the call runs.
        val dateValue = getDateList()[currentIndex].first
        binding.calendar.text = getDateList()[currentIndex].second
        viewModel.loadData(dateValue) {
            onSuccess {
                // Sorted ascending by p_start, so rows appear in broadcast order.
                val list = it.getList().sortedBy { it.p_start }

                channelAdapter.items.clear()
                // The String marker makes getItemViewType choose the header layout for row 0.
                // bindData ignores non-Program items, so the header row shows only its layout.
                channelAdapter.items.add("HEADER")
                // For today only, programmes whose p_end is at or before the current time in
                // milliseconds are dropped.
                if (currentIndex == 0) {
                    channelAdapter.items.addAll(list.filter {
                        it.p_end > getCurrentTime()
                    })
                } else {
                    channelAdapter.items.addAll(list)
                }
                // This trailing element is hidden by getItemCount, so it is never displayed.
                channelAdapter.items.add(com.obmemex.nowsports.data.model.Program())
                channelAdapter.notifyDataSetChanged()
            }
            // With "EMPTY" plus the placeholder, getItemCount returns 1 and row 0 uses the empty
            // layout. A successful load with no programmes (HEADER plus placeholder) ends up the
            // same way.
            onError { _, _ ->
                channelAdapter.items.clear()
                channelAdapter.items.add("EMPTY")
                channelAdapter.items.add(com.obmemex.nowsports.data.model.Program())
                channelAdapter.notifyDataSetChanged()
            }
            onComplete {
                // Stops the spinner that the refresh listener turned on.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // which is the tapped label's index, and it is stored before loadData reads it.
        builder.setItems(getDateItem()) { dialog, which ->
            currentIndex = which
            loadData()
        }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onStop() {
        super.onStop()
        // The dialog is dismissed when the fragment stops, so it is not left on screen after the
        // fragment leaves it.
        alertDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    class MyViewHolder(layoutRes: Int, parent: ViewGroup) : KTViewHolder(layoutRes, parent) {

        private val datetime: TextView? = itemView.findViewById(R.id.datetime)
        private val title: TextView? = itemView.findViewById(R.id.title)

        override fun bindData(item: Any?) {
            item.takeIf { it is Program }?.let {
                it as Program

                datetime?.text = it.time
                title?.text = it.description

                // The range check is inclusive at both ends, so a programme is highlighted from
                // its exact start to its exact end.
                if (System.currentTimeMillis() in (it.p_start..it.p_end)) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.live_list_current_bg))
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                }
            }
        }
    }

    class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

        val items: MutableList<Any> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return when (viewType) {
                TYPE_HEADER -> MyViewHolder(R.layout.list_item_channel_1, parent)
                TYPE_ITEM -> MyViewHolder(R.layout.list_item_channel_2, parent)
                else -> MyViewHolder(R.layout.list_item_empty, parent)
            }
        }

        // The trailing placeholder item is not counted
        override fun getItemCount(): Int = (items.count() - 1).coerceAtLeast(0)

        override fun getItemViewType(position: Int): Int {
            // A count of 1 means only the first element is visible, so it gets the empty layout.
            // For example, [HEADER, p1, placeholder] gives a count of 2, with a header at 0 and an
            // item at 1.
            return if (itemCount != 1) {
                if (items[position] is String) TYPE_HEADER else TYPE_ITEM
            } else {
                TYPE_EMPTY
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bindData(items[position])
        }

        companion object {
            private const val TYPE_EMPTY = 1
            private const val TYPE_HEADER = 2
            private const val TYPE_ITEM = 3
        }
    }
}
