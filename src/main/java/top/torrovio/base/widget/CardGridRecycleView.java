/*
 * Shows a list of titled items as a two-column grid of inflated cards and reports each tap with
 * the adapter and the tapped position. Callers replace the whole list with setData and can read an
 * item back through the adapter's getItem.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;

/**
 * Two-column grid of cards, each showing its item's title; taps go to the
 * {@link ItemClickListener}.
 */
public class CardGridRecycleView extends RecyclerView {
    private final CardAdapter mAdapter = new CardAdapter();
    private ItemClickListener mItemClickListener;

    public CardGridRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public CardGridRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        setAdapter(mAdapter);
    }

    public void setData(List<? extends UI> data) {
        // Copies the caller's list, so later changes to that list don't reach the grid until
        // setData is called again; a null list throws from the ArrayList constructor.
        mAdapter.mData = new ArrayList<>(data);
        // Rebinds every card, since any part of the list may have changed.
        mAdapter.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * One card: the text it shows.
     */
    public interface UI {
        String getTitle();
    }

    public interface ItemClickListener {
        void onItemClick(CardAdapter adapter, View view, int position);
    }

    public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<UI> mData = new ArrayList<>();

        public UI getItem(int position) {
            return mData.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each card's root view must be a TextView, because onBindViewHolder casts itemView to
            // one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_card_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mData.get(position).getTitle());
            holder.itemView.setOnClickListener(v -> {
                // The field is read at click time, so a listener set after the cards were bound
                // still receives taps.
                if (mItemClickListener != null) {
                    // The position is read when the card is clicked, not captured at bind, so it
                    // follows later moves; it can be RecyclerView.NO_POSITION while an update is
                    // pending.
                    mItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
