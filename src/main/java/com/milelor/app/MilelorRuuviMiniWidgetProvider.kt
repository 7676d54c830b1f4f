/*
 * Renders a compact Ruuvi widget with engine hours and the moto title, reading the same ruuvi_*
 * keys as MilelorRuuviWidgetProvider. For each widget id, it fills the view from that data, or
 * from a placeholder when ruuvi_present is false. It then wires a tap that opens the cockpit
 * route.
 */
package com.milelor.app

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.widget.RemoteViews

import es.antonborri.home_widget.HomeWidgetLaunchIntent
import es.antonborri.home_widget.HomeWidgetProvider

/**
 * Widget Ruuvi compact — heures + titre de la moto.
 */
class MilelorRuuviMiniWidgetProvider : HomeWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences,
    ) {
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_ruuvi_mini)
            val present = widgetData.getBoolean("ruuvi_present", false)
            if (present) {
                val hours = widgetData.getString("ruuvi_hours", "—") ?: "—"
                // Hours are passed through as text with an " H" suffix, e.g. "12.5" becomes "12.5
                // H"; a missing key shows "— H".
                views.setTextViewText(R.id.ruuvim_hours, "$hours H")
                views.setTextViewText(R.id.ruuvim_title, widgetData.getString("ruuvi_title", "") ?: "")
            } else {
                views.setTextViewText(R.id.ruuvim_hours, "—")
                views.setTextViewText(R.id.ruuvim_title, "MILELOR")
            }
            val motoId = widgetData.getString("ruuvi_motoId", "") ?: ""
            // This uses the same cockpit route as the full Ruuvi widget, so both open one screen
            // for a given ruuvi_motoId; an empty id opens /garage.
            val route = if (motoId.isNotEmpty()) "/garage/$motoId/cockpit" else "/garage"
            views.setOnClickPendingIntent(
                R.id.ruuvim_root,
                HomeWidgetLaunchIntent.getActivity(
                    context,
                    MainActivity::class.java,
                    Uri.parse("horotagwidget://open?route=$route"),
                ),
            )
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
