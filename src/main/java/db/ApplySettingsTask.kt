/*
 * Applies received v_2 settings to the object reached through e.`this$0`. Under the D lock and
 * then its own lock, it merges old and new settings, stores them in x, queues a g_2 task and
 * passes them to D.a. After both locks are released, it adjusts d on each q_2 in h.
 */
package db

import java.io.IOException
import kotlin.jvm.internal.Ref

class ApplySettingsTask(
    s: String,
    val e: f_2.d_2,
    val g: v_2
) : za.a_2(s, true) {

    /**
     * Always false, so the merge branch below always runs.
     */
    val f = false

    override fun a(): Long {
        var settings = g
        val newSettings = Ref.ObjectRef<v_2>()
        val quickAcks: Long
        val updateArray: Array<q_2>?
        synchronized(e.`this$0`.D) {
            synchronized(e.`this$0`) {
                val previousSettings = e.`this$0`.x
                if (!f) {
                    // Merge the previous settings with the newly received ones
                    val mergedSettings = v_2()
                    // Bit i of a marks slot i as present, and the previous slots are copied before
                    // the new ones.
                    for (i in 0..<10) {
                        if ((previousSettings.a and (1 shl i)) != 0) {
                            mergedSettings.b(i, previousSettings.b[i])
                        }
                    }
                    for (i in 0..<10) {
                        if ((settings.a and (1 shl i)) != 0) {
                            mergedSettings.b(i, settings.b[i])
                        }
                    }
                    settings = mergedSettings
                }
                newSettings.element = settings
                quickAcks = settings.a().toLong() - previousSettings.a()
                // This is null when the difference is zero or h is empty, so the loop below is
                // skipped.
                updateArray = if (quickAcks == 0L || e.`this$0`.h.isEmpty()) null else {
                    e.`this$0`.h.values.toTypedArray()
                }
                e.`this$0`.x = newSettings.element
                e.`this$0`.p.c(g_2(e.`this$0`.i + " onSettings", e, newSettings), 0)
            }
            try {
                e.`this$0`.D.a(newSettings.element)
            } catch (exception: IOException) {
                e.`this$0`.d(exception)
            }
        }
        // Each stream is locked on its own here, and waiters are woken only when d grew.
        updateArray?.forEach { stream ->
            synchronized(stream) {
                stream.d += quickAcks
                if (quickAcks > 0) {
                    (stream as Object).notifyAll()
                }
            }
        }
        return -1L
    }

}
