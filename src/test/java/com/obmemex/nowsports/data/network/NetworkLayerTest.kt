/*
 * Runs real requests through a view model and the API client: a paged news list, a CSV feed parsed
 * into objects, and a failing request through requestFlow. Results come back in callbacks or from
 * suspend calls run with runBlocking.
 */
package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.mvvm.viewmodel.NewsListViewModel
import euro.pccw.view.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network layer against the local server (its setting given by the test command). */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    @Test
    fun newsListIsFetchedParsedAndPagedThroughTheViewModel() {
        val pages = arrayOfNulls<List<SportsNews>>(2)
        // Pages are requested one at a time, and each is awaited for up to 20 s before the next.
        // pages[page - 1] maps pages 1 and 2 to indexes 0 and 1.
        for (page in 1..2) {
            NewsListViewModel().getNewsList(mapOf("searchTagsKey" to "soccerAllSearchTags", "pageNo" to "$page", "pageSize" to "3")) {
                onSuccess { pages[page - 1] = it }
            }
            Host.waitUntil({ pages[page - 1] != null }, 20000)
        }
        assertEquals(3, pages[0]!!.size)
        assertTrue(pages[0]!!.all { !it.title.isNullOrEmpty() })
        // No news id from page 1 reappears on page 2.
        assertTrue(pages[0]!!.map { it.newsId }.intersect(pages[1]!!.map { it.newsId }.toSet()).isEmpty())
    }

    @Test
    fun csvFeedBecomesObjects() {
        // runBlocking is needed because the API call is a suspend function.
        val ads = runBlocking { ApiClient.api.getMatchCenterLocalAd() }
        assertFalse(ads.isEmpty())
        assertTrue(ads.all { !it.imageURL.isNullOrEmpty() })
    }

    @Test
    fun failedRequestReportsItsErrorAndCompletes() {
        val calls = mutableListOf<String>()
        runBlocking {
            // For an unknown id the server answers 404. The recorded order shows that onError gets
            // the code, onComplete still runs after it, and onSuccess never runs.
            requestFlow({ ApiClient.api.getNewsByNewsId("no-such-news") }) {
                onSuccess { calls += "success" }
                onError { code, _ -> calls += "error $code" }
                onComplete { calls += "complete" }
            }
        }
        assertEquals(listOf("error 404", "complete"), calls)
    }
}
