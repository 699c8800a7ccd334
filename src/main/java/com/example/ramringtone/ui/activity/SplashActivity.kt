/*
 * Starts the app. onCreate loads remote-config defaults, builds a billing client and fills the
 * shared ringtone list, then either skips ahead for a stored premium user or connects billing to
 * check purchases. The companion holds process-wide state that RingtoneListActivity reads: the
 * premium flag, the billing client, the ad config, the rating flags and the ringtone list.
 * Purchase results arrive in onPurchasesUpdated, which records a completed ads_remove purchase
 * both in memory and in default preferences and acknowledges purchases not yet acknowledged.
 * openRingtoneList is the exit to the grid, and loadAppOpenAd leads to it directly when ads are
 * removed.
 */
package com.example.ramringtone.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.android.billingclient.api.Purchase
import com.example.ramringtone.MyApplication
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shri.ram.app.R

import app.callbacks.AppOpenAdCallback
import app.callbacks.BillingConnectionListener
import app.callbacks.ResultMapper

import androidx.appcompat.app.AppCompatActivity

import billing.AcknowledgeParams
import billing.BillingClient
import billing.BillingConnectionBuilder
import billing.BillingResult
import billing.PendingPurchasesOptions
import billing.PurchaseUpdateListener

import config.AdConfig

import data.Ringtones

import model.RingtoneItem

import java.util.ArrayList

class SplashActivity : AppCompatActivity(), PurchaseUpdateListener {
    @JvmField var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    var txtStatus: TextView? = null
    var appOpenAdCallback: AppOpenAdCallback? = null

    companion object {
        @JvmField var adsRemoved = false
        @JvmField var billingClient: BillingClient? = null
        var prefs: SharedPreferences? = null
        var ratingSubmitted = false
        var ratingDialogShown = false
        @JvmField var goodRating = false
        @JvmField var adCounter = 1
        @JvmField var ratingEnabled = false
        @JvmField val adConfig = AdConfig()
        @JvmField var ringtones: ArrayList<RingtoneItem> = ArrayList()

        /**
         * Replaces ringtones with a new list of 46 items taken from Ringtones.titles indexes 0 to
         * 45. Titles must hold at least 46 entries, otherwise an IndexOutOfBoundsException is
         * thrown. Anything still holding the old list object keeps the old contents.
         */
        fun loadRingtoneNames() {
            ringtones = ArrayList()
            ringtones.clear()
            for (i in 0 until 46) {
                val ringtoneName = Ringtones.titles[i]
                ringtones.add(
                    RingtoneItem(
                        ringtoneName
                    )
                )
                Log.e("ringtonesNameList", Ringtones.titles[i])
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // With response code 0 and a non-null list, each purchase is handled. Code 1 is the user
        // cancelling and is only logged. Any other code shows a toast that includes the number.
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val hasIndAppPurchase = (purchase.a().contains("ads_remove"))
                // A raw state of 4 is pending, anything else counts as purchased
                val isPending = purchase.c.optInt(
                    "purchaseState", 1
                ) == 4
                // Only a non-pending ads_remove purchase sets adsRemoved and persists
                // lifetimeUserPremiumPref, which onCreate checks on the next start. A purchase
                // without ads_remove just shows a toast, but it still goes through the
                // acknowledgement step below.
                if (hasIndAppPurchase) {
                    if (!isPending) {
                        adsRemoved = true
                        val sp =
                            PreferenceManager.getDefaultSharedPreferences(this)
                        val spe = sp.edit()
                        spe.putBoolean("lifetimeUserPremiumPref", true).apply()
                        Log.d(
                            "BillingManager", "User purchased IN-APP: " + purchase.a()
                        )
                    }
                } else {
                    // UNKNOWN TYPE!!!
                    Toast.makeText(
                        this, "Unknown purchase type!", Toast.LENGTH_SHORT
                    ).show()
                }

                if (!isPending) {
                    val state = true
                    Log.d(
                        "BillingManager",
                        "Item purchased: " + purchase.a()
                    )
                    // An acknowledgement is sent only when acknowledged reads false; a missing key
                    // defaults to true, which skips it. The token is taken from "token" and falls
                    // back to "purchaseToken", and the result of the call goes to ResultMapper(0).
                    if (!purchase.c.optBoolean("acknowledged", true) && state) {
                        val token = purchase.c.optString(
                            "token", purchase.c.optString("purchaseToken")
                        )

                        require(!(token == null)) { "Purchase token must be set" }

                        val acknowledgePurchaseParams =
                            AcknowledgeParams()
                        acknowledgePurchaseParams.purchaseToken = token
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams, ResultMapper(0))
                    }
                }
            }
        } else if (billingResult.responseCode == 1) {
            // PURCHASE WAS CANCELED BY THE USER
            Log.d("BillingManager", "Purchase was canceled!")
        } else {
            // PURCHASE FAILURE
            Toast.makeText(
                this,
                "Purchase failed with response code: " + billingResult.responseCode,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        val builder = BillingConnectionBuilder(this)
        // Registering this activity as the listener is what routes purchase updates into
        // onPurchasesUpdated.
        builder.listener = this
        builder.pendingPurchases = PendingPurchasesOptions(false)
        billingClient = builder.build()

        txtStatus = findViewById(R.id.txt)

        // The ringtone list is filled before either branch runs, so it is ready whichever path
        // leads to RingtoneListActivity.
        loadRingtoneNames()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // A stored premium flag sets adsRemoved and hides the status text, then after 2000 ms on
        // the main looper the code branches on launchMode. Because adsRemoved was just set, both
        // mode 0 and mode 1 open the list, and any other value does nothing.
        if (prefs.getBoolean("lifetimeUserPremiumPref", false)) {
            adsRemoved = true
            txtStatus?.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                if (MyApplication.launchMode == 0) {
                    if (!adsRemoved) {
                        loadAppOpenAd(this.getString(R.string.ads_admob_app_open))
                    } else {
                        openRingtoneList()
                    }
                } else if (MyApplication.launchMode == 1) {
                    openRingtoneList()
                }
            }, 2000)
        } else {
            // Without the stored flag, the status text stays visible and the billing connection is
            // started; BillingConnectionListener, which receives this activity, drives what
            // happens next.
            txtStatus?.visibility = View.VISIBLE
            if (billingClient != null) {
                billingClient?.startConnection(
                    BillingConnectionListener(this)
                )
            }
        }
    }


    /**
     * Premium users go straight to the list. Otherwise a portrait app-open ad is requested, and
     * AppOpenAdCallback receives the load result. A null adUnitId throws at the !! operator and,
     * like any other exception here, is only logged, so in that case no ad loads and no navigation
     * happens.
     */
    fun loadAppOpenAd(adUnitId: String?) {
        try {
            if (adsRemoved) {
                openRingtoneList()
                return
            }
            appOpenAdCallback = AppOpenAdCallback(this)
            val request = AdRequest.Builder().build()

            AppOpenAd.load(
                this,
                adUnitId!!,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenAdCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        } catch (e: Exception) {
            Log.e("~ App Open ads ~", e.message.toString())
        }
    }


    /**
     * launchMode is set to 1 before RingtoneListActivity starts, so a later splash start with a
     * stored premium flag goes straight to the list. The splash activity is not finished here.
     */
    fun openRingtoneList() {
        MyApplication.launchMode = 1
        val intent: Intent = Intent(this@SplashActivity, RingtoneListActivity::class.java)
        startActivity(intent)
    }
}
