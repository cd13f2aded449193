// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's calls: a RecyclerView adapter
// that binds each item through convert(holder, item), with item/child/long clicks, an empty view, a load-more footer,
// load animations, span sizes, expandable rows and footer views.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds a data list to a RecyclerView. Data rows come first, then one row holding every footer
 * view if there are any, then a load-more row while load more is on and the list is not empty.
 * When the list is empty and an empty view is set, a single empty-view row takes the place of all
 * of these. Unlike the library, this stub has no header views, so adapter positions equal list
 * indexes.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SCALEIN = 0x00000002;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;
    public static final int FOOTER_VIEW = 0x00000333;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;
    private boolean mLoadMoreEndGone = false;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    private FrameLayout mEmptyLayout;
    private LinearLayout mFooterLayout;
    private boolean mIsUseEmpty = true;

    private boolean mOpenAnimationEnable = false;
    private BaseAnimation mAnimation;
    private int mLastPosition = -1;

    private SpanSizeLookup mSpanSizeLookup;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
        compatibilityDataSizeChanged(1);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    private void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size) {
            notifyDataSetChanged();
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    // ---- footer views: one row after the data that holds them all ----

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (index < 0 || index > mFooterLayout.getChildCount()) {
            index = mFooterLayout.getChildCount();
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(mData.size());
        }
        return index;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- empty view ----

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(view.getContext());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
        mIsUseEmpty = true;
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        return mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1 || mLoadMoreStatus != LOAD_DEFAULT) {
            return;
        }
        mLoadMoreStatus = LOAD_LOADING;
        if (!mLoading) {
            mLoading = true;
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            if (mRecyclerView != null) {
                mRecyclerView.post(listener::onLoadMoreRequested);
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyItemChanged(mData.size() + getFooterLayoutCount());
    }

    /** Shows the footer's fail text; a touch on it asks for the page again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = LOAD_FAIL;
        notifyItemChanged(mData.size() + getFooterLayoutCount());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** gone true removes the footer; false keeps it showing "no more data". */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(mData.size() + getFooterLayoutCount());
        } else {
            mLoadMoreStatus = LOAD_END;
            notifyItemChanged(mData.size() + getFooterLayoutCount());
        }
    }

    private void bindLoadMoreView(BaseViewHolder holder) {
        TextView view = (TextView) holder.itemView;
        if (mLoadMoreStatus == LOAD_END) {
            view.setText("没有更多数据");
        } else if (mLoadMoreStatus == LOAD_LOADING) {
            view.setText("正在加载中...");
        } else if (mLoadMoreStatus == LOAD_FAIL) {
            view.setText("加载失败，点击重试");
        } else {
            view.setText("");
        }
    }

    // ---- animation ----

    public void openLoadAnimation(int animationType) {
        mOpenAnimationEnable = true;
        if (animationType == SCALEIN) {
            // Only SCALEIN gives a scale-in from half size. Every other type gets a fade-in,
            // whereas the library gives its slide-in constants (bottom, left, right) their own
            // animations.
            mAnimation = view -> new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
        } else {
            mAnimation = view -> new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mOpenAnimationEnable = true;
        mAnimation = animation;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // The library also marks fixed rows full-span under a StaggeredGridLayoutManager before
        // returning. This stub does not, so such rows span the full width only in a
        // GridLayoutManager, through the span lookup set in onAttachedToRecyclerView.
        if (isFixedViewType(holder.getItemViewType()) || !mOpenAnimationEnable || mAnimation == null) {
            return;
        }
        if (holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : mAnimation.getAnimators(holder.itemView)) {
                anim.setDuration(300);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    // ---- span sizes ----

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == LOADING_VIEW || type == FOOTER_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(gridManager, position);
                }
            });
        }
    }

    // ---- expand / collapse ----

    @SuppressWarnings("unchecked")
    private IExpandable<T> getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }

    /** Inserts the children of the expandable row at position after it; returns how many rows were added. */
    public int expand(int position) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            List<T> subItems = expandable.getSubItems();
            if (subItems != null && !subItems.isEmpty()) {
                mData.addAll(position + 1, subItems);
                count = subItems.size();
            }
            expandable.setExpanded(true);
        }
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /** Removes the shown children (and their shown children) of the row at position; returns how many rows went. */
    public int collapse(int position) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = recursiveCollapse(position);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    private int recursiveCollapse(int position) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null || !expandable.isExpanded() || expandable.getSubItems() == null) {
            return 0;
        }
        int count = 0;
        List<T> subItems = expandable.getSubItems();
        for (int i = subItems.size() - 1; i >= 0; i--) {
            int subPosition = mData.indexOf(subItems.get(i));
            if (subPosition < 0) {
                continue;
            }
            count += recursiveCollapse(subPosition);
            mData.remove(subPosition);
            count++;
        }
        return count;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        if (position == mData.size() && getFooterLayoutCount() == 1) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOADING_VIEW) {
            // The load-more row is a plain TextView with 12dp padding and fixed texts per status.
            // The library instead inflates its LoadMoreView layout, which shows a progress
            // indicator while loading.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (mLoadMoreStatus == LOAD_FAIL) {
                    mLoadMoreStatus = LOAD_DEFAULT;
                    notifyItemChanged(mData.size() + getFooterLayoutCount());
                }
            });
            holder = createBaseViewHolder(footer);
        } else if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            holder = createBaseViewHolder(mEmptyLayout);
        } else if (viewType == FOOTER_VIEW) {
            if (mFooterLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            holder = createBaseViewHolder(mFooterLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // This always builds a plain BaseViewHolder, while the library builds the K subclass by
        // reflection. With a K that extends BaseViewHolder, a ClassCastException comes where the
        // holder is used as that subclass, such as in convert.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null && holder.getLayoutPosition() >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                    && holder.getLayoutPosition() >= 0
                    && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition()));
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder);
        } else if (viewType != EMPTY_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, getItem(position));
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
