/*
 * Lists selectable SpinnerDialog entries, filters them by a search key and reports a tapped entry
 * to a listener. The adapter keeps the full list and a separate filtered list. The isSearch flag
 * decides which of the two getItemCount and onBindViewHolder read, so the flag and the filtered
 * list must change together. setList, or an empty key, returns to the full list.
 */
package id.co.velsaren.sipekat.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDialogAdapter extends RecyclerView.Adapter<SpinnerDialogAdapter.ViewHolder> {

    /**
     * True only while a non-empty key is applied; setList resets it.
     */
    private boolean isSearch = false;
    private List<SpinnerDialog> list = new ArrayList<>();
    private List<SpinnerDialog> listSearch = new ArrayList<>();

    private OnClickListener listener;

    public void setList(List<SpinnerDialog> list) {
        this.isSearch = false;
        // Keeps a reference to the caller's list rather than a copy, so changes the caller makes
        // later show on the next refresh.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            isSearch = false;
            notifyDataSetChanged();
        } else {
            isSearch = true;
            listSearch.clear();
            try {
                for (SpinnerDialog item : list) {
                    // Case-insensitive substring match: key "KART" keeps "Jakarta". Entries with a
                    // null value are skipped.
                    if (item.getValue() != null && item.getValue().toLowerCase().contains(key.toLowerCase())) {
                        listSearch.add(item);
                    }
                }
            } catch (Exception e) {
                // A failure during filtering is logged, and whatever was matched so far is still
                // shown.
                Log.d(getClass().getSimpleName(), "setSearch: " + e.getMessage());
            }
            notifyDataSetChanged();
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View w = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_spinner_dialog_bottom_sheet, parent, false);
        return new ViewHolder(w);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            SpinnerDialog model = isSearch ? listSearch.get(position) : list.get(position);
            holder.txt.setText(model.getValue());
            // Without a listener the row is shown but taps do nothing. The handler is reattached
            // on every bind, so a recycled row reports its current model.
            if (listener != null)
                holder.txt.setOnClickListener(view -> listener.onItemClick(model));
        } catch (Exception e) {
            // If the position lookup or setting the text fails, the row shows "-" instead of
            // crashing.
            holder.txt.setText("-");
            Log.d(getClass().getSimpleName(), " onBindViewHolder: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return isSearch ? listSearch.size() : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_spinner_dialog)
        public TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(SpinnerDialog model);
    }
}
