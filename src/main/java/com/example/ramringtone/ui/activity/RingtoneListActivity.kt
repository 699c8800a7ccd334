/*
 * Shows the ringtone grid screen. onCreate sets up the layout, edge-to-edge insets, analytics,
 * ads, the navigation drawer and search, then binds a RingtoneGridAdapter to the ringtone list
 * that SplashActivity fills in its companion. Shared state lives in companion objects:
 * SplashActivity supplies adsRemoved, adConfig, prefs and the rating flags, and searchQuery here
 * is reset when the user leaves. onResume runs after onCreate and on every return to the screen,
 * and it may raise a rating dialog once per process. Pressing Back ends the whole task and kills
 * the process, so no static state survives into the next launch.
 */
package com.example.ramringtone.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.EdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import ads.BannerAdLoader
import ads.InterstitialManager

import app.callbacks.ClickHandler
import app.callbacks.RatingChangeListener
import app.callbacks.RatingDialogClickListener
import app.callbacks.RingtoneListNavHandler
import app.callbacks.SearchTextWatcher
import app.callbacks.StoreClickListener
import app.callbacks.TaskCompletionListener

import app.wallpaper.RingtoneGridAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.ActionBarDrawerToggle

import com.example.ramringtone.MyApplication
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.shri.ram.app.R

import androidx.core.content.ContextCompat

import data.RingtoneImages

import helpers.AdHelper

import androidx.core.view.ViewCompat

import androidx.core.app.ActivityCompat

import java.util.ArrayList
import java.util.Objects

class RingtoneListActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Search text kept in the companion so it is shared across the app; onBackPressed clears
         * it so it does not carry into a later launch.
         */
        var searchQuery: String = ""
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView

    var ringtoneGrid: GridView? = null
    var noDataView: LinearLayout? = null
    var toolbar: Toolbar? = null
    var moreAppButton: ImageView? = null
    var subscriptionButton: ImageView? = null

    lateinit var searchEdit: EditText

    lateinit var interstitialManager: InterstitialManager
    lateinit var adHelper: AdHelper

    @JvmField val marketRequestCode = 100
    @JvmField val emailRequestCode = 101

    lateinit var adapter: RingtoneGridAdapter
    val items = ArrayList<Any>()

    @JvmField var statusBarSpacer: View? = null
    @JvmField var navigationBarSpacer: View? = null

    // Handle navigation menu item clicks
    override fun onNavigationItemSelected(item: MenuItem) {
        // Policy and rate-us close the drawer and return early, and contact returns without
        // closing it. Share, and any id not matched here, falls through to the closeDrawers call
        // at the end.
        when (item.itemId) {
            R.id.nav_policy -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://apps.example/privacy-policy/")
                    )
                )
                drawerLayout.closeDrawer(navigationView, true)
                drawerLayout.closeDrawers(false)
                return
            }

            R.id.nav_rate_us -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    )
                )
                drawerLayout.closeDrawer(navigationView, true)
                drawerLayout.closeDrawers(false)
                return
            }

            R.id.nav_contactus -> {
                // ACTION_SENDTO with a mailto: URI is tried first. If startActivity throws, for
                // example because no app handles mailto, the catch builds an ACTION_SEND intent
                // typed message/rfc822 instead.
                try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:${getString(R.string.contact_email)}")
                        putExtra(Intent.EXTRA_SUBJECT, "Issue in parsing")
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val email = Intent(Intent.ACTION_SEND)
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
                    email.type = "message/rfc822"
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_email)))
                    email.putExtra(Intent.EXTRA_SUBJECT, "Issue in parsing")
                    // The fallback opens a chooser only when some activity can resolve it, so with
                    // no mail app nothing is launched and nothing is thrown.
                    if (email.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(email, "Pick an Email provider"))
                    }
                }
                return
            }

            R.id.nav_share -> {
                try {
                    val i = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=${packageName}"
                        )
                    }
                    // Any failure to launch the share chooser is swallowed, and the drawer is
                    // still closed after the when block.
                    startActivity(Intent.createChooser(i, "choose one"))
                } catch (e: Exception) {
                }
            }
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is drawn behind the system bars; the insets
        // listener registered on the drawer root below receives the bar sizes.
        EdgeToEdge.enable(
            this
        )
        setContentView(R.layout.activity_ringtone_list)

        // Initialize views
        toolbar = findViewById(R.id.toolbar)
        ringtoneGrid = findViewById(R.id.ringtone_recyclerview)
        noDataView = findViewById(R.id.no_data_view)
        navigationView = findViewById(R.id.nev_menu)
        drawerLayout = findViewById(R.id.drawer_layout)
        moreAppButton = findViewById(R.id.more_app)
        searchEdit = findViewById(R.id.edtSearch)
        subscriptionButton = findViewById(R.id.btn_subscription)

        // Initialize spacers
        statusBarSpacer = findViewById(R.id.status_bar_spacer)
        navigationBarSpacer = findViewById(R.id.navigation_bar_spacer)

        // Apply window insets to the drawer layout
        val drawerLayoutInner = findViewById<View>(R.id.drawer_layout)
        val ringtoneListNavHandler = RingtoneListNavHandler(this)

        ViewCompat.setOnApplyWindowInsetsListener(drawerLayoutInner, ringtoneListNavHandler)

        // Track screen view in Firebase
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RingtoneListActivity")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RingtoneListActivity")
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A screen_view event is logged on every onCreate, including recreations, with both class
        // and name set to "RingtoneListActivity".
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Initialize ad components
        adHelper = AdHelper(this)
        interstitialManager = InterstitialManager(this)

        // Safe ad loading with null checks
        if (SplashActivity.adConfig.bannerad_showing != null && SplashActivity.adConfig.bannerad_showing == true) {
            SplashActivity.adConfig.banner_id?.let {
                BannerAdLoader(this).load()
            }
        }

        // Safe subscription/ads removal UI updates
        if (SplashActivity.adsRemoved) {
            moreAppButton?.visibility = View.VISIBLE
            subscriptionButton?.visibility = View.GONE
        } else {
            moreAppButton?.visibility = View.GONE
            subscriptionButton?.visibility = View.VISIBLE
        }

        // Request notification permission for Android 13+
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS), 1
            )
        }

        // Subscribe to Firebase messaging topic
        FirebaseMessaging.getInstance().subscribeToTopic("ramringtone")
            .addOnCompleteListener(TaskCompletionListener())

        // Set up navigation drawer
        setSupportActionBar(toolbar)
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar
        )

        // The toggle is attached as the drawer listener so the toolbar indicator follows drawer
        // slides. Its position is then seeded, 1f when the start drawer is already open and 0f
        // otherwise, so a drawer restored in the open state shows the matching icon.
        drawer.setDrawerListener(toggle)
        toggle.drawerLayout.findDrawerWithGravity(Gravity.START).let { drawerView ->
            toggle.setPosition(if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) 1f else 0f)
        }

        // Content description for the current drawer state
        val descriptionRes = toggle.drawerLayout.findDrawerWithGravity(Gravity.START).let { drawerView ->
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) toggle.closeDescRes else toggle.openDescRes
        }

        // The warning is logged at most once for this toggle, because warnedNavigationIcon is set
        // right after it.
        if (!toggle.warnedNavigationIcon && !toggle.delegate.isNavigationVisible()) {
            Log.w(
                "ActionBarDrawerToggle",
                "DrawerToggle may not show up because NavigationIcon is not" +
                        " visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);"
            )
            toggle.warnedNavigationIcon = true
        }

        toggle.delegate.setUpIndicator(toggle.arrowDrawable, descriptionRes)

        (findViewById<View>(R.id.nev_menu) as NavigationView).setNavigationItemSelectedListener(this)

        // Register ringtone images
        with(RingtoneImages.images) {
            // The shared image list is cleared first so that a repeated onCreate in the same
            // process, such as after a rotation, does not append the same 26 drawables again.
            clear()
            add(R.drawable.img1)
            add(R.drawable.img2)
            add(R.drawable.img3)
            add(R.drawable.img4)
            add(R.drawable.img5)
            add(R.drawable.img6)
            add(R.drawable.img7)
            add(R.drawable.img8)
            add(R.drawable.img9)
            add(R.drawable.img10)
            add(R.drawable.img11)
            add(R.drawable.img12)
            add(R.drawable.img13)
            add(R.drawable.img14)
            add(R.drawable.img15)
            add(R.drawable.img16)
            add(R.drawable.img17)
            add(R.drawable.img18)
            add(R.drawable.img19)
            add(R.drawable.img20)
            add(R.drawable.img21)
            add(R.drawable.img22)
            add(R.drawable.img24)
            add(R.drawable.img25)
            add(R.drawable.img26)
            add(R.drawable.img27)
        }

        // This registration comes after the one above, and NavigationView keeps only one
        // item-selected listener, so RingtoneListNavHandler is the listener that stays in place.
        navigationView.setNavigationItemSelectedListener(RingtoneListNavHandler(this))

        // Set up button click listeners
        subscriptionButton?.setOnClickListener(StoreClickListener(this, 0))
        moreAppButton?.setOnClickListener(StoreClickListener(this, 1))

        // The grid is always shown and the empty view always hidden here, whether or not the list
        // has any items.
        noDataView?.visibility = View.GONE
        ringtoneGrid?.visibility = View.VISIBLE

        // The adapter wraps the SplashActivity.ringtones list object itself. That list starts
        // empty and is filled only by loadRingtoneNames, so if SplashActivity has not run in this
        // process the grid is empty.
        adapter = RingtoneGridAdapter(this, SplashActivity.ringtones)
        ringtoneGrid?.adapter = adapter
        searchEdit.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun onResume() {
        super.onResume()

        val isPremium = SplashActivity.adsRemoved
        // getPreferences returns a file private to this activity, not the default preferences
        // where SplashActivity stores the premium flag. It is stored in the shared prefs slot, and
        // its editor is handed to the review button.
        SplashActivity.prefs =
            getPreferences(Context.MODE_PRIVATE)

        if (SplashActivity.prefs != null) {
            val counter: Int =
                SplashActivity.prefs!!.getInt(
                    "RatingCounter",
                    0
                )
            // ratingSubmitted is reloaded from storage on every resume, so a value saved through
            // the editor takes effect the next time the screen resumes.
            SplashActivity.ratingSubmitted =
                SplashActivity.prefs!!.getBoolean(
                    "RatingSubmitted",
                    false
                )
            if (SplashActivity.ratingEnabled) {
                // ratingDialogShown is a static flag set before the dialog is built. Even though
                // onResume runs on every return, the dialog appears at most once per process, and
                // only while ratingEnabled, which defaults to false, is true.
                if (!SplashActivity.ratingSubmitted && !SplashActivity.ratingDialogShown) {
                    SplashActivity.ratingDialogShown = true
                    try {
                        val dialog =
                            Dialog(this)
                        val editor: SharedPreferences.Editor =
                            SplashActivity.prefs!!.edit()
                        dialog.setContentView(R.layout.rattingdialog)

                        val w = dialog.window
                        // The transparent window background lets only the layout's own shape show.
                        // requireNonNull throws if the dialog has no window, and that exception is
                        // swallowed by the catch below, along with any error from the view
                        // lookups.
                        Objects.requireNonNull(w).setBackgroundDrawableResource(android.R.color.transparent)

                        val image_close = dialog.findViewById<ImageView>(R.id.close_dialog)
                        val btnReview = dialog.findViewById<RelativeLayout>(R.id.ic_rate)
                        val txtFeedback = dialog.findViewById<TextView>(R.id.txt_feedback)
                        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
                        // Moving the stars passes each new rating to RatingChangeListener, which
                        // was given txtFeedback.
                        ratingBar.onRatingBarChangeListener = RatingChangeListener(txtFeedback)

                        image_close.setOnClickListener(ClickHandler(dialog,0))

                        // The review button listener receives this activity, an editor on the
                        // activity-private preferences, and the dialog.
                        btnReview.setOnClickListener(RatingDialogClickListener(this, editor ,dialog))

                        dialog.setCancelable(true)
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Back ends the whole app. After the default handling, searchQuery is cleared, launchMode is
     * set to 2 and counter to 0; then every activity in the task is finished and the process is
     * killed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        searchQuery = ""
        MyApplication.launchMode = 2
        MyApplication.counter = 0
        finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
