/*
 * Polls one fixture every minute, as the live event model does, but uses the basic live score
 * request and reports results only through onSuccess and onFailure. The ticker subscribes on the
 * IO scheduler and delivers ticks on the main thread, so the request choice and each request start
 * from the main thread. Every subscription joins the shared disposables container, which loadData
 * clears first so only one ticker runs.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import android.os.Bundle

import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.mvvm.BaseViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class SoccerStatsViewModel(val bundle: Bundle) : BaseViewModel<FixtureItem?>() {

    private val fixtureId = bundle.getString("fixtureId", "")
    private var matchStatusId = bundle.getInt("matchStatusId", 0)
    private val officialStartTime = bundle.getLong("officialStartTime", 0)

    fun loadData() {
        disposables.clear()
        val disposable = Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {

                    // If officialStartTime was absent from the Bundle, it is 0, so dur is the
                    // number of seconds since the epoch. That is far above 14400, so status 3
                    // falls through to the fixture request.
                    val dur = (System.currentTimeMillis() - officialStartTime) / 1000

                    Timber.d("-30 , loadDataFromUrl : %s==%s", dur, matchStatusId)
                    // Live score for status 2, or status 3 within four hours of the official start
                    if ((matchStatusId != 3 || dur >= 4 * 3600)
                            && matchStatusId != 2) {
                        getFixtureByFixtureId()
                    } else {
                        getSoccerLiveScore()
                    }
                }, Consumer {
                    // An error ends the interval, so polling stops after reporting the failure.
                    onFailure(it)
                    Timber.d("-83 , loadDataFromUrl : %s", 33333)
                })
        disposables.add(disposable)
    }

    private fun getFixtureByFixtureId() {
        val disposable: Disposable = ApiClient.api.getFixtureByFixtureId2(fixtureId)
                .subscribe({
                    Timber.d("-64 , getFixtureByFixtureId : %s", it)
                    onSuccess(it)
                },
                        {
                            onFailure(it)
                            Timber.e(it, "-115, getFixtureByFixtureId:%s", it.message)
                        })
        disposables.add(disposable)
    }

    private fun getSoccerLiveScore() {
        val disposable: Disposable = ApiClient.api.getSoccerLiveScore2(fixtureId)
                .subscribe({
                    // A null or empty list changes nothing, because neither onSuccess nor
                    // onFailure is called.
                    if (!it.isNullOrEmpty()) {
                        Timber.d("-78 , getSoccerLiveScore : %s", it[0])
                        onSuccess(it[0])
                    }
                },
                        {
                            onFailure(it)
                            Timber.d("-112 ,  : %s", it.message)
                        })
        disposables.add(disposable)
    }

}
