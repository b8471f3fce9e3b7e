/*
 * Two helpers. runSuspend runs a two-argument block against a coroutine object and turns the
 * outcome into a return value or a thrown error. invokeAll calls each callback in a list with one
 * dialog.
 */
package app.update;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import qa.m_2;
import qa.p0_2;

import ua.s_2;

public final class CoroutineUtilKt {
    public static final Object runSuspend(s_2 coroutine, s_2 receiver, Function2 block) throws Throwable {
        Object obj;
        try {
            // The arity check sits inside the try, so a block of the wrong type is wrapped like
            // any other thrown error.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            obj = block.invoke(receiver, coroutine);
        } catch (Throwable th) {
            // A thrown error is not rethrown here; it is wrapped in an m_2 and handed to N like a
            // normal result.
            obj = new m_2(th, false);
        }
        Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (obj == obj2) {
            return obj2;
        }
        Object state = coroutine.N(obj);
        // still waiting for children to complete
        if (state == b9.a_2.b) {
            return obj2;
        }
        if (state instanceof m_2) {
            throw ((m_2) state).a;
        } else if (state instanceof p0_2 && ((p0_2) state).a != null) {
            return ((p0_2) state).a;
        } else {
            return state;
        }
    }

    public static final void invokeAll(ArrayList arrayList, MaterialDialog dialog) {
        Intrinsics.checkParameterIsNotNull(arrayList, "$this$invokeAll");
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Iterator it = arrayList.iterator();
        // Callbacks run in list order; an empty list does nothing, and a throwing callback stops
        // the rest.
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(dialog);
        }
    }
}
