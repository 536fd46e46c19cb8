/*
 * Shows one channel's program list for a chosen day, today or one of the next five, under a poster
 * image that opens the media player when tapped. onCreate inflates the binding, sets up the
 * toolbar and list, wires the listeners, loads the poster from the intent URL and then fetches
 * programs. currentIndex is the shared state: the date dialog sets it, and loadData reads it to
 * pick both the date key and the button label. The adapter's item list mixes String marker rows
 * with Program rows, and its view type depends on the item's class and the list size.
 */
package com.obmemex.nowsports.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.mvvm.KTViewHolder
import com.obmemex.nowsports.mvvm.model.Program
import com.obmemex.nowsports.mvvm.viewmodel.ChannelViewModel
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R
import euro.pccw.view.databinding.ActivityLiveChannelBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class LiveChannelActivity : BaseMvvmActivity<ChannelViewModel>() {
    private val extraTitle: String? by lazy {
        intent.getStringExtra("com.obmemex.nowsports.TITLE")
    }
    private val extraUrl: String? by lazy {
        intent.getStringExtra("com.obmemex.nowsports.URL")
    }

    private var _binding: ActivityLiveChannelBinding? = null
    /**
     * Throws NullPointerException if used before onCreate sets _binding or after onDestroy clears
     * it.
     */
    private val binding get() = _binding!!

    /**
     * df1 produces the eight-digit year-month-day key passed to the view model. df2 produces the
     * visible label with the weekday name in the default locale.
     */
    private val df1 = SimpleDateFormat("yyyyMMdd")
    private val df2 = SimpleDateFormat("yyyy/MM/dd (EEE)")
    private val channelAdapter = MyAdapter()

    private var currentIndex = 0

    private var alertDialog: AlertDialog? = null

    /**
     * Returns six (key, label) pairs, starting with today at index 0, so currentIndex must stay
     * within 0..5. The list is rebuilt from the clock on each call, so after midnight the same
     * index refers to the next day.
     */
    private fun getDateList(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        for (i in 0..5) {
            val time1 = df1.format(calendar.time)
            val time2 = df2.format(calendar.time)
            list.add(Pair(time1, time2))
            calendar.add(Calendar.DATE, 1)
        }
        return list
    }

    /**
     * Keeps the same order as getDateList, so the dialog's selected position can be used directly
     * as currentIndex.
     */
    private fun getDateItem(): Array<String> {
        return getDateList().map { it.second }.toTypedArray()
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityLiveChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUIElement()
        setupEventListener()
        initData()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.channel, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_program) {
            showDialog()
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns the superclass result even after handling the program or home item.
        return super.onOptionsItemSelected(item)
    }

    private fun setupUIElement() {
        binding.toolbar?.apply {
            title = extraTitle
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelAdapter
        }
    }

    private fun setupEventListener() {
        binding.imagePoster.setOnClickListener {
            Timber.d("-14, onCreate:%s", 222)
            MediaPlayerActivity.start(this)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            loadData()
        }
        binding.calendar.setOnClickListener {
            Timber.d("-57, setupEventListener:%s", 1)
        }
    }

    private fun initData() {
        ImageLoader.with(this)
            .load(extraUrl)
            .into(binding.imagePoster)
    }

    private fun loadData() {
        Timber.d("-137, loadData:%s", currentIndex)
        // Builds the list twice, but both calls use the same index, so the key and label match
        // unless midnight passes between the calls.
        val date = getDateList()[currentIndex].first
        binding.calendar.text = getDateList()[currentIndex].second
        viewModel.loadData(date) {
            onSuccess {
                // Programs are sorted by start time, and the String "HEADER" is placed first so
                // that it gets the header layout.
                val list = it.getList().sortedBy { program1 -> program1.p_start }
                channelAdapter.items.clear()
                channelAdapter.items.add("HEADER")
                // For today, a program is dropped once p_end is not greater than now; a show whose
                // end equals the current time is already hidden.
                if (currentIndex == 0) {
                    // 如果當前是今天，只顯示還未播完的節目。
                    channelAdapter.items.addAll(list.filter { item -> item.p_end > getCurrentTime() })
                } else {
                    // If the day has no programs, only "HEADER" remains, and its count of 1 makes
                    // the adapter show the empty layout.
                    channelAdapter.items.addAll(list)
                }

                channelAdapter.notifyDataSetChanged()
            }
            onError { resultCode, responseMessage ->
                channelAdapter.items.clear()
                // A single "EMPTY" marker gives itemCount 1, so getItemViewType chooses the empty
                // layout.
                channelAdapter.items.add("EMPTY")
                channelAdapter.notifyDataSetChanged()
            }
            onComplete {
                // The refresh spinner is switched off in the completion callback rather than in
                // onSuccess or onError.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(getDateItem()) { _, which ->
            currentIndex = which
            loadData()
            Timber.d("-104, showDialog:%s", currentIndex)
        }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onStop() {
        super.onStop()
        // The dialog reference is kept so that an open date picker can be closed when the activity
        // stops.
        alertDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        /**
         * The activity fills this list directly and must call notifyDataSetChanged after each
         * change.
         */
        val items = mutableListOf<Any>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return when (viewType) {
                TYPE_HEADER -> {
                    MyViewHolder(R.layout.list_item_channel_1, parent)
                }

                TYPE_ITEM -> {
                    MyViewHolder(R.layout.list_item_channel_2, parent)
                }

                else -> {
                    MyViewHolder(R.layout.list_item_empty, parent)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // Any list of size 1 uses the empty layout, whether its only entry is "HEADER" or
            // "EMPTY". In larger lists, String entries are headers and all other entries are
            // program rows.
            return if (itemCount == 1) {
                TYPE_EMPTY
            } else {
                when (items[position]) {
                    is String -> TYPE_HEADER
                    else -> TYPE_ITEM
                }
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            Timber.d("-96, onBindViewHolder:%s", position)
            holder.bindData(items[position])
        }

        companion object {
            private const val TYPE_EMPTY = 1
            private const val TYPE_HEADER = 2
            private const val TYPE_ITEM = 3
        }
    }

    class MyViewHolder(resource: Int, parent: ViewGroup) : KTViewHolder(resource, parent) {
        /**
         * The lookups are nullable, and bindData uses safe calls, so a layout without these ids
         * binds without error.
         */
        private val datetime = itemView.findViewById<TextView>(R.id.datetime)
        private val title = itemView.findViewById<TextView>(com.facebook.R.id.title)

        override fun bindData(any: Any?) {
            Timber.d("-82, bindData:%s", 2)
            when (any) {
                is Program -> {
                    datetime?.text = any.time
                    title?.text = any.description
                    val now = System.currentTimeMillis()
                    // Highlights a program that is airing now, with both ends inclusive. For
                    // example, with start 1000, end 2000 and now 2000, the row is highlighted,
                    // even though today's filter in loadData would already have dropped it.
                    if (now <= any.p_end && any.p_start <= now) {
                        itemView.setBackgroundColor(Color.parseColor("#EFEFEF"))
                    } else {
                        // The background is reset to white because recycled holders may still
                        // carry the highlight from an earlier row.
                        itemView.setBackgroundColor(Color.WHITE)
                    }
                }

                else -> {

                }
            }
        }
    }
}
