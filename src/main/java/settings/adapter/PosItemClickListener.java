/*
 * Handles a tap on a POS row. It reports the row's position to the adapter's OnPosClickListener,
 * gives the row focus, colours its title yellow and logs whether focus took.
 * PosFocusChangeListener turns the title white again when focus leaves, so the yellow marks the
 * tapped row only while it keeps focus.
 */
package settings.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norretix.upwaiting.R;

import databinding.RowPosSettingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PosItemClickListener implements View.OnClickListener {
    public final PosSettingAdapter.PosViewHolder holder;
    public final PosSettingAdapter adapter;

    public PosItemClickListener(PosSettingAdapter.PosViewHolder posViewHolder, PosSettingAdapter posSettingAdapter) {
        this.holder = posViewHolder;
        this.adapter = posSettingAdapter;
    }

    @Override
    public final void onClick(View view) {
        PosSettingAdapter.PosViewHolder viewHolder = this.holder;
        PosSettingAdapter posSettingAdapter = this.adapter;

        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(posSettingAdapter, "this$1");
        int c = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, so taps on a row with no bound position are ignored.
        if (c != -1) {
            // posOnClickListener must be set on the adapter before any tap. If it is null, the tap
            // throws an UninitializedPropertyAccessException.
            PosSettingAdapter.OnPosClickListener onPosClickListener = posSettingAdapter.posOnClickListener;
            if (onPosClickListener != null) {
                onPosClickListener.onPositionSelected(c);
                RowPosSettingBinding binding = viewHolder.binding;
                // A view that is not focusable in touch mode cannot take focus from a touch, so
                // the flag is turned on just for requestFocus and then turned off again.
                binding.rootView.setFocusableInTouchMode(true);
                View row_pos_setting = binding.rootView;
                row_pos_setting.requestFocus();
                row_pos_setting.setFocusableInTouchMode(false);
                int color = ContextCompat.getColor(posSettingAdapter.activity, R.color.text_yellow);
                TextView itemTitle = viewHolder.itemTitle;
                itemTitle.setTextColor(color);
                StringBuilder message = new StringBuilder("ViewHolder");
                message.append(c);
                message.append(". ");
                message.append(itemTitle.getText());
                message.append(" is focused? ");
                message.append(row_pos_setting.isFocused());
                Log.i("PosSettingAdapter", message.toString());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("posOnClickListener");
            // Unreachable, because the call above always throws.
            throw null;
        }
    }
}
