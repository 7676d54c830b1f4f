/*
 * Tests the app's home-screen widgets under Robolectric by playing the home screen's part. Each
 * test first writes values into the home_widget SharedPreferences store with store(), then places
 * a widget of one provider through the shadow AppWidgetManager. It reads the texts and colours
 * that the placed view shows, and taps the widget's root view to get the intent of the activity it
 * starts. store() has to come before place() in every case, since the provider draws from whatever
 * the store holds when the widget is placed. The last test checks the manifest side: which
 * receivers answer the widget update broadcast, and which provider info each one names.
 */
package com.milelor.app

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import es.antonborri.home_widget.HomeWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the widgets as a home screen does: data in the home_widget store, place, read, tap. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * The Robolectric application; every store, resource and colour lookup below goes through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the real AppWidgetManager, which can create widgets and hand back the view each
     * one was given.
     */
    private val home = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Replaces the whole store with [values], so each call starts from nothing.
     */
    private fun store(vararg values: Pair<String, Any>) {
        // clear() drops the keys of earlier calls in the same test; at the second store() of
        // gpsWidgetParkedDisarmedAndItsDefaults, gps_armed = false must be gone so that the armed
        // default shows.
        val editor = app.getSharedPreferences(HomeWidgetProvider.STORE, Context.MODE_PRIVATE).edit().clear()
        for ((key, value) in values) {
            // Only Boolean and String values are supported; any other type fails the cast with
            // ClassCastException.
            if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value as String)
        }
        // commit() writes synchronously, so the provider sees the values as soon as place() runs.
        editor.commit()
    }

    /**
     * Creates one widget of [provider] with [layout] and returns the view drawn for its new id.
     */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int): View =
        home.getViewFor(home.createWidget(provider, layout))

    /**
     * The !! makes a test fail at once with a NullPointerException if [id] is not in the placed
     * layout.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.color(id: Int) = findViewById<TextView>(id)!!.currentTextColor

    /**
     * Resolves a colour resource to the ARGB int that currentTextColor is compared against.
     */
    private fun color(res: Int) = app.getColor(res)

    /** Taps the view [root] of a placed widget and returns the intent of the activity it started. */
    private fun tap(widget: View, root: Int): Intent {
        // Clicking the root runs the click intent that the provider set on it.
        widget.findViewById<View>(root)!!.performClick()
        // Takes the next intent from the shadow application's queue of started activities, so each
        // tap reads the intent it caused.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The route is the "route" query parameter of the intent's data URI; an intent without data
     * fails on the !!.
     */
    private fun route(intent: Intent) = intent.data!!.getQueryParameter("route")

    @Test
    fun gpsWidgetShowsTheStoredMotoAndOpensItsGpsPage() {
        store(
            "gps_present" to true, "gps_title" to "Tracer 9", "gps_place" to "Lyon 3e",
            "gps_state" to "moving", "gps_armed" to true, "gps_battery" to "87 %",
            "gps_seen" to "il y a 2 min", "gps_motoId" to "42",
        )
        // Placed only after store(), so the provider reads these eight values.
        val widget = place(MilelorGpsWidgetProvider::class.java, R.layout.widget_gps)

        assertEquals("Tracer 9", widget.text(R.id.gps_title))
        assertEquals("Lyon 3e", widget.text(R.id.gps_place))
        // The stored state "moving" is shown translated, not as the raw key.
        assertEquals("En mouvement", widget.text(R.id.gps_state))
        assertEquals("● ANTI-VOL ARMÉ", widget.text(R.id.gps_armed))
        assertEquals(color(R.color.widget_ok), widget.color(R.id.gps_armed))
        // Battery and last-seen texts are joined with " · ".
        assertEquals("87 % · il y a 2 min", widget.text(R.id.gps_meta))
        assertEquals("/garage/42/gps", route(tap(widget, R.id.gps_root)))
    }

    @Test
    fun gpsWidgetParkedDisarmedAndItsDefaults() {
        // "towed" is an unknown state here and falls back to the parked label, just like a missing
        // state does.
        store("gps_present" to true, "gps_state" to "towed", "gps_armed" to false)
        val disarmed = place(MilelorGpsWidgetProvider::class.java, R.layout.widget_gps)
        assertEquals("Stationnée", disarmed.text(R.id.gps_state))
        assertEquals("○ ANTI-VOL OFF", disarmed.text(R.id.gps_armed))
        assertEquals(color(R.color.widget_dim), disarmed.color(R.id.gps_armed))
        // With no battery and no last-seen value the meta text is "—", then the separator, then
        // nothing.
        assertEquals("— · ", disarmed.text(R.id.gps_meta))

        // Only presence is set, so the expected state and armed values are the defaults: parked,
        // armed, ok colour.
        store("gps_present" to true)
        val bare = place(MilelorGpsWidgetProvider::class.java, R.layout.widget_gps)
        assertEquals("Stationnée", bare.text(R.id.gps_state))
        assertEquals("● ANTI-VOL ARMÉ", bare.text(R.id.gps_armed))
        assertEquals(color(R.color.widget_ok), bare.color(R.id.gps_armed))
    }

    @Test
    fun gpsWidgetWithoutDataAsksForASyncAndOpensTheGarage() {
        // With gps_present false the stale title and place must be ignored, not shown.
        store("gps_present" to false, "gps_title" to "stale", "gps_place" to "stale")
        val widget = place(MilelorGpsWidgetProvider::class.java, R.layout.widget_gps)

        assertEquals("", widget.text(R.id.gps_title))
        assertEquals("—", widget.text(R.id.gps_state))
        assertEquals("Ouvre MILELOR pour synchroniser", widget.text(R.id.gps_place))
        assertEquals("", widget.text(R.id.gps_armed))
        assertEquals("", widget.text(R.id.gps_meta))
        // Without a moto id the tap falls back to the garage route.
        assertEquals("/garage", route(tap(widget, R.id.gps_root)))
    }

    @Test
    fun ruuviWidgetShowsHoursAndServiceAndOpensTheCockpit() {
        store(
            "ruuvi_present" to true, "ruuvi_title" to "Tracer 9", "ruuvi_hours" to "123.4",
            "ruuvi_service_label" to "Vidange", "ruuvi_service_remaining" to "dans 6 h",
            "ruuvi_service_status" to "warn", "ruuvi_motoId" to "7",
        )
        val widget = place(MilelorRuuviWidgetProvider::class.java, R.layout.widget_ruuvi)

        assertEquals("Tracer 9", widget.text(R.id.ruuvi_title))
        // Hours get " H" appended: "123.4" becomes "123.4 H".
        assertEquals("123.4 H", widget.text(R.id.ruuvi_hours))
        assertEquals("Vidange", widget.text(R.id.ruuvi_service_label))
        assertEquals("dans 6 h", widget.text(R.id.ruuvi_service_remaining))
        // Status "warn" colours both the dot and the remaining text.
        assertEquals(color(R.color.widget_warn), widget.color(R.id.ruuvi_dot))
        assertEquals(color(R.color.widget_warn), widget.color(R.id.ruuvi_service_remaining))
        assertEquals("/garage/7/cockpit", route(tap(widget, R.id.ruuvi_root)))
    }

    @Test
    fun ruuviStatusColoursTheDotAndTheRemainingText() {
        // Expected colour for each status: only "bad" differs, while "ok", "later" and no status
        // at all all give the ok colour.
        for ((status, expected) in listOf("bad" to R.color.widget_bad, "ok" to R.color.widget_ok, "later" to R.color.widget_ok, null to R.color.widget_ok)) {
            val values = mutableListOf<Pair<String, Any>>("ruuvi_present" to true)
            if (status != null) values += "ruuvi_service_status" to status
            // The spread operator passes the built list as store()'s varargs.
            store(*values.toTypedArray())
            val widget = place(MilelorRuuviWidgetProvider::class.java, R.layout.widget_ruuvi)
            // The status is the assertion message, so a failure names the case, printing "null"
            // for the missing one.
            assertEquals(status, color(expected), widget.color(R.id.ruuvi_dot))
            assertEquals(status, color(expected), widget.color(R.id.ruuvi_service_remaining))
        }
    }

    @Test
    fun ruuviWidgetWithoutDataShowsThePlaceholderAndOpensTheGarage() {
        // No ruuvi_present key at all counts as no data, even though title and hours are set.
        store("ruuvi_title" to "stale", "ruuvi_hours" to "9")
        val widget = place(MilelorRuuviWidgetProvider::class.java, R.layout.widget_ruuvi)

        assertEquals("", widget.text(R.id.ruuvi_title))
        assertEquals("—", widget.text(R.id.ruuvi_hours))
        assertEquals("Ouvre MILELOR pour synchroniser", widget.text(R.id.ruuvi_service_label))
        assertEquals("", widget.text(R.id.ruuvi_service_remaining))
        // No data, no service state: the dot must not show the ok colour.
        assertEquals(color(R.color.widget_dim), widget.color(R.id.ruuvi_dot))
        assertEquals("/garage", route(tap(widget, R.id.ruuvi_root)))
    }

    @Test
    fun ruuviMiniWidgetShowsHoursAndTitleOrItsPlaceholder() {
        store("ruuvi_present" to true, "ruuvi_title" to "Tracer 9", "ruuvi_hours" to "123.4", "ruuvi_motoId" to "7")
        val widget = place(MilelorRuuviMiniWidgetProvider::class.java, R.layout.widget_ruuvi_mini)
        assertEquals("123.4 H", widget.text(R.id.ruuvim_hours))
        assertEquals("Tracer 9", widget.text(R.id.ruuvim_title))
        assertEquals("/garage/7/cockpit", route(tap(widget, R.id.ruuvim_root)))

        store("ruuvi_present" to true)
        // Present with no hours shows the dash with the unit, unlike the no-data case below, which
        // shows a bare dash.
        assertEquals("— H", place(MilelorRuuviMiniWidgetProvider::class.java, R.layout.widget_ruuvi_mini).text(R.id.ruuvim_hours))

        store("ruuvi_hours" to "9")
        val empty = place(MilelorRuuviMiniWidgetProvider::class.java, R.layout.widget_ruuvi_mini)
        assertEquals("—", empty.text(R.id.ruuvim_hours))
        // The mini widget's placeholder title is the app name.
        assertEquals("MILELOR", empty.text(R.id.ruuvim_title))
        assertEquals("/garage", route(tap(empty, R.id.ruuvim_root)))
    }

    @Test
    fun aWidgetTapStartsMainActivityWithTheRoute() {
        store("gps_present" to true, "gps_motoId" to "42")
        val started = tap(place(MilelorGpsWidgetProvider::class.java, R.layout.widget_gps), R.id.gps_root)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The full data URI that the tap carries: a custom scheme with the route as a query
        // parameter.
        assertEquals("horotagwidget://open?route=/garage/42/gps", started.dataString)

        // setup() takes MainActivity through create, start and resume with the tapped intent; it
        // can run because FlutterActivity is a plain Activity here.
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertEquals("/garage/42/gps", route(activity.intent))
    }

    @Test
    fun eachProviderIsAnUpdateReceiverWithItsWidgetInfoAndDrawsEveryId() {
        // Asks the package manager for every receiver of this package that handles the widget
        // update broadcast; GET_META_DATA is needed for the provider info to be read.
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            PackageManager.GET_META_DATA,
        ).associate { it.activityInfo.name to it.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) }
        // Comparing whole maps checks that exactly these three providers are registered, each with
        // its own info XML.
        assertEquals(
            mapOf(
                MilelorGpsWidgetProvider::class.java.name to R.xml.widget_gps_info,
                MilelorRuuviWidgetProvider::class.java.name to R.xml.widget_ruuvi_info,
                MilelorRuuviMiniWidgetProvider::class.java.name to R.xml.widget_ruuvi_mini_info,
            ),
            receivers,
        )

        store("ruuvi_present" to true, "ruuvi_hours" to "5")
        // Two widgets of one provider each draw from the same store, so both show "5 H".
        val ids = home.createWidgets(MilelorRuuviMiniWidgetProvider::class.java, R.layout.widget_ruuvi_mini, 2)
        for (id in ids) assertEquals("5 H", home.getViewFor(id).text(R.id.ruuvim_hours))
    }
}
