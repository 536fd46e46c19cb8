/*
 * Binds drawer menu rows from AppMenu items and highlights the row whose id matches the stored
 * current item. setCurrentItem saves the selection and rebinds every row. getItemViewType returns
 * a layout resource id, which arrives in onCreateViewHolder as resId, so position 0 is built from
 * a different layout than the rest.
 */
package com.obmemex.nowsports.adapter

import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.core.AppMenu
import cz.msebera.android.httpclient.util.TextUtils
import euro.pccw.view.R
import timber.log.Timber

class DrawerMenuAdapter : BaseAdapter<BaseViewHolder>() {
    private var currentItem: AppMenu? = null
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, resId: Int): BaseViewHolder {
        return object : BaseViewHolder(resId, parent) {
            override fun bind(item: Any) {
                if (item is AppMenu) {
                    val menu: AppMenu = item
                    setText(R.id.text1, menu.title)
                    // Only rows with an empty subTag can show as checked. A row with a subTag is
                    // always unchecked, even when its id matches.
                    if (TextUtils.isEmpty(menu.subTag)) {
                        setTextChecked(R.id.text1, menu.id == currentItem?.id)
                    } else {
                        setTextChecked(R.id.text1, false)
                    }
                }
                Timber.d("-36 , bind : %s==%s", currentItem, item)
            }
        }
    }

    fun setCurrentItem(app: AppMenu?) {
        currentItem = app
        // Rebinding every row lets the old row lose its highlight and the new row gain it in one
        // pass.
        notifyDataSetChanged()
    }

    /**
     * The view type is itself the layout id that BaseViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.drawer_list_item_0
        } else {
            R.layout.drawer_list_item_1
        }
    }
}
