package com.milelor.app

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.antonborri.home_widget.HomeWidgetProvider
import java.io.File
import java.util.Properties
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/**
 * The start: does a home screen's part for the app under Robolectric. It fills the home_widget
 * store from a properties file (-DwidgetData=path, or the sample in stubs/), places one widget of
 * each provider that the manifest registers, prints what each shows, then taps each one and starts
 * the activity that the tap asks for. Run with `mvn -q test -Dtest=HomeScreen`; the default test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreen {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val file = File(System.getProperty("widgetData") ?: "stubs/widget-data.properties")
        println("Widget data from $file")
        val data = Properties().apply { file.reader(Charsets.UTF_8).use { load(it) } }
        val store = app.getSharedPreferences(HomeWidgetProvider.STORE, Context.MODE_PRIVATE).edit()
        for (key in data.stringPropertyNames().sorted()) {
            when (val value = data.getProperty(key)) {
                "true", "false" -> store.putBoolean(key, value.toBoolean())
                else -> store.putString(key, value)
            }
        }
        store.commit()

        val home = shadowOf(AppWidgetManager.getInstance(app))
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            PackageManager.GET_META_DATA,
        )
        for (receiver in receivers.map { it.activityInfo }) {
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName(receiver.name) as Class<out AppWidgetProvider>
            val layout = initialLayout(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
            val widget = home.getViewFor(home.createWidget(provider, layout))
            println()
            println("${provider.simpleName} (layout ${app.resources.getResourceEntryName(layout)})")
            printTexts(widget)

            widget.performClick()
            val started = shadowOf(app).nextStartedActivity
            println("  tap ${name(widget)} -> ${started.component?.className} ${started.dataString}")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(started.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass, started).setup().get()
            println("  ${activity.javaClass.simpleName} running, route ${activity.intent.data?.getQueryParameter("route")}")
        }
    }

    /** The initialLayout of the appwidget-provider info [xml]. */
    private fun initialLayout(xml: Int): Int {
        val parser = app.resources.getXml(xml)
        while (parser.next() != XmlPullParser.START_TAG) continue
        return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
    }

    private fun name(view: View) = app.resources.getResourceEntryName(view.id)

    private fun printTexts(view: View) {
        if (view is TextView) println("  %-24s %-36s #%08X".format(name(view), "\"${view.text}\"", view.currentTextColor))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
