/*
 * Polls data for one fixture once a minute and passes each result to the BaseViewModel callbacks
 * onSuccess, onFailure and onComplete. The fixture id, match status and official start time are
 * read once from the Bundle. On each tick, loadData chooses between the plain fixture request and
 * the live score with events request. Every subscription goes into the shared disposables
 * container, so clearing it stops both the ticker and any requests still running.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.mvvm.BaseViewModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import timber.log.Timber

class LiveEventViewModel(val bundle: Bundle):BaseViewModel<FixtureItem>(){

    private val fixtureId = bundle.getString("fixtureId","")
    private var matchStatusId = bundle.getInt("matchStatusId",0)
    private val officialStartTime = bundle.getLong("officialStartTime",0)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("-17, onResume:%s", 1)
    }

    fun loadData(){
        Timber.d("-50 , loadDataFromUrl : fixtureId=%s, matchStatusId=%s, officialStartTime=%s", fixtureId, matchStatusId, officialStartTime)

        // Dropping the previous ticker first keeps repeated loadData calls from running two
        // pollers at once.
        disposables.clear()
        // The first tick fires at once, then every 60 seconds; with no scheduler set, interval
        // ticks on RxJava's computation scheduler.
        val disposable = Observable.interval(0,60, TimeUnit.SECONDS)
                .subscribe({

                    // This is the number of seconds since the official start. For example, a start
                    // three hours ago gives 10800, which is under the 14400 limit, so status 3
                    // still uses the live score request.
                    val dur = (System.currentTimeMillis() - officialStartTime)/1000

                    Timber.d("-30 , loadDataFromUrl : %s==%s", dur, matchStatusId)
                    // Live score for status 2, or status 3 within four hours of the official start
                    if ((matchStatusId != 3 || dur >= 4 * 3600)
                            && matchStatusId != 2) {
                        getFixtureByFixtureId()
                    } else {
                        getSoccerLiveScoreWithEvent()
                    }
                }, LoadDataErrorConsumer)

        disposables.add(disposable)
    }

    fun getFixtureByFixtureId(){
        val disposable:Disposable  = ApiClient.api.getFixtureByFixtureId2(fixtureId)
                .subscribe(Consumer {onSuccess(it)},
                        Consumer {onFailure(it)},
                        Action { onComplete() })
        disposables.add(disposable)
    }

    private fun getSoccerLiveScoreWithEvent() {
        val disposable:Disposable  = ApiClient.api.getSoccerLiveScoreWithEvent(fixtureId)
                .subscribe(Consumer {
                    // Only the first entry is used, and an empty list is reported as a failure
                    // rather than left silent.
                    if (it.isNotEmpty()){
                        onSuccess(it[0])
                    }else{
                        onFailure(Throwable("no data"))
                    }
                },
                        Consumer {onFailure(it)},
                        Action { onComplete() })
        disposables.add(disposable)
    }

}
