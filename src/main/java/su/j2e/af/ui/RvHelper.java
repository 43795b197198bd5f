/*
 * RecyclerView helpers. ListAdapter attaches itself to its RecyclerView on the first set or add
 * and takes that list as its data. After that, set replaces the list and add appends to it,
 * notifying only the inserted range. Vh inflates its item layout from the parent and runs code
 * with the adapter position only while the holder has one.
 */
package su.j2e.af.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import su.j2e.af.function.IntConsumer;

public class RvHelper {
    public static abstract class ListAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements ListDataModifier<D> {
        protected List<D> mData;
        private final RecyclerView mRv;
        /**
         * False until the first set or add; until then mData is null and clear does nothing.
         */
        private boolean mAddedToRv = false;

        public ListAdapter(RecyclerView rv) {
            mRv = rv;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void set(@NonNull List<D> data) {
            // The first call only attaches, so no change notification is sent for it.
            if (init(data)) return;

            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public void add(@NonNull List<D> data) {
            if (init(data)) return;

            int prevItemCount = mData.size();
            // Appends into whichever list was last passed in, so the caller's list changes too.
            mData.addAll(data);
            // With 3 items and 2 added, this notifies an insert of 2 items starting at position 3.
            notifyItemRangeInserted(prevItemCount, data.size());
        }

        private boolean init(@NonNull List<D> data) {
            if (mAddedToRv) return false;

            mData = data;
            mRv.setAdapter(this);

            mAddedToRv = true;
            return true;
        }

        @Override
        public void clear() {
            if (!mAddedToRv) return;

            if (!mData.isEmpty()) {
                mData.clear();
                notifyDataSetChanged();
            }
        }
    }

    public interface ListDataModifier<T> {
        void set(@NonNull List<T> data);
        void add(@NonNull List<T> data);
        void clear();
    }

    /** Contains additional convenient methods of working with RV. */
    public static class Vh extends RecyclerView.ViewHolder {
        public Vh(ViewGroup parent, int layoutRes) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        }

        public boolean hasPos() {
            return getAdapterPosition() != RecyclerView.NO_POSITION;
        }

        public void ifHasPos(IntConsumer posConsumer) {
            if (hasPos()) {
                posConsumer.accept(getAdapterPosition());
            }
        }
    }
}
