package app.collect

/**
 * Task logging helpers.
 */
internal object LogFormatter {
    /**
     * Formats message and logs it.
     * @param clock task whose name ends the line.
     * @param loader queue whose name starts the line.
     * @param key message, padded to 22 characters.
     */
    @JvmStatic
    fun log(clock: id.a_2, loader: id.c_2, key: String) {
         id.d_2.i
            .fine("${loader.f} ${
                "%-22s".format(key)
            }: ${clock.c}")
    }

    /**
     * Formats time interval to human readable version.
     * @param duration amount of nanoseconds.
     * @return 6 character string that represents time interval.
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Thresholds sit half a unit below 1000, so a value that would round to 1000 moves up a
        // unit: 999_500 ns gives "1 ms". Integer division truncates toward zero, so adding half
        // (or subtracting it for negatives) rounds to nearest.
        return when {
            duration <= -999500000 -> "${(duration - 500000000) / 1000000000} s "
            duration <= -999500    -> "${(duration - 500000) / 1000000} ms"
            duration <= 0          -> "${(duration - 500) / 1000} \u00b5s"
            duration < 999500      -> "${(duration + 500) / 1000} \u00b5s"
            duration < 999500000   -> "${(duration + 500000) / 1000000} ms"
            else                   -> "${(duration + 500000000) / 1000000000} s "
        }.let {
            // pads string to 6 characters
            "%6s".format(it)
        }
    }
}
