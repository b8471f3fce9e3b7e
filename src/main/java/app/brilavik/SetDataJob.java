/*
 * Coroutine body that writes one WaitingInfo into WaitInfoFragment's views. With data, it shows
 * the order count and the wait time divided by 60; when the count differs from the last one shown,
 * it plays both Lottie animations and hides them when the count animation ends. A null info shows
 * "-" in both texts. invoke and create follow the SuspendLambda pattern: each run works on a fresh
 * copy holding the same info and fragment.
 */
package app.brilavik;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.norretix.upwaiting.api.pos.model.WaitingInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import databinding.WaitInfoBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, which takes the "-" branch.
     */
    public final WaitingInfo info;
    public final WaitInfoFragment fragment;

    public SetDataJob(WaitingInfo waitingInfo, WaitInfoFragment waitInfoFragment, Continuation<? super SetDataJob> continuation) {
        // The 2 is the lambda's arity, matching Function2's scope and continuation.
        super(2, (Continuation) continuation);
        this.info = waitingInfo;
        this.fragment = waitInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once with Unit
        // as the resume value.
        return ((SetDataJob) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetDataJob(this.info, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);

        WaitingInfo waitingInfo = this.info;
        WaitInfoFragment waitInfoFragment = this.fragment;

        if (waitingInfo != null) {
            WaitInfoBinding waitInfoBinding = waitInfoFragment.binding;
            if (waitInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String s1 = String.valueOf(waitingInfo.getOrderCnt());

            waitInfoBinding.waitCountText.setText(s1);

            WaitInfoBinding waitInfoBinding2 = waitInfoFragment.binding;
            if (waitInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Integer division truncates: 150 gives "2" and 59 gives "0".
            String s2 = String.valueOf(waitingInfo.getWaitTime() / 60);

            waitInfoBinding2.waitTimeText.setText(s2);

            // The fragment starts lastOrderCount at -1, so the first result with any non-negative
            // count animates. After that, only a changed count does.
            if (waitInfoFragment.lastOrderCount != waitingInfo.getOrderCnt()) {
                WaitInfoBinding waitInfoBinding3 = waitInfoFragment.binding;
                if (waitInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView countAnimView = waitInfoBinding3.waitCountAnim;
                countAnimView.playAnimation();

                WaitInfoBinding waitInfoBinding4 = waitInfoFragment.binding;
                if (waitInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView timeAnimView = waitInfoBinding4.waitTimeAnim;
                timeAnimView.playAnimation();

                WaitInfoBinding waitInfoBinding5 = waitInfoFragment.binding;
                if (waitInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE; the views are shown only for the length of the animation.
                waitInfoBinding5.waitCountAnim.setVisibility(0);

                WaitInfoBinding waitInfoBinding6 = waitInfoFragment.binding;
                if (waitInfoBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                waitInfoBinding6.waitTimeAnim.setVisibility(0);

                WaitInfoBinding waitInfoBinding7 = waitInfoFragment.binding;
                if (waitInfoBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Hide both animations once the count animation has finished; the listener of an
                // earlier change is removed first, so only one is ever attached.
                waitInfoBinding7.waitCountAnim.removeAllAnimatorListeners();
                waitInfoBinding7.waitCountAnim.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public final void onAnimationCancel(Animator animator) {
                        Intrinsics.checkNotNullParameter(animator, "animation");
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public final void onAnimationEnd(Animator animator) {
                        Intrinsics.checkNotNullParameter(animator, "animation");

                        // Reads fragment.binding when the animation ends, not when it started, so
                        // it targets whichever binding is current then.
                        WaitInfoBinding waitInfoBinding8 = fragment.binding;
                        if (waitInfoBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE, so the hidden animations take no layout space.
                        waitInfoBinding8.waitCountAnim.setVisibility(8);

                        WaitInfoBinding waitInfoBinding9 = fragment.binding;
                        if (waitInfoBinding9 != null) {
                            waitInfoBinding9.waitTimeAnim.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public final void onAnimationRepeat(Animator animator) {
                        Intrinsics.checkNotNullParameter(animator, "animation");
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public final void onAnimationStart(Animator animator) {
                        Intrinsics.checkNotNullParameter(animator, "animation");
                    }
                });
            }

            // Recorded for every non-null result, so repeating the same count does not replay the
            // animations.
            waitInfoFragment.lastOrderCount = waitingInfo.getOrderCnt();
        } else {
            // Null data leaves lastOrderCount as it was, so the next real result is compared with
            // the last count actually shown.
            WaitInfoBinding waitInfoBinding8 = waitInfoFragment.binding;
            if (waitInfoBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            waitInfoBinding8.waitCountText.setText("-");

            WaitInfoBinding waitInfoBinding9 = waitInfoFragment.binding;
            if (waitInfoBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            waitInfoBinding9.waitTimeText.setText("-");
        }
        return Unit.INSTANCE;
    }
}
