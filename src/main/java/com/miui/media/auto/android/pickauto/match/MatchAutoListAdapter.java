/*
 * Lists Auto rows under an optional header, one CheckedTextView per row, for MatchAutoActivity.
 * Clicks are handled in the view holder, which toggles the check and reports the adapter position,
 * header included, to the listener. The activity then subtracts the header count. In edit mode no
 * row is drawn checked, whatever item.selected holds.
 */
package com.miui.media.auto.android.pickauto.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Toast;

import butterknife.BindView;

import com.miui.media.android.component.adapter.HeaderRecyclerAdapter;
import com.miui.media.android.component.adapter.RecyclerViewHolder;
import com.miui.media.android.component.widget.CustomToast;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;

public class MatchAutoListAdapter extends HeaderRecyclerAdapter<Auto, RecyclerViewHolder> {
    private boolean editMode;

    public MatchAutoListAdapter(AdapterView.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public RecyclerViewHolder createHeaderHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return new RecyclerViewHolder(parent, null);
    }

    @Override
    public int getContentViewType(int position) {
        // All content rows share one view type.
        return 0;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener listener) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_auto_list, parent, false);
        return new MatchAutoViewHolder(view, listener);
    }

    @Override
    public void bindItemHolder(RecyclerViewHolder holder, int position) {
        // position counts the header, so with one header, position 3 reads item 2.
        final int index = position - getHeaderCount();
        final Auto item = getItem(index);
        if (item != null) {
            final MatchAutoViewHolder viewHolder = (MatchAutoViewHolder) holder;
            viewHolder.tvMatchAuto.setText(item.name);
            // setEditMode rebinds every row, so entering edit mode clears the marks and leaving it
            // restores them from item.selected.
            viewHolder.tvMatchAuto.setChecked((!editMode) && item.selected);
        }
    }

    class MatchAutoViewHolder extends RecyclerViewHolder {
        @BindView(R.id.tv_match_auto)
        CheckedTextView tvMatchAuto;


        public MatchAutoViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void onClick(View v) {
            // Outside edit mode, checking a new item is refused with a toast when the selection is
            // full; unchecking is always allowed.
            if (!editMode && !tvMatchAuto.isChecked() && SelectedAutoManager.getInstance().isFull()) {
                CustomToast.makeText(tvMatchAuto.getContext(), R.string.pick_auto_add_match_exceed, Toast.LENGTH_SHORT).show();
                return;
            }
            tvMatchAuto.setChecked(!tvMatchAuto.isChecked());
            // A position of -1 means the holder has no adapter position, for example while it is
            // being removed, and then the click is not reported.
            final int position = getAdapterPosition();
            if (mListener != null
                    && position >= 0) {
                mListener.onItemClick(null, v, position, getItemId());
            }
        }
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
