/*
 * Binds a music player screen whose four control icons share one click path. Each icon gets a
 * ClickCallback carrying its own id, and onClick forwards every id from 1 to 4 to whatever
 * NoRepeatClickListener is in mHandler at that moment. setHandler only stores the listener and
 * marks bit 0x2, while the listeners themselves are attached once, on the full rebind that
 * invalidateAll sets up. The included title binding is registered as observed field 0, shares this
 * binding's lifecycle owner, is reset along with it, and is executed at the end of every pass.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

import callback.ClickCallback;

/**
 * Wires four icons to one shared click path that calls the current listener. The layout also hosts
 * the included title bar.
 */
public class MusicPlayerActivityBindingImpl extends ActivityMusicPlayerBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 4 are the icons, 5 is the include and 6 to 12 are
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument 0 names the root slot as the parent that holds the include, which
        // mapBindings inflates into slot 5.
        sIncludes.setIncludes(0
            , new String[] {"include_sound_title"}
            , new int[] {5}
            , new int[] {R.layout.include_sound_title});
        // These views are found by id only. They get slots but no bindings, and the constructor
        // passes them straight to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.tv_music_audition, 7);
        sViewsWithIds.put(R.id.tv_music_title, 8);
        sViewsWithIds.put(R.id.tv_music_duration, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.tv_music_download, 11);
        sViewsWithIds.put(R.id.rv_download, 12);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public MusicPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MusicPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the included title binding.
        super(bindingComponent, root, 1
            , (com.ralvero.soundeffect.SpinImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (IncludeSoundTitleBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
        );
        // The root and the four icons have their layout tags cleared once captured.
        this.contentLayout.setTag(null);
        this.ivPlaylist.setTag(null);
        this.ivLast.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlayer.setTag(null);
        // Registering the include as contained routes its change notifications to onFieldChange as
        // local field 0.
        setContainedBinding(this.include);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        // The include is reset too, so hasPendingBindings stays true until the include has also
        // run.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts even when this binding's own flags are zero, since
        // executeBindings is what runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so its observers follow the same lifecycle as this
        // screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSoundTitle((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeSoundTitle(IncludeSoundTitleBinding IncludeSoundTitle, int fieldId) {
        // Only field id 0, the include as a whole, counts as a change. Other ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // No view here depends on 0x1; the include rebinds itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setHandler(@Nullable com.oxgrass.arch.utils.NoRepeatClickListener Listener) {
        this.mHandler = Listener;
        synchronized(this) {
            // 0x2 lies outside the 0x4 mask, so nothing is reattached. Each callback reads
            // mHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        // Observers registered for property id 1 are told the handler changed before a rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind. They are fixed objects, so later passes need
        // not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivPlaylist.setOnClickListener(mCallback4);
            this.ivLast.setOnClickListener(mCallback1);
            this.ivNext.setOnClickListener(mCallback3);
            this.ivPlayer.setOnClickListener(mCallback2);
        }
        // The include is executed on every pass, whatever bits were set.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids outside 1 to 4 are ignored.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // listener != null
                boolean listenerOnClickJavaLangObjectNull = false;
                // listener
                com.oxgrass.arch.utils.NoRepeatClickListener listener = mHandler;


                // With a null listener the click is dropped silently.
                listenerOnClickJavaLangObjectNull = (listener) != (null);
                if (listenerOnClickJavaLangObjectNull) {


                    // The clicked view is passed through unchanged, so the listener must tell the
                    // four icons apart by the View argument.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSoundTitle
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler variable is accepted. Other ids return false.
        if (BR.handler == variableId) {
            setHandler((com.oxgrass.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
