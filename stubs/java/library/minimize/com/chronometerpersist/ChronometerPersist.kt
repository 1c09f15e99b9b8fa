// Stand-in for library.minimize.com.chronometerpersist.ChronometerPersist, which no registry
// serves here. It runs the given Chronometer and keeps its start in the given preferences, so a
// new instance for the same key goes on counting from it.
package library.minimize.com.chronometerpersist

import android.content.SharedPreferences
import android.os.SystemClock
import android.widget.Chronometer

import java.util.Locale

class ChronometerPersist private constructor(
    private val chronometer: Chronometer,
    private val key: String,
    private val preferences: SharedPreferences
) {
    /**
     * Counts from the saved start under key, or saves now as the start when there is none.
     */
    fun startChronometer() {
        var start = preferences.getLong(key, 0L)
        if (start == 0L) {
            start = System.currentTimeMillis()
            preferences.edit().putLong(key, start).apply()
        }
        chronometer.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - start)
        chronometer.start()
    }

    fun stopChronometer() {
        chronometer.stop()
        preferences.edit().remove(key).apply()
    }

    /**
     * With true, the time shows as hh:mm:ss from now on.
     */
    fun hourFormat(enabled: Boolean) {
        val listener = if (!enabled) null else Chronometer.OnChronometerTickListener {
            val seconds = (SystemClock.elapsedRealtime() - it.base) / 1000
            it.text = String.format(
                Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60
            )
        }
        chronometer.onChronometerTickListener = listener
        listener?.onChronometerTick(chronometer)
    }

    companion object {
        @JvmStatic
        fun getInstance(
            chronometer: Chronometer,
            key: String,
            preferences: SharedPreferences
        ): ChronometerPersist = ChronometerPersist(chronometer, key, preferences)
    }
}
