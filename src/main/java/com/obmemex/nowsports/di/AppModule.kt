/*
 * Hilt module in the singleton component that supplies one shared Settings instance, built from
 * the application context so it never holds an activity.
 */
package com.obmemex.nowsports.di

import android.content.Context

import com.obmemex.nowsports.util.Settings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideSettings(@ApplicationContext context: Context): Settings = Settings(context)
}
