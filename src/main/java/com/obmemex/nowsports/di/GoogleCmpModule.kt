/*
 * Hilt module that provides, once per application, the consent SDK's ConsentInformation and a
 * GoogleCmpManager built on it. The manager receives the same ConsentInformation instance that
 * Hilt injects elsewhere, together with a fixed list of test device ids, so both read the same
 * consent state.
 */
package com.obmemex.nowsports.di

import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.obmemex.nowsports.util.GoogleCmpManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GoogleCmpModule {

    @Singleton
    @Provides
    fun provideConsentInformation(@ApplicationContext context: Context): ConsentInformation {
        // Uses the application context so this singleton does not keep an activity alive.
        return UserMessagingPlatform.getConsentInformation(context)
    }

    @Singleton
    @Provides
    fun provideCmpManager(
        @ApplicationContext context: Context,
        consentInformation: ConsentInformation
    ): GoogleCmpManager {
        // Hashed ids of devices that are treated as test devices by the consent SDK
        val testDeviceIds = listOf(
            "596F2C838DFB41CF0F8300744CB0C699",
            "03205272F74E4A6DBD5D273D7AD7A028",
        )
        return GoogleCmpManager(context, consentInformation, testDeviceIds)
    }

}
