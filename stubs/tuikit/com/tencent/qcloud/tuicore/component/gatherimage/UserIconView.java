// Stand-in for TUIKit's UserIconView (com.tencent.qcloud.tuicore.component.gatherimage): a user's round avatar,
// loaded with Glide from the first url given; a grey circle without one.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserIconView extends AppCompatImageView {

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageDrawable(placeholder());
    }

    public void setIconUrls(List<Object> iconUrls) {
        // Only the first url is used; TUIKit's UserIconView can combine several urls into one grid
        // image for a group avatar.
        Object url = iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0);
        if (url == null || TextUtils.isEmpty(url.toString())) {
            Glide.with(this).clear(this);
            setImageDrawable(placeholder());
        } else {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                    .placeholder(placeholder()).error(placeholder()).into(this);
        }
    }

    private GradientDrawable placeholder() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
        return circle;
    }
}
