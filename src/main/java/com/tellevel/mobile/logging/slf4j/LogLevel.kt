package com.tellevel.mobile.logging.slf4j

import ch.qos.logback.classic.Level

enum class LogLevel {
    /**
     * Turn off log messages
     */
    OFF,

    /**
     * Send only Error priority messages to the logger
     */
    ERROR,

    WARN,

    INFO,

    DEBUG,

    /**
     * Send all log messages to the logger
     */
    TRACE,

    ALL;

    /**
     * The when lists every constant, so a new constant will not compile until it is given a
     * Logback level.
     */
    fun toLogbackLevel(): Level {
        return when (this) {
            OFF -> Level.OFF
            ERROR -> Level.ERROR
            WARN -> Level.WARN
            INFO -> Level.INFO
            DEBUG -> Level.DEBUG
            TRACE -> Level.TRACE
            ALL -> Level.ALL
        }
    }
}
