// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: shows the items of its data managers, in the order they
// were added, each through the first registered binder that can bind it; also gives the grid span lookup, the
// binders' decorations and an ItemTouchHelper for dragging rows within one list.
package com.ahamed.multiviewadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.util.ItemDecorator;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<BaseDataManager> dataManagers = new ArrayList<>();
    private final List<ItemBinder> binders = new ArrayList<>();
    private int maxSpanCount = 1;
    private ItemTouchHelper itemTouchHelper;

    public RecyclerAdapter() {
    }

    public final void addDataManager(BaseDataManager dataManager) {
        dataManagers.add(dataManager);
        notifyDataSetChanged();
    }

    public final void registerBinder(ItemBinder binder) {
        binders.add(binder);
    }

    public final void setSpanCount(int maxSpanCount) {
        this.maxSpanCount = maxSpanCount;
    }

    final int offsetOf(BaseDataManager manager) {
        int offset = 0;
        for (BaseDataManager m : dataManagers) {
            if (m == manager) {
                return offset;
            }
            offset += m.getCount();
        }
        return -1;
    }

    /** The manager holding the given adapter position, or null. */
    final BaseDataManager managerAt(int position) {
        if (position < 0) {
            return null;
        }
        int offset = 0;
        for (BaseDataManager m : dataManagers) {
            if (position < offset + m.getCount()) {
                return m;
            }
            offset += m.getCount();
        }
        return null;
    }

    final Object itemAt(int position) {
        BaseDataManager m = managerAt(position);
        return m.get(position - offsetOf(m));
    }

    private ItemBinder binderFor(int position) {
        return binders.get(getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseDataManager m : dataManagers) {
            count += m.getCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemAt(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).canBindData(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder registered for " + (item == null ? "null" : item.getClass().getName()));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = binders.get(viewType).create(LayoutInflater.from(parent.getContext()), parent);
        holder.attach(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Object item = itemAt(position);
        holder.setItem(item);
        binders.get(holder.getItemViewType()).bind(holder, item);
    }

    // ---- selection (only SelectableAdapter acts on it) ----

    boolean isItemSelected(int position) {
        BaseDataManager m = managerAt(position);
        return m != null && m.selected.contains(m.get(position - offsetOf(m)));
    }

    void onItemSelectionToggled(int position) {
    }

    final List<BaseDataManager> getDataManagers() {
        return dataManagers;
    }

    // ---- grid spans ----

    public final GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return binderFor(position).getSpanSize(maxSpanCount);
            }
        };
    }

    // ---- decorations ----

    public final RecyclerView.ItemDecoration getItemDecorationManager() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                ItemDecorator decorator = binderFor(position).getItemDecorator();
                if (decorator != null) {
                    decorator.getItemOffsets(outRect, position, getItemCount());
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
                        continue;
                    }
                    ItemDecorator decorator = binderFor(position).getItemDecorator();
                    if (decorator != null) {
                        decorator.onDraw(c, parent, child, position, getItemCount());
                    }
                }
            }
        };
    }

    // ---- drag ----

    /** One helper per adapter; rows drag in the directions their holder gives and only within their own list. */
    public final ItemTouchHelper getItemTouchHelper() {
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    ItemViewHolder holder = (ItemViewHolder) viewHolder;
                    return makeMovementFlags(holder.getDragDirections(), holder.getSwipeDirections());
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    int from = source.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    BaseDataManager m = managerAt(from);
                    if (!(m instanceof DataListManager) || managerAt(to) != m) {
                        return false;
                    }
                    int offset = offsetOf(m);
                    ((DataListManager) m).move(from - offset, to - offset);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }
            });
        }
        return itemTouchHelper;
    }
}
