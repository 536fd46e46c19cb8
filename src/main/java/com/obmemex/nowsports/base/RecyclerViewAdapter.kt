/*
 * Multi-type adapter whose items are either plain objects or Pair(viewType, data). Binding passes
 * the pair's data, or else the plain item, to the holder. viewTypes pins pairs to list positions,
 * and these are inserted only when items are added to an empty list.
 */
package com.obmemex.nowsports.base

abstract class RecyclerViewAdapter : BaseViewAdapter<Any, MultipleViewHolder>() {

    /**
     * Maps a list index to a (viewType, data) pair.
     */
    val viewTypes: MutableMap<Int, Pair<Int, Any?>> = mutableMapOf()

    override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
        val item = getItem(position)
        holder.adapterTime = lastUpdateTime
        holder.recyclerViewAdapter = this
        holder.bindData(item)
    }

    fun getItem(position: Int) = items[position].let { if (it is Pair<*, *>) it.second else it }

    fun addViewType(index: Int, viewType: Int, data: Any? = null) {
        viewTypes[index] = viewType to data
        if (itemCount > index) {
            val item = items[index]
            // An existing row is replaced only if the pair already at that index has the same view
            // type.
            if (item is Pair<*, *> && item.first == viewType) {
                items[index] = viewType to data
                notifyItemChanged(index)
            }
        }
    }

    fun addItems(list: List<Any>) {
        // True only when the list was empty before this add, which is the case after clearItems.
        val refreshing = itemCount == 0
        items.addAll(list)
        if (refreshing) {
            lastUpdateTime = System.currentTimeMillis()
            // Keys go in ascending order so each insert shifts later rows first. With keys 0 and 3
            // and 5 items, an insert at 0 gives 6 rows, then an insert at 3 follows. A key at or
            // beyond the current count is skipped.
            viewTypes.keys.sorted().forEach { key ->
                viewTypes[key]?.let {
                    if (itemCount > key) {
                        items.add(key, it)
                    }
                }
            }
        }
    }

    // 102: pair without data, 104: plain item
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is Pair<*, *> -> if (item.second == null) 102 else (item.first as Int)
        else -> 104
    }
}
