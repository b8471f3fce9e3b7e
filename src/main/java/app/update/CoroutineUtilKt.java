package app.update;

import ia.l_2;
import ia.p_2;

import ja.k_2;
import ja.v_2;

import java.util.ArrayList;
import java.util.Iterator;

import qa.m_2;
import qa.p0_2;

import ua.s_2;

public final class CoroutineUtilKt {
    public static final Object runSuspend(s_2 coroutine, s_2 receiver, p_2 block) throws Throwable {
        Object obj;
        try {
            v_2.a(block);
            obj = block.g(receiver, coroutine);
        } catch (Throwable th) {
            obj = new m_2(th, false);
        }
        Object obj2 = ca.a_2.COROUTINE_SUSPENDED;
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

    public static final void invokeAll(ArrayList arrayList, x1.d_2 dialog) {
        k_2.g("$this$invokeAll", arrayList);
        k_2.g("dialog", dialog);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((l_2) it.next()).b(dialog);
        }
    }
}
