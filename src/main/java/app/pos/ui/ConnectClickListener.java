package app.pos.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norretix.upwaiting.data.PosItem;

public final class ConnectClickListener implements View.OnClickListener {
    public final SetWaitingFragment fragment;

    public ConnectClickListener(SetWaitingFragment setWaitingFragment) {
        this.fragment = setWaitingFragment;
    }

    @Override
    public final void onClick(View view) {
        SetWaitingFragment setWaitingFragment = this.fragment;
        ja.k_2.f("this$0", setWaitingFragment);
        PosItem posItem = setWaitingFragment.selectedPosItem;
        // selectedPosItem must be chosen before the connect button is usable, otherwise the
        // lateinit error is raised.
        if (posItem != null) {
            // Connection runs in the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            t.b_2.a(LifecycleOwnerKt.getLifecycleScope(setWaitingFragment), null, new ConnectCoroutine(posItem.getIpAddress(), setWaitingFragment, null), 3);
        } else {
            ja.k_2.l("selectedPosItem");
            throw null;
        }
    }
}
