package com.tellevel.mobile.logging.slf4j

import androidx.annotation.Keep
import ch.qos.logback.core.encoder.LayoutWrappingEncoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import e9.s_2
import q1.c_2
import t1.l_2

@Keep
class CrashlyticsAppender : l_2<c_2>() {

    lateinit var encoder: LayoutWrappingEncoder<c_2>
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    override fun start() {
        // An instance set before start() is kept; otherwise the shared Crashlytics instance is
        // used.
        if (!this::firebaseCrashlytics.isInitialized) {
            firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        }
        super.start()
    }

    public override fun append(event: c_2) {
        // Throws UninitializedPropertyAccessException if encoder was not set before the first
        // event arrives.
        val jsonRecord = encoder.layout.doLayout(event)

        // Queue the record on the Crashlytics controller's worker, timed from the core's start
        val core = firebaseCrashlytics.a
        val timestamp = System.currentTimeMillis() - core.c
        val controller = core.f
        controller.e.b(s_2(controller, timestamp, jsonRecord))
    }
}
