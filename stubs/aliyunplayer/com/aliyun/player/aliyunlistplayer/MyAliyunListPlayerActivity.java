// Stand-in for the Aliyun list player screen (com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity): plays
// the first of the given videos in an AliyunVodPlayerView over the list of all of them; a tap on the list plays that one.
package com.aliyun.player.aliyunlistplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;

public class MyAliyunListPlayerActivity extends Activity {
    private static final String EXTRA_VIDEOS = "videoList";
    private AliyunVodPlayerView playerView;

    public static void toActivity(Context context, ArrayList<String> videoList) {
        Intent intent = new Intent(context, MyAliyunListPlayerActivity.class);
        intent.putStringArrayListExtra(EXTRA_VIDEOS, videoList);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> videos = getIntent().getStringArrayListExtra(EXTRA_VIDEOS);
        if (videos == null) videos = new ArrayList<>();
        final ArrayList<String> list = videos;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        playerView = new AliyunVodPlayerView(this);
        playerView.setAutoPlay(true);
        playerView.setControlBarCanShow(true);
        root.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f));
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, view, position, id) -> play(list.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (!list.isEmpty()) play(list.get(0));
    }

    private void play(String uri) {
        UrlSource source = new UrlSource();
        source.setUri(uri);
        playerView.setLocalSource(source);
    }

    @Override
    protected void onDestroy() {
        playerView.onDestroy();
        super.onDestroy();
    }
}
