// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): a full-screen black popup that pages through the
// given images (a ViewPager, loaded by the XPopupImageLoader), with a "n/total" indicator and a save label. When the
// popup's own layout holds views named pager / tv_pager_indicator / tv_save they are used; otherwise they are made here.
// A tap on an image closes the viewer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Images show in plain ImageViews, with no pinch zoom, no drag-to-close and no zoom animation from
 * and back to srcView, all of which the library's viewer has. Here srcView only lends its drawable
 * as the first placeholder.
 */
public class ImageViewerPopupView extends BasePopupView {
    protected ViewPager pager;
    protected TextView tv_pager_indicator;
    protected TextView tv_save;
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    protected ImageView srcView;
    protected boolean isShowIndicator = true;
    protected boolean isShowSaveBtn = true;
    protected boolean isShowPlaceholder = true;
    protected boolean isInfinite = false;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean isShow) {
        this.isShowIndicator = isShow;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean isShow) {
        this.isShowPlaceholder = isShow;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShow) {
        this.isShowSaveBtn = isShow;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup content = (ViewGroup) getPopupContentView();
        if (pager == null) {
            View found = findByName("pager");
            if (found instanceof ViewPager) {
                pager = (ViewPager) found;
            } else {
                pager = new ViewPager(getContext());
                content.addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            tv_pager_indicator = label("tv_pager_indicator", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, "");
            // Tapping this label does nothing here; in the library it saves the current image to
            // the device's photo album.
            tv_save = label("tv_save", Gravity.BOTTOM | Gravity.END, "保存");
            pager.setAdapter(new ImagesAdapter());
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    position = realPosition(page);
                    showIndicator();
                    if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            });
            pager.setCurrentItem(looping() ? urls.size() * (LOOPS / 2) + position : position, false);
        }
        showIndicator();
        tv_save.setVisibility(isShowSaveBtn ? VISIBLE : GONE);
    }

    private static final int LOOPS = 1000;

    private boolean looping() {
        return isInfinite && urls.size() > 1;
    }

    private int realPosition(int page) {
        return urls.isEmpty() ? 0 : page % urls.size();
    }

    private void showIndicator() {
        tv_pager_indicator.setText((position + 1) + "/" + urls.size());
        tv_pager_indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private TextView label(String name, int gravity, String text) {
        View found = findByName(name);
        if (found instanceof TextView) return (TextView) found;
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setText(text);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        ((ViewGroup) getPopupContentView()).addView(view, lp);
        return view;
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? urls.size() * LOOPS : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int index = realPosition(page);
            if (isShowPlaceholder && srcView != null && index == position) imageView.setImageDrawable(srcView.getDrawable());
            (imageLoader != null ? imageLoader : new SmartGlideImageLoader()).loadImage(index, urls.get(index), imageView);
            imageView.setOnClickListener(v -> dismiss());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
