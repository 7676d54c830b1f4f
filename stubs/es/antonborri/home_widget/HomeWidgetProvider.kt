// Stand-in for the home_widget plugin's base provider (no registry serves the plugin): when the
// system asks for an update, it hands the provider the plugin's widget-data store.
package es.antonborri.home_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.SharedPreferences

abstract class HomeWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        onUpdate(context, appWidgetManager, appWidgetIds, context.getSharedPreferences(STORE, Context.MODE_PRIVATE))
    }

    abstract fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences,
    )

    companion object {
        /** The one SharedPreferences file that the app's Dart side fills with the widgets' data. */
        const val STORE = "home_widget_data"
    }
}
