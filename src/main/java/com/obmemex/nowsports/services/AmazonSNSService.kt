/*
 * Registers a device push token with Amazon SNS on a background worker. start passes the token as
 * an extra. onHandleIntent compares it with the token saved in PreferencesHelper and, when it
 * differs, either creates a platform endpoint (no saved endpoint ARN) or refreshes the existing
 * endpoint's attributes. If the refresh fails, it falls back to creating an endpoint. A new
 * endpoint is subscribed to every AWSTopic, and the endpoint ARN and token are saved only after
 * all subscriptions succeed. The SNS client is built anew in each onHandleIntent, before either
 * helper path uses it.
 */
package com.obmemex.nowsports.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest
import com.obmemex.nowsports.AWSTopic
import com.obmemex.nowsports.util.PreferencesHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AmazonSNSService : IntentService("AmazonSNSService") {
    private val POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID"
    /**
     * Preference key for the last token that was registered successfully; onHandleIntent compares
     * each incoming token against it.
     */
    private val PREFS_KEY_REGISTRATION_ID = "registrationId"
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var amazonSNSClient: AmazonSNSClient
    /**
     * Preference key for the endpoint ARN; whether it is present decides between creating a new
     * endpoint and updating the existing one.
     */
    private val PREFS_KEY_ENDPOINTARN = "endpointArn"
    /**
     * Holds the helper subscriptions so onDestroy can clear them; the observables run
     * synchronously on the worker thread, so they have already finished by then.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        // The intent is queued and handled on the IntentService worker thread, so repeated calls
        // are processed one after another.
        fun start(context: Context, token: String) {
            val intent = Intent(context, AmazonSNSService::class.java)
            intent.putExtra("token", token)
            context.startService(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        preferencesHelper = PreferencesHelper.getInstance(this)
        Timber.d("-17 ,  onCreate: token=%s", preferencesHelper.getString(PREFS_KEY_REGISTRATION_ID))
    }


    override fun onHandleIntent(intent: Intent?) {
        val newToken = intent?.getStringExtra("token")
        val oldToken = preferencesHelper.getString(PREFS_KEY_REGISTRATION_ID)
        val endpointArn = preferencesHelper.getString(PREFS_KEY_ENDPOINTARN)
        // The client is rebuilt for each intent from Cognito credentials, with both in the same
        // region, before either helper path below calls SNS.
        val credentialsProvider = CognitoCachingCredentialsProvider(this, POOL_ID, Regions.AP_SOUTHEAST_1)
        amazonSNSClient = AmazonSNSClient(credentialsProvider)
        amazonSNSClient.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1))

        Timber.d("-55 , onHandleIntent\nclient: %s \noldToken: %s \nendpointArn: %s", newToken, oldToken, endpointArn)

        // The token is stored only after the endpoint work succeeds, so a later intent with the
        // same token tries registration again if an earlier attempt failed.
        if (newToken != null && oldToken != newToken) {
            // With no saved ARN (for example, the first token ever) an endpoint is created;
            // otherwise the existing endpoint is pointed at the new token.
            if (endpointArn == null) {
                Timber.d( "endpointArn == null")
                createPlatformEndpoint(newToken)
            } else {
                Timber.d( "endpointArn != null")
                updatePlatformData(newToken, endpointArn)
            }
            Timber.d("-63 ,  newToken: %s", newToken)
        }
    }


    override fun onDestroy() {
        Timber.d("-17 , onDestroy: endpoint=%s", preferencesHelper.getString(PREFS_KEY_ENDPOINTARN))
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun createPlatformEndpoint(token: String) {
        Timber.d("createPlatformEndpoint token=$token")

        // With no scheduler, create runs the blocking SNS call on the subscribing thread, here the
        // worker, at the moment subscribe is called below.
        val createPlatformEndpoint = Observable.create<String>{ emitter ->
            val request = CreatePlatformEndpointRequest()
            request.token = token
            request.platformApplicationArn = "arn:aws:sns:ap-southeast-1:000000000000:app/GCM/YOUR_PLATFORM_APPLICATION"
            try {
                emitter.onNext(amazonSNSClient.createPlatformEndpoint(request).endpointArn)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

        // On success the new ARN goes straight to topic subscription; on failure only a log is
        // written and nothing is stored, so a later intent with the same token tries again.
        createPlatformEndpoint.subscribe({
            subscribeTopics(it, token)
        }, {
            Timber.d(it, "-92 ,  message : %s", it.message)
        })
                .apply { compositeDisposable.add(this) }
    }

    private fun updatePlatformData(token: String, endpointArn: String) {
        Timber.d("updatePlatformData token=$token endpointArn=$endpointArn")

        val requestEndpoint = GetEndpointAttributesRequest().withEndpointArn(endpointArn)
        val updatePlatformDataObservable = Observable.create<Map<String, String>> { emitter ->
            try {
                val attributeResponse = amazonSNSClient.getEndpointAttributes(requestEndpoint)
                val data = attributeResponse.attributes
                // Attributes are written back only when the stored token differs or the endpoint
                // is not enabled.
                if (data["Token"] != token || data["Enabled"] != "true") {
                    data["Token"] = token
                    data["Enabled"] = "true"
                    val newAttributes = SetEndpointAttributesRequest().withEndpointArn(endpointArn).withAttributes(data)
                    amazonSNSClient.setEndpointAttributes(newAttributes)
                }
                // The map is emitted whether or not it was rewritten; either way, success lets the
                // caller save the token.
                emitter.onNext(data)
                emitter.onComplete()
            } catch (e: Exception) {

                emitter.onError(e)
            }
        }

        // Success saves the token and leaves the saved ARN unchanged; any exception from the get
        // or set call falls back to creating a fresh endpoint.
        updatePlatformDataObservable.subscribe({
            Timber.d("-115 , updatePlatformData : %s", it)
            preferencesHelper.setValue(PREFS_KEY_REGISTRATION_ID, token)
        }, {
            Timber.e(it, "-117 ,  message : %s", it.message)
            createPlatformEndpoint(token)
        })
                .apply { compositeDisposable.add(this) }
    }


    /**
     * 客户端从相应的话题接收通知信息
     */
    private fun subscribeTopics(endpointArn: String, token: String) {
        Timber.d( "subscribeTopics endpointArn=$endpointArn")
        // Topics are subscribed in order, and an exception thrown in the onNext lambda ends the
        // stream through the error callback. The remaining topics are then skipped, and the
        // completion block that saves the ARN and token does not run.
        Observable.fromArray(*AWSTopic.values()).subscribe({
            val rq = amazonSNSClient.subscribe(it.topicArn, "application", endpointArn)
            val subscriptionArn = rq.subscriptionArn
            preferencesHelper.setValue(it.id, it.prefKey)
            Timber.d("-123 ,  subscriptionArn : %s = %s", it.id, subscriptionArn)
        }, {
            Timber.e(it, "-125 ,  subscribeTopics: %s", it.message)
        }, {
            // Saving the ARN only here means the next changed token takes the update path, and
            // only once every topic has been subscribed.
            preferencesHelper.setValue(PREFS_KEY_ENDPOINTARN, endpointArn)
            preferencesHelper.setValue(PREFS_KEY_REGISTRATION_ID, token)
            Timber.d( "-130 ,  endpointArn: %s", endpointArn)
        })
                .apply { compositeDisposable.add(this) }
    }

}
