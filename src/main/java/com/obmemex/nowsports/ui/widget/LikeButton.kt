/*
 * A like counter with an icon that can be tapped once for the fixture and side given to
 * setLikeTeam. The liked count is saved in preferences under a key built from fixtureId and like.
 * A later setLikeTeam call with the same pair therefore brings back the liked look and blocks
 * further taps. A tap raises the count, saves it, shows a centred toast with the new number and
 * sends the like to the API in a main-thread coroutine. setLikeTeam should run before any tap,
 * because the key and the request both use its values.
 */
package com.obmemex.nowsports.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.loopj.android.http.RequestParams
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import com.obmemex.nowsports.util.PreferencesHelper

import euro.pccw.view.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LikeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    CoroutineScope by MainScope() {

    companion object {
        private const val TAG = "LikeButton"
    }

    private var textView: TextView? = null
    private var count = 0
    private var imageView: ImageView? = null

    internal var fixtureId: String? = null
    internal var like: String? = null

    private val toast: Toast
    private var params: RequestParams? = null

    private val preferencesHelper = PreferencesHelper.getInstance(context)

    init {
        toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        // The custom toast view must contain a TextView with the id count, because onClick looks
        // it up there and casts it.
        toast.view = LayoutInflater.from(context).inflate(R.layout.toast_like_button, null)
        init()
    }

    private fun init() {
        inflate(context, R.layout.widget_like_button, this)
        imageView = findViewById(R.id.logo)
        textView = findViewById(R.id.count)
        this.setOnClickListener(this)
    }

    fun setCount(count: Int) {
        this.count = count
        textView!!.text = count.toString()
    }

    fun setLikeTeam(fixtureId: String?, like: String?) {
        params = RequestParams()
        params!!.put("fixtureId", fixtureId)
        params!!.put("like", like)
        this.fixtureId = fixtureId
        this.like = like
        val likeCount: Int = preferencesHelper.getInt(getPreferenceKey(), -1)
        if (likeCount != -1) {
            // The larger value wins. For example, a count of 5 from setCount and a stored 7 show
            // 7, so the display never falls below the locally saved like.
            count = count.coerceAtLeast(likeCount)
            setCount(count)
            btnLiked()
        }
    }

    /**
     * For example, fixtureId 12 and like home give LikeButton_12_home. A null part becomes the
     * text null in the key.
     */
    private fun getPreferenceKey(): String {
        return String.format("%s_%s_%s", TAG, fixtureId, like)
    }

    private fun btnLiked() {
        textView!!.setTextColor(Color.BLACK)
        imageView!!.setImageResource(R.drawable.btn_vote_on)
        // Removing the click listener is what limits each key to one like.
        setOnClickListener(null)
    }

    override fun onClick(v: View) {
        count++
        setCount(count)
        preferencesHelper.setValue(getPreferenceKey(), count)
        btnLiked()

        val view2 = toast.view?.findViewById<View>(R.id.count) as TextView
        view2.text = String.format("%d人支持了這球隊！", count)
        toast.show()

        launch {
            requestFlow {
                ApiClient.api.addLikeTeam(fixtureId.orEmpty(), like.orEmpty())
            }
        }
    }

}
