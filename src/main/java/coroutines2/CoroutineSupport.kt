/*
 * Collects small callbacks for four interfaces and a companion of shared helpers. The callbacks
 * read a flag, log a failed asset pack sync, return null, or turn a finished i3.j_2 task into a
 * Bundle or an IOException. The companion holds marker instances and named hc.s_2 constants. It
 * resumes a continuation either through its dispatcher or inline on an event loop, and wraps a
 * value for fc.r_2 with null replaced by a marker. It also decides whether a channel needs a
 * buffered wrapper, and copies collections into arrays that grow or shrink to fit however many
 * elements the iterator actually yields.
 */
package coroutines2

import android.os.Bundle
import android.util.Log
import com.google.android.play.core.assetpacks.w1_2
import e3.o2_2
import app.util.AppUtils
import v2.ka_2
import java.io.IOException
import java.util.Arrays
import java.util.Objects

class CoroutineSupport : l4.a, e3.d, e3.m2_2, i3.b_2 {
    override fun zza(): Any? {
        // touches the o2_2 holder before reading the flag
        o2_2.b
        return ka_2.n.zza().c()
    }

    /**
     * The exception is put into the message through %s, so its toString() is what gets logged.
     */
    override fun a(e: Exception) {
        w1_2.e.a(
            5,
            java.lang.String.format("Could not sync active asset packs. %s", e)
        )
    }

    /**
     * Always returns null, whatever name and productId are.
     */
    override fun b(name: String?, productId: String?): String? {
        return null
    }

    /**
     * Only task.n() chooses the branch: when it is true, task.j() is cast to the nullable Bundle,
     * so a null result passes through; otherwise the task's i() is logged and rethrown as the
     * cause.
     */
    override fun d(task: i3.j_2): Any? {
        if (task.n())
            return task.j() as Bundle?
        else {
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                // String.valueOf turns a null cause into the text "null", so the message is always
                // built.
                val valueOf = java.lang.String.valueOf(task.i())
                val length = valueOf.length
                // 22 is the length of "Error making request: ", so the builder is sized for the
                // prefix plus the cause text.
                val sb = StringBuilder(length + 22)
                sb.append("Error making request: ")
                sb.append(valueOf)
                Log.d("Rpc", sb.toString())
            }
            // The message is the fixed "SERVICE_NOT_AVAILABLE" for every failure; the real reason
            // is only in the cause.
            throw IOException("SERVICE_NOT_AVAILABLE", task.i())
        }

    }

    companion object {
        const val ZERO = 0

        @JvmField
        val removedTask: hc.s_2 = hc.s_2("REMOVED_TASK")
        @JvmField
        val closedEmpty: hc.s_2 = hc.s_2("CLOSED_EMPTY")

        /**
         * Only an hc.e_2 receiver gets the dispatch logic; value and onCancellation are first
         * combined by cc.b0_2.r into the state used below.
         */
        @JvmStatic
        public fun <T> lb.d<T>.resumeWithDispatch1(value: T, onCancellation: tb.l_2<Throwable, jb.j_2>?)
        {
            if (this is hc.e_2<T>) {
                val result = cc.b0_2.r(value, onCancellation)
                if (this.p.isDispatchNeeded(this.context)) {
                    // r and o are filled in before dispatch is called, so they are already in
                    // place when the dispatcher receives the receiver as its Runnable.
                    r = result
                    o = 1
                    this.p.dispatch(this.context, this)
                } else {
                    executeUnconfined(this, result, 1) {
                        // a job that is no longer active resumes the continuation with its cancellation
                        val job = this.context.get(cc.z0_2.b_2.m)
                        val cancelled: Boolean
                        if (job != null && !job.isActive) {
                            val cause = job.u()
                            // The onCancellation handler inside a cc.s_2 result runs with the
                            // job's cause before the continuation is resumed with
                            // cc.b0_2.f(cause); the plain value is then never delivered.
                            if (result is cc.s_2) {
                                result.b.invoke(cause)
                            }
                            resumeWith(cc.b0_2.f(cause))
                            cancelled = true
                        } else {
                            cancelled = false
                        }
                        if (!cancelled) {
                            val delegate = this.q
                            val countOrElement = this.s
                            val context = delegate.context
                            val oldValue = hc.u_2.c(context, countOrElement)
                            // oldValue is compared by identity with hc.u_2.a_4, and only a
                            // different value asks cc.v_2.d for a completion object.
                            val undispatchedCompletion = if (oldValue !== hc.u_2.a_4) {
                                cc.v_2.d(delegate, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                this.q.resumeWith(value)
                            } finally {
                                // Sitting in finally, the context state is put back even if
                                // resumeWith throws; it is skipped only when a completion exists
                                // and its h0() is false.
                                if (undispatchedCompletion == null || undispatchedCompletion.h0()) {
                                    hc.u_2.a(context, oldValue)
                                }
                            }
                        }
                    }
                }
            } else {
                resumeWith(value) // delegate as usual
            }
        }

        /**
         * When eventLoop.P() is true, the continuation is queued with its state and mode instead
         * of running the block now. Otherwise the block runs inside an I(true)/c(true) pair, and
         * any Throwable goes to continuation.g.
         */
        private fun executeUnconfined(continuation: hc.e_2<*>, contState: Any?, mode: Int, block: () -> Unit) {
            val eventLoop = cc.q1_2.a()
            if (eventLoop.P()) {
                continuation.r = contState
                continuation.o = mode
                eventLoop.F(continuation)
            } else {
                eventLoop.I(true)
                try {
                    block()
                    // The loop body is empty; each V() call does the work, and the loop ends once
                    // V() returns false.
                    while (eventLoop.V()) { /* process unconfined loop */ }
                } catch (e: Throwable) {
                    continuation.g(e, null)
                } finally {
                    eventLoop.c(true)
                }
            }
        }

        /**
         * CoroutineSupport has no fields of its own, so these four instances differ only by
         * identity.
         */
        @JvmField
        val markerOne = CoroutineSupport()
        @JvmField
        val markerTwo = CoroutineSupport()
        @JvmField
        val markerThree = CoroutineSupport()
        @JvmField
        val none = hc.s_2("NONE")
        @JvmField
        val pending = hc.s_2("PENDING")
        @JvmField
        val markerFour = CoroutineSupport()
        @JvmField
        val undefined = hc.s_2("UNDEFINED")
        @JvmField
        val reusableClaimed = hc.s_2("REUSABLE_CLAIMED")
        /**
         * A single zero-length array is shared, so every empty result from collectionToArray is
         * the same instance.
         */
        @JvmField
        val emptyObjectArray = arrayOfNulls<Any?>(0)

        @JvmStatic
        fun completedDeferred(value: Any?): fc.j_2<Any?> {

            // A null value is swapped for AppUtils.nullMarker, so fc.r_2 never receives null.
            return fc.r_2(
                if (value == null) {
                    AppUtils.nullMarker
                } else {
                    value
                },
            )
        }

        @JvmStatic
        fun <T> fuseChannel(
            channel: fc.q_2<T>,
            context: lb.f_2,
            capacity: Int,
            onBufferOverflow: ec.d,
        ): fc.e_2<T> {
            // The channel is returned unchanged only when capacity is 0, 1 or -2 and the policy is
            // DROP_OLDEST. For example, capacity 1 with DROP_OLDEST keeps the channel, while
            // capacity 64 with DROP_OLDEST, or capacity 0 with another policy, builds a buffered
            // one.
            return if ((capacity !in 0..1 && capacity != -2) || onBufferOverflow != ec.d.DROP_OLDEST) {
                AppUtils.createBufferedChannel(
                    channel,
                    context,
                    capacity,
                    onBufferOverflow,
                )
            } else {
                channel
            }
        }

        /**
         * coll.size is only the first guess: elements are taken until the iterator runs out, so a
         * collection that yields more or fewer than size still copies correctly.
         */
        @JvmStatic
        fun collectionToArray(coll: Collection<*>): Array<Any?> {
            val size = coll.size
            if (size == 0)
                return emptyObjectArray
            val iterator = coll.iterator()
            // A positive size with an empty iterator still gives the shared empty array.
            if (!iterator.hasNext())
                return emptyObjectArray
            var elements = arrayOfNulls<Any?>(size)
            var i = 0
            while(true) {
                elements[i] = iterator.next()
                i += 1
                if (i >= elements.size) {
                    if (!iterator.hasNext()) {
                        return elements
                    }

                    val n = i
                    // Growth is about 1.5 times, for example 4 becomes 6 and 10 becomes 15. ushr
                    // reads the overflowed product as unsigned, so n near 1.0e9 still gives about
                    // 1.5e9.
                    var newLength = (n * 3 + 1) ushr 1
                    // If growth no longer makes the array larger, the length is capped at
                    // Int.MAX_VALUE - 2, and OutOfMemoryError is thrown once n has already reached
                    // that cap.
                    if (newLength <= n) {
                        if (n >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }

                        newLength = Int.MAX_VALUE - 2
                    }

                    elements = Arrays.copyOf(elements, newLength)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than slots leads to a trimmed copy; a reported size of 5 with
                    // 3 elements returns a length-3 array.
                    elements = Arrays.copyOf(elements, i)
                    return elements
                }
            }
        }

        @JvmStatic
        fun copyToArray(coll: Collection<*>, arr: Array<Any?>): Array<Any?> {
            Objects.requireNonNull(arr)
            val size = coll.size
            if (size == 0) {
                if (arr.isNotEmpty()) {
                    arr[0] = null
                }
            } else {
                val iterator = coll.iterator()
                if (iterator.hasNext()) {
                    // newInstance keeps the runtime component type of arr for the new array, which
                    // is only created when arr is shorter than size.
                    var result = if (size <= arr.size) arr else java.lang.reflect.Array.newInstance(arr.javaClass.componentType, size) as Array<Any?>
                    var i = 0

                    while(true) {
                        result[i] = iterator.next()
                        ++i
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            val n = i
                            var newLength = (n * 3 + 1) ushr 1
                            if (newLength <= n) {
                                if (n >= Int.MAX_VALUE - 2) {
                                    throw OutOfMemoryError()
                                }

                                newLength = Int.MAX_VALUE - 2
                            }

                            result = Arrays.copyOf(result, newLength)
                        } else if (!iterator.hasNext()) {
                            // When the elements fit in the caller's array, null is written just
                            // after the last one; with arr length 5 and 3 elements, arr[3] becomes
                            // null and arr[4] is left as is.
                            if (result === arr) {
                                arr[i] = null
                                return arr
                            }

                            return Arrays.copyOf(result, i)
                        }
                    }
                }

                // Reached when size is positive but the iterator yields nothing, so it is treated
                // like an empty collection.
                if (arr.isNotEmpty()) {
                    arr[0] = null
                }
            }

            return arr
        }
    }

}
