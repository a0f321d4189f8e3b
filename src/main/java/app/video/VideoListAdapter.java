/*
 * Shows a list of DubberVideoBean items as video rows, each built from one layout into a
 * VideoViewHolder. A full bind fills images and text, attaches five click listeners that all
 * report to the single OnItemClickListener with a flag, restarts the pulse on the same-dubbing
 * text and configures the row's player. A bind with payloads refreshes only the collect state, so
 * callers can update it without resetting the player or animation.
 */
package app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.DubberVideoBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position on every bind, so edits to this list show only after the matching notify
     * call.
     */
    public List<DubberVideoBean> dataList = null;
    public Context context = null;
    public OnItemClickListener listener;

    public VideoListAdapter(Context context, List<DubberVideoBean> videoDataList) {
        this.dataList = videoDataList;
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_play_recycler_item, parent, false);
        return new VideoViewHolder(context, view);
    }

    /**
     * 没有payload
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        DubberVideoBean videoData = dataList.get(position);
        // Captured at bind time: replacing listener later affects a row only once it is bound
        // again.
        OnItemClickListener listener = VideoListAdapter.this.listener;
        String url = videoData.getUrl();
        String title = videoData.getTitle();
        com.oxgrass.arch.utils.GlideUtils.LoadImage(viewHolder.coverImage, videoData.getPoster());
        viewHolder.dubberName.setText(videoData.getDubber().getNickname());
        viewHolder.titleText.setText(videoData.getIntro());
        com.oxgrass.arch.utils.GlideUtils.LoadImage(viewHolder.dubberAvatar, videoData.getDubber().getAvatar());
        com.oxgrass.arch.utils.GlideUtils.LoadImage(viewHolder.footAvatar, videoData.getDubber().getAvatar());
        viewHolder.collectButton.setSelected(videoData.isCollect());
        viewHolder.dubberAvatar.setOnClickListener(new AvatarClickListener(listener, position, videoData));
        viewHolder.footAvatar.setOnClickListener(new FootAvatarClickListener(listener, position, videoData));
        viewHolder.dubberName.setOnClickListener(new NameClickListener(listener, position, videoData));
        viewHolder.collectButton.setOnClickListener(new CollectClickListener(listener, position, videoData));
        viewHolder.sameDubbingText.setOnClickListener(new SameDubbingClickListener(listener, position, videoData));
        // Pulses the same-dubbing text from 1.0 to 0.8 and back to 1.0 scale, repeating forever. A
        // new set starts on every bind, in place of the holder's earlier one.
        if (viewHolder.pulse != null) viewHolder.pulse.cancel();
        AnimatorSet animator = viewHolder.pulse = new AnimatorSet();// 组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.sameDubbingText, "scaleX", 1.0f, 0.8f, 1.0f); // 按钮水平缩放
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.sameDubbingText, "scaleY", 1.0f, 0.8f, 1.0f); // 按钮竖直缩放
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);// 无限循环
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);// 无限循环
        // Setting the duration on the set applies it to both child animators, so each 1.0 to 0.8
        // to 1.0 cycle lasts 1000 ms.
        animator.setDuration(1000);
        animator.play(scaleX).with(scaleY); // 两个动画同时开始
        animator.start();

        // The helper is configured with the row's url, title, cover image and position, then
        // applied to this holder's player through build; a FullscreenPlayCallback tied to the
        // holder is attached.
        viewHolder.playerHelper.setIsTouchWiget(false)
                .setThumbImageView(viewHolder.coverImage)
                .setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag("RecyclerView2List")
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setPlayPosition(position)
                .setVideoAllCallBack(new FullscreenPlayCallback(viewHolder))
                .build(viewHolder.player);
        // The inline row hides the title; FullscreenPlayCallback sets the fullscreen player's
        // title when fullscreen starts.
        viewHolder.player.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        viewHolder.player.getBackButton().setVisibility(View.GONE);

        // Set after build, so this listener replaces any click listener previously on the
        // fullscreen button.
        viewHolder.player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(viewHolder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
        @NonNull List<Object> payloads) {
        // No payloads means a full rebind; any payload, for example from
        // notifyItemChanged(position, payload) after changing isCollect, only refreshes the
        // collect button's selected state.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            DubberVideoBean videoData = dataList.get(position);
            viewHolder.collectButton.setSelected(videoData.isCollect());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, and onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs.
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         * @param flag 0 avatar, 1 collect, 2 same dubbing
         */
        void onItemClick(int position, DubberVideoBean videoData, int flag);
    }
}
