// Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter API used by the app (not served): rows from a list, headers, footers, clicks and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list (the same instance is kept, so callers change
 * their list and call notifyDataSetChanged). Rows, top to bottom: one row holding every header
 * view, the data rows, one row holding every footer view, then the load-more row.
 *
 * <p>Positions given to the item and child click listeners are indexes into the data list,
 * headers left out.
 *
 * <p>Load-more: setOnLoadMoreListener turns it on. The load-more row exists while load-more is
 * on, the list is not empty and it was not ended with loadMoreEnd(true). When that row is bound
 * (the list was scrolled to its end, or the list is shorter than the screen) and no load is
 * running or ended, the listener's onLoadMoreRequested is posted to the main looper and the row
 * shows "正在加载...". loadMoreComplete() lets the next bind of the row ask again (also after an end);
 * loadMoreEnd() / loadMoreEnd(false) stop asking and show "没有更多数据了"; loadMoreFail() stops asking
 * and shows "加载失败，请点我重试", and a tap on the row asks again;
 * setEnableLoadMore(false) removes the row, and turning it back on starts afresh.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_HEADER = 0x7ff00001;
    private static final int TYPE_FOOTER = 0x7ff00002;
    private static final int TYPE_LOAD_MORE = 0x7ff00003;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_ENDED = 2;
    private static final int LOAD_FAILED = 3;

    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NO_MORE = "没有更多数据了";
    private static final String TEXT_FAILED = "加载失败，请点我重试";

    protected Context mContext;

    private final int mLayoutResId;
    private final List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private TextView mLoadMoreView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private int mLoadState = LOAD_IDLE;
    private boolean mEndGone;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Sets the listener and turns load-more on. The RecyclerView is the one showing this adapter. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreListener = listener;
        mLoadMoreEnabled = true;
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        if (hadRow != hasLoadMoreRow()) {
            notifyDataSetChanged();
        }
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable == mLoadMoreEnabled) {
            return;
        }
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreEnabled = enable;
        if (enable) {
            mLoadState = LOAD_IDLE;
            mEndGone = false;
        }
        updateLoadMoreView();
        if (hadRow != hasLoadMoreRow()) {
            notifyDataSetChanged();
        }
    }

    /** The requested page is on its way: the next bind of the load-more row may ask again. */
    public void loadMoreComplete() {
        boolean hadRow = hasLoadMoreRow();
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        updateLoadMoreView();
        if (hadRow != hasLoadMoreRow()) {
            notifyDataSetChanged();
        }
    }

    /** No more pages: the load-more row stays and shows "没有更多数据了". */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone = true removes the load-more row, false keeps it showing "没有更多数据了". */
    public void loadMoreEnd(boolean gone) {
        boolean hadRow = hasLoadMoreRow();
        mLoadState = LOAD_ENDED;
        mEndGone = gone;
        updateLoadMoreView();
        if (hadRow != hasLoadMoreRow()) {
            notifyDataSetChanged();
        }
    }

    /** The requested page failed: the row shows "加载失败，请点我重试" until a tap on it asks again. */
    public void loadMoreFail() {
        mLoadState = LOAD_FAILED;
        updateLoadMoreView();
    }

    /** Adds a view to the header row (above the data); returns its index among the headers. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Adds a view to the footer row (below the data); returns its index among the footers. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    @Override
    public int getItemCount() {
        return headerRows() + mData.size() + footerRows() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerRows();
        if (position < headers) {
            return TYPE_HEADER;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return dataViewType(mData.get(index));
        }
        index -= mData.size();
        if (index < footerRows()) {
            return TYPE_FOOTER;
        }
        return TYPE_LOAD_MORE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_LOAD_MORE) {
            view = newRowFrame(mContext);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false);
        }
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.mAdapter = this;
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER && viewType != TYPE_LOAD_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataIndex(holder);
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            moveInto((ViewGroup) holder.itemView, mHeaderLayout);
            return;
        }
        if (viewType == TYPE_FOOTER) {
            moveInto((ViewGroup) holder.itemView, mFooterLayout);
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            moveInto((ViewGroup) holder.itemView, loadMoreView(mContext));
            requestLoadMore();
            updateLoadMoreView();
            return;
        }
        holder.clearChildClicks();
        convert(holder, mData.get(position - headerRows()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /** Item view type of a data row; BaseMultiItemQuickAdapter uses the item's type. */
    int dataViewType(T item) {
        return 0;
    }

    /** Row layout of a data view type. */
    int layoutFor(int viewType) {
        return mLayoutResId;
    }

    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        int position = dataIndex(holder);
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    private int dataIndex(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        int index = position - headerRows();
        return index >= 0 && index < mData.size() ? index : -1;
    }

    private void requestLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoadState != LOAD_IDLE) {
            return;
        }
        mLoadState = LOAD_RUNNING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null && mLoadMoreEnabled && mLoadState == LOAD_RUNNING) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    private int headerRows() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerRows() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean hasLoadMoreRow() {
        return mLoadMoreListener != null && mLoadMoreEnabled && !mData.isEmpty()
                && !(mLoadState == LOAD_ENDED && mEndGone);
    }

    private void updateLoadMoreView() {
        if (mLoadMoreView != null) {
            mLoadMoreView.setText(mLoadState == LOAD_ENDED ? TEXT_NO_MORE
                    : mLoadState == LOAD_FAILED ? TEXT_FAILED : TEXT_LOADING);
        }
    }

    private TextView loadMoreView(Context context) {
        if (mLoadMoreView == null) {
            mLoadMoreView = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            mLoadMoreView.setPadding(pad, pad, pad, pad);
            mLoadMoreView.setGravity(Gravity.CENTER);
            mLoadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mLoadMoreView.setTextColor(0xFF888888);
            mLoadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadState == LOAD_FAILED) {
                        mLoadState = LOAD_IDLE;
                        requestLoadMore();
                        updateLoadMoreView();
                    }
                }
            });
            updateLoadMoreView();
        }
        return mLoadMoreView;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /**
     * The header, footer and load-more rows each show one shared view. Each holder of such a row
     * gets its own frame, and binding moves the shared view into the bound holder's frame.
     */
    private static FrameLayout newRowFrame(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private static void moveInto(ViewGroup frame, View content) {
        if (content.getParent() == frame) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
