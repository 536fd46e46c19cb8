/*
 * Builds the app's single Retrofit ApiServices and the OkHttpClient it uses. provideApiServices
 * takes the base URL from Settings and the client from provideOkHttpClient, which sends every
 * request through CSVToJSONInterceptor. Results are adapted to RxJava2 types and decoded by a
 * chain of converters.
 */
package com.obmemex.nowsports.di

import com.obmemex.nowsports.data.network.ApiServices
import com.obmemex.nowsports.data.network.CSVToJSONInterceptor
import com.obmemex.nowsports.data.network.HttpLoggingInterceptor
import com.obmemex.nowsports.data.network.NullOnEmptyConverterFactory
import com.obmemex.nowsports.util.Settings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.logging.Level

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
 object NetworkModule {

    @Singleton
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.setColorLevel(Level.INFO)


        return loggingInterceptor
    }


    @Singleton
    @Provides
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // addInterceptor registers an application interceptor, so it runs once per call, before
        // OkHttp handles redirects and retries.
        return OkHttpClient.Builder()
            .addInterceptor(CSVToJSONInterceptor())
            .build()

    }


    @Singleton
    @Provides
    fun provideApiServices(
        userSettings: Settings, okHttpClient: OkHttpClient):ApiServices{
        // Retrofit tries converter factories in the order they were added, so Scalars handles
        // String and primitive types first, NullOnEmptyConverterFactory comes next, and Gson takes
        // any remaining type.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(userSettings.appConfig.base_url)
            .client(okHttpClient)
            .build()
        Timber.e("provideApiServices: %s",userSettings.appConfig.base_url)

        return retrofit.create(ApiServices::class.java)

    }


}
