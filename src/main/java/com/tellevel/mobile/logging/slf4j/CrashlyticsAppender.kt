/*
 * Logback appender that formats each event through its encoder's layout and writes the text to the
 * Crashlytics log. The encoder must be set before events arrive. A Crashlytics instance may be
 * assigned beforehand; otherwise start fetches the shared one.
 */
package com.tellevel.mobile.logging.slf4j

import androidx.annotation.Keep
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.UnsynchronizedAppenderBase
import ch.qos.logback.core.encoder.LayoutWrappingEncoder
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Keep
class CrashlyticsAppender : UnsynchronizedAppenderBase<ILoggingEvent>() {

    lateinit var encoder: LayoutWrappingEncoder<ILoggingEvent>
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    override fun start() {
        // An instance assigned before start is kept rather than replaced.
        if (!this::firebaseCrashlytics.isInitialized) {
            firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        }
        super.start()
    }

    public override fun append(event: ILoggingEvent) {
        val jsonRecord = encoder.layout.doLayout(event)

        // Crashlytics queues the record on its own worker, timed from its start
        firebaseCrashlytics.log(jsonRecord)
    }
}
