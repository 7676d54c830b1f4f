/*
 * Renders the full Ruuvi widget: engine hours, the next service label, the remaining amount and a
 * colored status dot. onUpdate rebuilds each widget id from the ruuvi_* keys in widgetData. It
 * maps ruuvi_service_status through colorForStatus to a color resource and resolves that with
 * ContextCompat. Finally it binds a tap intent to the cockpit route.
 */
package com.milelor.app

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import es.antonborri.home_widget.HomeWidgetLaunchIntent
import es.antonborri.home_widget.HomeWidgetProvider

/**
 * Widget Ruuvi — heures + état entretien.
 *
 * Les données sont lues dans le store du plugin home_widget.
 */
class MilelorRuuviWidgetProvider : HomeWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences,
    ) {
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_ruuvi)
            // Sans données présentes, on affiche le placeholder local
            // plutôt que des valeurs trompeuses.
            val present = widgetData.getBoolean("ruuvi_present", false)
            if (present) {
                val title = widgetData.getString("ruuvi_title", "") ?: ""
                val hours = widgetData.getString("ruuvi_hours", "—") ?: "—"
                val serviceLabel = widgetData.getString("ruuvi_service_label", "—") ?: "—"
                val serviceRemaining = widgetData.getString("ruuvi_service_remaining", "") ?: ""
                // A missing status defaults to "ok", so the ok color is used.
                val status = widgetData.getString("ruuvi_service_status", "ok") ?: "ok"

                // colorForStatus returns a resource id; getColor turns it into the color int that
                // setTextColor needs.
                val color = ContextCompat.getColor(context, colorForStatus(status))
                views.setTextViewText(R.id.ruuvi_title, title)
                views.setTextViewText(R.id.ruuvi_hours, "$hours H")
                views.setTextViewText(R.id.ruuvi_service_label, serviceLabel)
                views.setTextViewText(R.id.ruuvi_service_remaining, serviceRemaining)
                // The dot and the remaining text share one color, so both reflect the same service
                // status.
                views.setTextColor(R.id.ruuvi_dot, color)
                views.setTextColor(R.id.ruuvi_service_remaining, color)
            } else {
                // This branch sets no colors, so the dot and the remaining text keep whatever
                // colors the layout defines.
                views.setTextViewText(R.id.ruuvi_title, "")
                views.setTextViewText(R.id.ruuvi_hours, "—")
                views.setTextViewText(R.id.ruuvi_service_label, "Ouvre MILELOR pour synchroniser")
                views.setTextViewText(R.id.ruuvi_service_remaining, "")
            }
            // Tap global = ouvre le cockpit de la moto (route construite
            // à partir des données du widget).
            val motoId = widgetData.getString("ruuvi_motoId", "") ?: ""
            // E.g. motoId "42" gives /garage/42/cockpit; a missing or empty id opens /garage,
            // whatever ruuvi_present says.
            val route = if (motoId.isNotEmpty()) "/garage/$motoId/cockpit" else "/garage"
            val pending = HomeWidgetLaunchIntent.getActivity(
                context,
                MainActivity::class.java,
                Uri.parse("horotagwidget://open?route=$route"),
            )
            views.setOnClickPendingIntent(R.id.ruuvi_root, pending)
            appWidgetManager.updateAppWidget(id, views)
        }
    }

    /**
     * Only "warn" and "bad" are recognized; "ok", an unknown value or a misspelling all fall back
     * to the ok color.
     */
    private fun colorForStatus(status: String): Int = when (status) {
        "warn" -> R.color.widget_warn
        "bad" -> R.color.widget_bad
        else -> R.color.widget_ok
    }
}
