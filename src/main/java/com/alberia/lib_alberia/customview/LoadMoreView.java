/*
 * Supplies the footer that a BaseQuickAdapter shows for its load-more states. It inflates one
 * layout and returns its loading, complete, end and fail sub-views by id. The end text comes from
 * loadMoreText, which can be set before or after inflation, and falls back to a default string
 * when it is empty. During loading, convert either drives the LoadingView animation from the
 * loading view's visibility or, when the adapter loads on part-filled pages, waits 50 ms and
 * checks the layout manager to choose between the animation and the end text. The delayed check
 * reads the end view that getLoadEndView stores, so that method must run first.
 */
package com.alberia.lib_alberia.customview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberia.lib_alberia.MyApplication;
import com.alberia.lib_alberia.R;

public class LoadMoreView extends BaseLoadMoreView {
    private String loadMoreText;
    private View rootView;

    /**
     * Set by getLoadEndView so that the delayed check in convert can read the end text; it stays
     * null until that call.
     */
    private View mLoadEndView;
    private BaseQuickAdapter mBaseQuickAdapter;
    public boolean mIsHasLoadMoreInVoke;

    /**
     * The adapter is kept so that convert can reach its RecyclerView and load-more module and the
     * position checks can read its item count.
     */
    LoadMoreView(BaseQuickAdapter mBaseQuickAdapter, boolean mIsHasLoadMoreInVoke) {
        this.mBaseQuickAdapter = mBaseQuickAdapter;
        this.mIsHasLoadMoreInVoke = mIsHasLoadMoreInVoke;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // The inflated view is kept in rootView so that setLoadMoreText can relabel a footer that
        // already exists.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
        if (!TextUtils.isEmpty(loadMoreText)) {
            ((TextView) rootView.findViewById(R.id.load_more_load_complete_text)).setText(loadMoreText);
        } else {
            ((TextView) rootView.findViewById(R.id.load_more_load_complete_text)).setText("暂时没有了");
        }
        // Only this exact text colors the label and both side lines with the same fixed color and
        // shows the lines; any other text keeps the layout's defaults.
        if (loadMoreText != null && loadMoreText.equals("不活跃用户已隐藏")) {
            ((TextView) rootView.findViewById(R.id.load_more_load_complete_text)).setTextColor(Color.parseColor("#B1B4BD"));
            rootView.findViewById(R.id.line_left).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_right).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_left).setBackgroundColor(Color.parseColor("#B1B4BD"));
            rootView.findViewById(R.id.line_right).setBackgroundColor(Color.parseColor("#B1B4BD"));
        }
        return rootView;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        mLoadEndView = holder.findView(R.id.load_more_load_end_view);
        return mLoadEndView;
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // The base call runs first, so the visibility checks below see the state it has just
        // applied for this status.
        super.convert(holder, position, loadMoreStatus);
        LogUtils.e("=========loadTimes=======convert >" + loadMoreStatus);
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            View view = getLoadingView(holder);
            if (view != null) {
                final View loadingView = view.findViewById(R.id.loading_progress);
                final TextView loading_text = view.findViewById(R.id.loading_text);
                if (loadingView != null && loadingView instanceof LoadingView) {
                    // Without loading on part-filled pages, the animation simply follows whether
                    // the loading view is visible.
                    if (!mBaseQuickAdapter.getLoadMoreModule().isEnableLoadMoreIfNotFullPage()) { // 不支持 不满一屏自动加载
                        if (view.getVisibility() == View.VISIBLE) {
                            ((LoadingView) loadingView).start();
                        } else {
                            ((LoadingView) loadingView).stop();
                        }
                    } else {
                        // The 50 ms delay makes the visible-position checks run after binding
                        // returns instead of during it.
                        mBaseQuickAdapter.getRecyclerView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // List does not fill the screen: show the end text instead of the loading animation
                                if (!isFullScreenForLine() && !isFullScreenForGrid()) {
                                    loadingView.setVisibility(View.GONE);
                                    // The end view's label, either loadMoreText or the default, is
                                    // copied into the loading label, so a list that does not fill
                                    // the screen shows end text where the spinner would be.
                                    TextView view = mLoadEndView.findViewById(R.id.load_more_load_complete_text);
                                    if (view != null) {
                                        loading_text.setText(view.getText().toString());
                                    } else {
                                        loading_text.setText("暂时没有了");
                                    }
                                } else {
                                    loadingView.setVisibility(View.VISIBLE);
                                    // The loading label is restored here because the same footer
                                    // may have shown end text on an earlier pass.
                                    loading_text.setText(MyApplication.instance.getString(R.string.brvah_loading));
                                    if (view.getVisibility() == View.VISIBLE) {
                                        ((LoadingView) loadingView).start();
                                    } else {
                                        ((LoadingView) loadingView).stop();
                                    }
                                }
                            }
                        }, 50);
                    }
                }
            }
        }
    }

    /**
     * For a LinearLayoutManager, returns true when the fully visible range does not run from item
     * 0 to the last adapter item. With 20 items and the last fully visible position at 9, 9+1 !=
     * 20 gives true. With positions 0 to 19 all fully visible, both tests fail and the result is
     * false. Any other layout manager gives false.
     */
    private Boolean isFullScreenForLine() {
        Boolean result = false;
        RecyclerView.LayoutManager layoutManager = mBaseQuickAdapter.getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            boolean b1 = lastCompletelyVisibleItemPosition + 1 != mBaseQuickAdapter.getItemCount();
            boolean b2 = firstCompletelyVisibleItemPosition != 0;
            result = (b1 || b2) ? true : false;
        }
        return result;
    }

    /**
     * For a StaggeredGridLayoutManager, takes the largest last fully visible position across the
     * spans and returns true unless it is the final adapter position. For example, spans reporting
     * [7, 8] with 9 items give 8+1 == 9, so the result is false.
     */
    private Boolean isFullScreenForGrid() {
        RecyclerView.LayoutManager layoutManager = mBaseQuickAdapter.getRecyclerView().getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastVisiblePositions);

            int theBiggestNumber = getTheBiggestNumber(lastVisiblePositions);
            boolean b1 = theBiggestNumber + 1 != mBaseQuickAdapter.getItemCount();
            return b1;
        }
        return false;
    }

    public static int getTheBiggestNumber(int[] array) {
        // Starting at -1 means a null or empty array yields -1, and spans reporting
        // RecyclerView.NO_POSITION (-1) never raise the maximum.
        int maxVal = -1;
        if (array != null && array.length != 0) {
            int L = array.length;
            for (int i = 0; i < L; i++) {
                if (array[i] > maxVal) {
                    maxVal = array[i];
                }
            }
        }
        return maxVal;
    }

    /**
     * The text is stored for later inflations; if the footer already exists, its label changes at
     * once, and an empty text restores the default.
     */
    public void setLoadMoreText(String loadMoreText) {
        this.loadMoreText = loadMoreText;
        if (!TextUtils.isEmpty(loadMoreText) && rootView != null) {
            ((TextView) rootView.findViewById(R.id.load_more_load_complete_text)).setText(loadMoreText);
        } else {
            // Before inflation only the stored text changes, and getRootView applies it when the
            // footer is created.
            if (rootView == null) return;
            ((TextView) rootView.findViewById(R.id.load_more_load_complete_text)).setText("暂时没有了");
        }
    }
}
