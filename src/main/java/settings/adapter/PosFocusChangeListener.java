/*
 * Resets a POS row's title to white when the row loses focus. This undoes the yellow that
 * PosItemClickListener sets when the row is tapped.
 */
package settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norretix.upwaiting.R;

import kotlin.jvm.internal.Intrinsics;

public final class PosFocusChangeListener implements View.OnFocusChangeListener {
    public final PosSettingAdapter.PosViewHolder holder;
    public final PosSettingAdapter adapter;

    public PosFocusChangeListener(PosSettingAdapter.PosViewHolder posViewHolder, PosSettingAdapter posSettingAdapter) {
        this.holder = posViewHolder;
        this.adapter = posSettingAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PosSettingAdapter.PosViewHolder viewHolder = holder;
        PosSettingAdapter posSettingAdapter = adapter;

        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(posSettingAdapter, "this$1");
        // Restore the default text colour once the row loses focus
        if (viewHolder.getBindingAdapterPosition() != -1 && !hasFocus) {
            // The check above skips -1 (RecyclerView.NO_POSITION), a holder with no bound
            // position. Gaining focus changes nothing here.
            int color = ContextCompat.getColor(posSettingAdapter.activity, R.color.white);
            TextView textView = viewHolder.itemTitle;
            textView.setTextColor(color);
        }
    }
}
