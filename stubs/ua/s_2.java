// Stand-in for kotlinx.coroutines' internal.ScopeCoroutine (Kotlin-internal): the coroutine of a scope such
// as coroutineScope { }; the scope's block runs with it as receiver and completion, and uCont gets the
// result once the scope and its children are done. N = makeCompletingOnce.
package ua;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class s_2 implements CoroutineScope, Continuation<Object> {
    public final Continuation<Object> uCont;
    private final CompletableJob job;
    private final CoroutineContext context;

    public s_2(CoroutineContext context, Continuation<Object> uCont) {
        this.uCont = uCont;
        this.job = JobKt.Job(context.get(Job.Key));
        this.context = context.plus(job);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /**
     * Completes with state (a value, or qa.m_2 for an exception) and returns it; while children still run
     * it returns b9.a_2.b and resumes uCont once they are done (with a child's failure, if one failed).
     */
    public Object N(Object state) {
        if (state instanceof qa.m_2) {
            job.completeExceptionally(((qa.m_2) state).a);
        } else {
            job.complete();
        }
        if (job.isCompleted()) {
            return state;
        }
        job.invokeOnCompletion(cause -> {
            Throwable failure = state instanceof qa.m_2 ? ((qa.m_2) state).a : cause;
            uCont.resumeWith(failure != null ? ResultKt.createFailure(failure) : state);
            return Unit.INSTANCE;
        });
        return b9.a_2.b;
    }

    /** The block resumed after suspending: the scope completes with its result. */
    @Override
    public void resumeWith(Object result) {
        Object state = result instanceof Result.Failure ? new qa.m_2(((Result.Failure) result).exception, false) : result;
        if (N(state) != b9.a_2.b) {
            uCont.resumeWith(result);
        }
    }
}
