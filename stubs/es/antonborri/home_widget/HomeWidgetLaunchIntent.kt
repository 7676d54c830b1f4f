// Stand-in for the home_widget plugin's launch intent helper (no registry serves the plugin).
package es.antonborri.home_widget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

object HomeWidgetLaunchIntent {
    /** A PendingIntent that starts [activityClass] with [uri] as its data. */
    fun <T : Activity> getActivity(context: Context, activityClass: Class<T>, uri: Uri): PendingIntent {
        val intent = Intent(context, activityClass).setData(uri)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
