/*
 * Binds one material page whose visible views are chosen by tabIndex and whose clickable views all
 * forward to one NoRepeatClickListener. The constructor casts thirteen mapped slots into the
 * superclass, clears their tags, creates five ClickCallback instances with ids 1 to 5 and calls
 * invalidateAll(). setTabIndex sets bit 1 and setClickListener sets bit 2 before asking for a
 * rebind. executeBindings then recomputes visibilities when bit 1 or 4 is set and attaches
 * callbacks only on bit 4. Clicks come back through onClickInternal, which reads the listener at
 * click time.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallback;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Item binding whose visible views depend on tabIndex. Five click callbacks all forward to
 * clickListener.
 */
public class MaterialTypeFragmentBindingImpl extends MaterialTypeFragmentBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback is final and created once in the constructor, so every full rebind attaches
     * the same instance.
     */
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set until invalidateAll() in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public MaterialTypeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots. Only slot 12 is found by id; the rest are found through their tags,
        // which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    /**
     * The slots map to the superclass's order: cover, container, list, title, empty, time, like,
     * share, comment, download, play count, video. For example, slot 8 becomes titleText and slot
     * 3 becomes playCountText.
     */
    public MaterialTypeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (LinearLayoutCompat) bindings[6]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[3]
                , (StandardGSYVideoPlayer) bindings[4]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.cover.setTag((Object) null);
        this.container.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        this.list.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.likeText.setTag((Object) null);
        this.shareText.setTag((Object) null);
        this.commentText.setTag((Object) null);
        this.downloadText.setTag((Object) null);
        this.playCountText.setTag((Object) null);
        this.videoPlayer.setTag((Object) null);
        // emptyText is found by id, so its tag is not cleared with the others.
        setRootTag(root);
        // Each callback id from 1 to 5 is routed back to onClickInternal with that id.
        mCallback3 = new ClickCallback(this, 3);
        // The order of creation does not matter. Only the id passed to each ClickCallback decides
        // which case in onClickInternal runs.
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        // This layout has no included layouts.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // This is the only view found by id. It is stored as emptyText and is never touched in
        // executeBindings.
        sViewsWithIds.put(R.id.tv_empty_content, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no contained bindings to ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is tabIndex, bit 2 is clickListener and bit 4 is "everything". Setting bit 4
            // alone still re-applies the visibilities, because executeBindings tests the mask 5.
            mDirtyFlags = 4L;
        }
        // requestRebind lets the library schedule a pass. Bits set by several calls before that
        // pass runs are handled together.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings. The callbacks read clickListener at click
            // time, so a new listener takes effect without touching the views.
            mDirtyFlags |= 2L;
        }
        // Property id 1 is sent for the listener. setTabIndex sends id 3 for the tab index.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTabIndex(int tabIndex) {
        this.mTabIndex = tabIndex;
        synchronized (this) {
            // Setting the same index again still sets bit 1, so every visibility is applied again
            // on the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClickInternal(int viewId, View sourceView) {
        // All five cases call the listener with the clicked view, so the listener has to tell
        // views apart by sourceView. An id outside 1 to 5 matches no case and does nothing.
        switch (viewId) {
            case 1:
                // A click that arrives before a listener is set is ignored.
                boolean clickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    mClickListener.onClick(sourceView);
                }
                break;
            case 2:
                boolean clickListenerJavaLangObjectNull2 = (mClickListener) != (null);
                if (clickListenerJavaLangObjectNull2) {
                    mClickListener.onClick(sourceView);
                }
                break;
            case 3:
                boolean clickListenerJavaLangObjectNull3 = (mClickListener) != (null);
                if (clickListenerJavaLangObjectNull3) {
                    mClickListener.onClick(sourceView);
                }
                break;
            case 4:
                boolean clickListenerJavaLangObjectNull4 = (mClickListener) != (null);
                if (clickListenerJavaLangObjectNull4) {
                    mClickListener.onClick(sourceView);
                }
                break;
            case 5:
                boolean clickListenerJavaLangObjectNull5 = (mClickListener) != (null);
                if (clickListenerJavaLangObjectNull5) {
                    mClickListener.onClick(sourceView);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change made while binding runs
            // then marks the binding dirty for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mTabIndex is read after the flags are cleared. A setTabIndex that races with this pass
        // sets bit 1 again and causes another pass.
        int tabIndexInt = mTabIndex;
        // visibilities (VISIBLE = 0, GONE = 8) of the views that depend on the selected tab
        int coverVisibility;
        int listVisibility;
        int timeVisibility;
        int likeVisibility;
        int shareVisibility;
        int commentVisibility;

        // The mask 5 is tabIndex (1) plus everything (4). Visibilities are recomputed only when
        // one of these is set.
        boolean dirtyFlagsLong5 = (dirtyFlags & 5L) != 0;
        if (dirtyFlagsLong5) {
            // Example: tabIndex 1 makes only isTab1 true, so list, title, time and comment show,
            // while cover, like, share, download, play count and video are gone.
            boolean isTab2 = tabIndexInt == 2;
            boolean isTab0 = tabIndexInt == 0;
            boolean isTab3 = tabIndexInt == 3;
            boolean isTab1 = tabIndexInt == 1;
            if ((dirtyFlags & 5L) != 0) {
                // The OR-ed bits from 8 up to 16384 record the chosen branches only in the local
                // copy. No later test reads them.
                if (isTab2) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
                if (isTab2) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (isTab0) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (isTab3) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
                if (isTab3) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (isTab1) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            // For tabIndex 2, share, download, play count, video, time and comment... rather:
            // share, download, play count, video player and time are visible, while cover, list,
            // title, like and comment are gone. Any index outside 0 to 3 leaves only time and
            // comment visible.
            commentVisibility = isTab2 ? 8 : 0;
            shareVisibility = isTab2 ? 0 : 8;
            // Tab 0 shows cover, time and comment. Tab 3 hides time and shows like and comment,
            // with cover, list, title and the share group gone.
            coverVisibility = isTab0 ? 0 : 8;
            timeVisibility = isTab3 ? 8 : 0;
            likeVisibility = isTab3 ? 0 : 8;
            listVisibility = isTab1 ? 0 : 8;
        } else {
            // These defaults are never applied, because the setters below use the same mask 5
            // test.
            listVisibility = 0;
            commentVisibility = 0;
            shareVisibility = 0;
            likeVisibility = 0;
            timeVisibility = 0;
            coverVisibility = 0;
        }

        // All ten views are set together, so a view shown by one tab is hidden again when the tab
        // changes.
        if ((5L & dirtyFlags) != 0) {
            this.cover.setVisibility(coverVisibility);
            this.list.setVisibility(listVisibility);
            // The title follows the list's visibility. The download and play count texts and the
            // video player follow shareVisibility.
            this.titleText.setVisibility(listVisibility);
            this.timeText.setVisibility(timeVisibility);
            this.likeText.setVisibility(likeVisibility);
            this.shareText.setVisibility(shareVisibility);
            this.commentText.setVisibility(commentVisibility);
            this.downloadText.setVisibility(shareVisibility);
            this.playCountText.setVisibility(shareVisibility);
            this.videoPlayer.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Listeners are attached only on a full rebind. The callbacks are final, so they never
            // need replacing. Callback 1 goes to the container, 2 to the title, 3 to comment, 4 to
            // share and 5 to download.
            this.container.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.shareText.setOnClickListener(mCallback4);
            this.commentText.setOnClickListener(mCallback3);
            this.downloadText.setOnClickListener(mCallback5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else if (BR.tabIndex == variableId) {
            // The (Integer) cast unboxes to int, so a null value throws NullPointerException and a
            // value of another type throws ClassCastException.
            setTabIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
