/*
 * Flutter host activity that every widget tap in this app opens.
 */
package com.milelor.app

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
