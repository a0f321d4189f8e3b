/*
 * Binds a linear layout that holds two AppCompat text views. No data variables are declared, so
 * each rebind writes null text into both views; the only trigger is invalidateAll, which sets bit
 * 0x2 and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;

public class TwoTextBindingImpl extends TwoTextBinding {

    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the root and both text views are all found through their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with bit 0x2 so the first pass runs and clears both texts.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock before any view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whenever a bit in 0x3 is set, both text views are cleared, so text set elsewhere is
        // replaced on each rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.secondText, (java.lang.String) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
