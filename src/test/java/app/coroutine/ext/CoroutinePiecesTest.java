/*
 * Calls Kotlin coroutine helpers from Java by hand, passing a Resumed continuation that completes
 * a CompletableFuture with whatever resumeWith receives. suspendAndThrow and runSuspend are
 * checked both for what they return directly and for the value later delivered to the caller.
 * invokeAll is checked for calling each dialog callback in list order with the dialog.
 */
package app.coroutine.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;
import app.update.CoroutineUtilKt;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ua.s_2;

@RunWith(RobolectricTestRunner.class)
public class CoroutinePiecesTest {
    /**
     * Serves as both continuation and future, so a test can block with get until a resume that may
     * come after the call returns. A failure arrives as a Result.Failure value, not as an
     * exceptional completion.
     */
    static final class Resumed<T> extends CompletableFuture<Object> implements Continuation<T> {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { complete(result); }
    }

    @Test
    public void suspendAndThrowThrowsAfterSuspending() throws Exception {
        Exception error = new Exception("late");
        Resumed<Unit> caller = new Resumed<>();
        // The call first returns the suspend marker; the error reaches the caller only later
        // through resumeWith, wrapped in Result.Failure.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), SuspendThrowKtKt.suspendAndThrow(error, caller));
        assertSame(error, ((Result.Failure) caller.get(5, TimeUnit.SECONDS)).exception);
    }

    @Test
    public void undispatchedStartReturnsThrowsOrSuspends() throws Throwable {
        s_2 scope = new s_2(EmptyCoroutineContext.INSTANCE, new Resumed<>());
        // A block that returns at once hands its value straight back, and a block that throws lets
        // the exception escape runSuspend.
        assertEquals("done", CoroutineUtilKt.runSuspend(scope, scope, (Function2<Object, Object, Object>) (r, c) -> "done"));
        s_2 failing = new s_2(EmptyCoroutineContext.INSTANCE, new Resumed<>());
        assertThrows(IllegalStateException.class, () -> CoroutineUtilKt.runSuspend(failing, failing,
                (Function2<Object, Object, Object>) (r, c) -> { throw new IllegalStateException(); }));

        Resumed<Object> caller = new Resumed<>();
        s_2 suspending = new s_2(EmptyCoroutineContext.INSTANCE, caller);
        // A block that returns the suspend marker makes runSuspend return it too. The real value
        // comes later through resumeWith on the object passed as completion.
        Function2<Object, Object, Object> suspends = (r, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutineUtilKt.runSuspend(suspending, suspending, suspends));
        suspending.resumeWith("later"); // the block's completion is the scope
        assertEquals("later", caller.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void dialogCallbacksAreAllInvokedWithTheDialog() {
        MaterialDialog dialog = new MaterialDialog(RuntimeEnvironment.getApplication(), MaterialDialog.getDEFAULT_BEHAVIOR());
        List<Object> seen = new ArrayList<>();
        ArrayList<Function1<MaterialDialog, Unit>> callbacks = new ArrayList<>();
        // The first callback also records its argument, to check that it is the dialog itself.
        callbacks.add(d -> { seen.add("first"); seen.add(d); return Unit.INSTANCE; });
        callbacks.add(d -> { seen.add("second"); return Unit.INSTANCE; });
        CoroutineUtilKt.invokeAll(callbacks, dialog);
        assertEquals(List.of("first", dialog, "second"), seen);
    }
}
