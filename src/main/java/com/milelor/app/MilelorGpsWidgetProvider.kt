/*
 * Renders the GPS tracking home-screen widget from the gps_* keys in widgetData. onUpdate builds a
 * fresh RemoteViews for each widget id. When gps_present is true, it fills in the place, the
 * motion state, the anti-theft status and a battery/last-seen line; otherwise it shows a sync
 * prompt. It then attaches a tap intent that opens MainActivity on a route derived from
 * gps_motoId. Nothing is kept between calls, so every update is built entirely from widgetData.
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
 * Widget GPS — focus suivi/anti-vol.
 * Tap = ouvre direct la page GPS de la moto (route construite à partir
 * des données du widget).
 */
class MilelorGpsWidgetProvider : HomeWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences,
    ) {
        // Every id gets identical content because all values come from the same shared keys.
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_gps)
            val present = widgetData.getBoolean("gps_present", false)
            if (present) {
                val title = widgetData.getString("gps_title", "") ?: ""
                val place = widgetData.getString("gps_place", "") ?: ""
                // Only the exact value "moving" shows as in motion; the "parked" default and any
                // other string show as parked.
                val state = widgetData.getString("gps_state", "parked") ?: "parked"
                // A missing gps_armed key counts as armed, so the armed label and ok color are
                // shown.
                val armed = widgetData.getBoolean("gps_armed", true)
                val battery = widgetData.getString("gps_battery", "—") ?: "—"
                val seen = widgetData.getString("gps_seen", "") ?: ""
                views.setTextViewText(R.id.gps_title, title)
                views.setTextViewText(R.id.gps_place, place)
                views.setTextViewText(R.id.gps_state, if (state == "moving") "En mouvement" else "Stationnée")
                views.setTextViewText(R.id.gps_armed, if (armed) "● ANTI-VOL ARMÉ" else "○ ANTI-VOL OFF")
                views.setTextColor(
                    R.id.gps_armed,
                    ContextCompat.getColor(context, if (armed) R.color.widget_ok else R.color.widget_dim),
                )
                // E.g. battery "80%" and seen "2 min" give "80% · 2 min"; with both keys missing
                // it reads "— · ".
                views.setTextViewText(R.id.gps_meta, "$battery · $seen")
            } else {
                views.setTextViewText(R.id.gps_title, "")
                views.setTextViewText(R.id.gps_state, "—")
                views.setTextViewText(R.id.gps_place, "Ouvre MILELOR pour synchroniser")
                views.setTextViewText(R.id.gps_armed, "")
                views.setTextViewText(R.id.gps_meta, "")
            }
            // This is read outside the present check, so the tap target is set even before data
            // syncs; e.g. id "42" gives /garage/42/gps, while an empty or missing id falls back to
            // /garage.
            val motoId = widgetData.getString("gps_motoId", "") ?: ""
            val route = if (motoId.isNotEmpty()) "/garage/$motoId/gps" else "/garage"
            // Pending intent avec data URI dynamique = se recrée à chaque mise à jour.
            val pending = HomeWidgetLaunchIntent.getActivity(
                context,
                MainActivity::class.java,
                Uri.parse("horotagwidget://open?route=$route"),
            )
            views.setOnClickPendingIntent(R.id.gps_root, pending)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
