/*
 * Lists POS entries in a RecyclerView, with each row showing "name (ip)" as a white title. Clicks
 * and focus changes on a row are handled by PosItemClickListener and PosFocusChangeListener, which
 * read the adapter's activity and posOnClickListener. That listener must be assigned before any
 * row is tapped. Every bind resets the title to white, so a recycled row does not keep the yellow
 * of a tapped row.
 */
package settings.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.PosItem;

import databinding.RowPosSettingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PosSettingAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the caller passed in, not a copy.
     */
    public final List<PosItem> items;
    /**
     * Not set by the constructor, so the caller must assign it. It receives the position of each
     * tapped row.
     */
    public OnPosClickListener posOnClickListener;
    public final Activity activity;

    public PosSettingAdapter(Activity hostActivity, ArrayList arrayList) {
        this.activity = hostActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PosViewHolder posViewHolder = (PosViewHolder) holder;
        PosItem posItem = items.get(i);
        Intrinsics.checkNotNullParameter(posItem, "posItem");
        String format = String.format("%s (%s)", posItem.getName(), posItem.getIpAddress());
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        TextView textView = posViewHolder.itemTitle;
        textView.setText(format);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_pos_setting, recyclerView, false);
        // item_pos_arrow is only checked to exist, because the binding keeps just the root and the
        // title. i2 names the missing view in the exception.
        int i2 = R.id.item_pos_arrow;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.item_pos_arrow)) != null) {
            i2 = R.id.item_pos_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_pos_title);
            if (textView != null) {
                RowPosSettingBinding binding = new RowPosSettingBinding((ConstraintLayout) inflate, textView);
                return new PosViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called with the adapter position of a tapped row, before the row takes focus.
     */
    public interface OnPosClickListener {
        void onPositionSelected(int i);
    }

    public final class PosViewHolder extends RecyclerView.ViewHolder {
        public final RowPosSettingBinding binding;
        public final TextView itemTitle;

        public PosViewHolder(RowPosSettingBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            View itemView = binding.rootView;
            TextView textView = binding.itemPosTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPosTitle");
            this.itemTitle = textView;
            // Listeners are attached once per holder, not once per bind. They read the position on
            // each event, so recycled rows report their current position.
            itemView.setOnClickListener(new PosItemClickListener(this, PosSettingAdapter.this));
            itemView.setOnFocusChangeListener(new PosFocusChangeListener(this, PosSettingAdapter.this));
        }
    }
}
