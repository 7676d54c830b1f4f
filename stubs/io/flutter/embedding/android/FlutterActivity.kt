// Stand-in for the Flutter engine's FlutterActivity: the engine (a host program) is not rebuilt
// here. It is a plain Activity, so that MainActivity can start and read its intent.
package io.flutter.embedding.android

import android.app.Activity

open class FlutterActivity : Activity()
