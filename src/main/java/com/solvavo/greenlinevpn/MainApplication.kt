/*
 * Sets up app-wide services when the process starts. The companion exposes the single Application
 * object, and onCreate configures Firebase Remote Config. If the device is online, onCreate starts
 * AppsFlyer attribution; otherwise it reports a disconnected status. Conversion success,
 * conversion failure and the offline path each publish an InstallStatus on RxEventBus, so
 * subscribers learn connectivity and install attribution from that bus rather than from this
 * class. Only the success path carries organic status and af_sub1.
 */
package com.solvavo.greenlinevpn

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.solvavo.greenlinevpn.model.AppsFlyerEvent
import com.solvavo.greenlinevpn.model.ConnectionInfo
import com.solvavo.greenlinevpn.model.InstallStatus
import com.solvavo.greenlinevpn.model.enums.ConnectionState
import com.solvavo.greenlinevpn.util.RxEventBus
import com.solvavo.greenlinevpn.util.isInternetConnectionAvailable

class MainApplication : Application() {
    private val devKey = "YOUR_APPSFLYER_DEV_KEY"
    private lateinit var firebaseConfig: FirebaseRemoteConfig
    init {
        // The init block runs during construction, before onCreate, so the companion accessors
        // work from the application's earliest lifecycle callback onward.
        instance = this
    }

    companion object {
        lateinit var instance: MainApplication
            private set
        /**
         * This reads through the lateinit instance, so touching it before the Application is
         * constructed throws UninitializedPropertyAccessException.
         */
        val applicationContext: Context
            get() {
                return instance.applicationContext
            }
    }

    override fun onCreate() {
        super.onCreate()
        firebaseConfig = Firebase.remoteConfig
        // Remote values are fetched from the server at most once every 120 seconds.
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 120 }
        firebaseConfig.setConfigSettingsAsync(configSettings)
        firebaseConfig.fetchAndActivate().addOnCompleteListener {  }
        if (isInternetConnectionAvailable()) {
            val conversionListener: AppsFlyerConversionListener =
                object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                        // A null map publishes nothing, so subscribers receive no status from this
                        // callback.
                        data?.let { conversionData ->
                            val isOrganic =
                                "Organic" == conversionData["af_status"] as String?
                            val afSub1 = conversionData["af_sub1"] as String? ?: "null"
                            RxEventBus.publish(
                                InstallStatus(
                                    ConnectionInfo(true, ConnectionState.CONNECTED),
                                    AppsFlyerEvent(isOrganic, afSub1)
                                )
                            )
                        }
                    }

                    override fun onConversionDataFail(error: String?) {
                        Log.e(javaClass.simpleName, "error onAttributionFailure : $error")
                        // The failure path publishes a disconnected ConnectionInfo with no
                        // AppsFlyerEvent.
                        RxEventBus.publish(InstallStatus(
                            ConnectionInfo(
                                false,
                                ConnectionState.DISCONNECTED
                            )
                        ))
                    }

                    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                        // Each attribution key/value pair is logged at debug level; nothing is
                        // published for app-open attribution.
                        data?.map {
                            Log.d(
                                javaClass.simpleName,
                                "onAppOpen_attribute: ${it.key} = ${it.value}"
                            )
                        }
                    }

                    override fun onAttributionFailure(error: String?) {
                        Log.e(javaClass.simpleName, "error onAttributionFailure : $error")
                    }
                }
            // The listener is registered in init, before start begins the session that triggers
            // the conversion callbacks, so init must come first.
            AppsFlyerLib.getInstance().init(devKey, conversionListener, this@MainApplication)
            AppsFlyerLib.getInstance().start(this@MainApplication)
        } else {
            // When offline, the same disconnected status as the failure callback is published on
            // the main thread after a 3500 ms delay.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    RxEventBus.publish(
                        InstallStatus(
                            ConnectionInfo(
                                false,
                                ConnectionState.DISCONNECTED
                            )
                        )
                    )
                }, 3500
            )
        }
    }
}
