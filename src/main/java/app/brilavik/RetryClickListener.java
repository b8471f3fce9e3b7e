/*
 * Sends the owning PeopleDetailInputFragment back through goBack on every tap; the tapped view is
 * ignored.
 */
package app.brilavik;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final PeopleDetailInputFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PeopleDetailInputFragment.RESET_VALUE;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.goBack();
    }

    public RetryClickListener(PeopleDetailInputFragment owner) {
        this.owner = owner;
    }
}
