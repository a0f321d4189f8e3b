/*
 * Turns one MemberPackageBean, the pack variable, into four strings and shows them on the item's
 * text views. setPack, or setVariable with BR.pack, stores the bean, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock. If either bit was set, it reads the bean once, builds all four texts and sets every
 * view in the same pass. A null bean gives price "0", a zero percentage, a null description, and
 * the per-day text is the yen sign followed by the word null.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.VipPackageItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.MemberPackageBean;

/**
 * Binds a MemberPackageBean into four text views. No ids are mapped, so every view comes from a
 * layout tag.
 */
public class VipPackageRecyclerViewBindingImpl extends VipPackageItemBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 1 of the mapped views. It always shows the bean's description, or null when no bean is
     * set.
     */
    @NonNull
    public final TextView descView;
    /**
     * Slot 4. It shows the formatted pay percentage.
     */
    @NonNull
    public final TextView percentView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VipPackageRecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, descView at 1, percentView at 4, and the two views passed to
        // the base constructor at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    /**
     * Slots 3 and 2 go to the base class, which exposes them as the priceText and titleText fields
     * used below. Every cast must match the view type that mapBindings found at that index, or
     * construction throws ClassCastException.
     */
    public VipPackageRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the layout tags after mapping leaves the tags free, so later lookups do not
        // mistake these views for unbound ones.
        this.rootLayout.setTag(null);
        this.descView = (TextView) bindings[1];
        this.descView.setTag(null);
        this.percentView = (TextView) bindings[4];
        this.percentView.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        // Ties the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even before any pack is set. With
        // no bean, that pass writes the defaults described above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings(), so invalidateAll() forces every text to
                // refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value that holds until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPack(@Nullable MemberPackageBean MemberPackage) {
        // The bean is stored outside the lock and only the flag update is synchronized.
        // executeBindings reads mPack after taking the flags, so it sees this bean or a newer one.
        this.mPack = MemberPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for id 2 so observers of this binding hear about the new bean,
        // then requests a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing observable is tracked, so field changes never
        // mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setPack that arrives
            // during the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // read memberPackage.desc
            java.lang.String memberPackageDesc = null;
            // read ("¥") + (memberPackage.perDay)
            java.lang.String perDayPriceText = null;
            // read String.format("%d%%用户选择", memberPackage.payPercentage)
            java.lang.String payPercentageText = null;
            // read ("") + (memberPackage.actualPrice / 100)
            java.lang.String actualPriceText = null;

        // mPack is read once so that all four texts in one pass come from the same bean.
        com.oxgrass.arch.model.bean.MemberPackageBean memberPackage = this.mPack;


        // actualPrice uses integer division, so 1999 gives "19" with the fraction dropped, and 99
        // gives "0".
        if ((dirtyFlags & 0x3L) != 0) {
                // read memberPackage.actualPrice
                int memberPackageActualPrice = 0;
                // read memberPackage.perDay
                java.lang.String memberPackagePerDay = null;
                // read memberPackage.payPercentage
                int memberPackagePayPercentage = 0;

                // Without a bean the locals keep their defaults: zero for the ints and null for
                // the strings.
                if (memberPackage != null) {
                    memberPackageActualPrice = memberPackage.getActualPrice();
                    memberPackagePerDay = memberPackage.getPerDay();
                    memberPackageDesc = memberPackage.getDesc();
                    memberPackagePayPercentage = memberPackage.getPayPercentage();
                }


                // read memberPackage.actualPrice / 100
                int actualPriceDividedBy100 = memberPackageActualPrice / 100;
                // String concatenation turns a null perDay into the word null rather than
                // throwing.
                perDayPriceText = ("¥") + (memberPackagePerDay);
                // %% produces a single percent sign, so a payPercentage of 35 gives "35%" followed
                // by the literal suffix.
                payPercentageText = String.format(("%d%%用户选择"), java.lang.Integer.valueOf(memberPackagePayPercentage));
                // Adding to an empty string converts the int quotient to its decimal text, for
                // example 19 becomes "19".
                actualPriceText = ("") + (actualPriceDividedBy100);
        }

        // This uses the same mask as the block above, so the texts are always computed and applied
        // together, and a pass with no bits set touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to descView, the percentage to percentView, the per-day price
            // to priceText and the whole actual price to titleText.
            TextViewBindingAdapter.setText(this.descView, memberPackageDesc);
            TextViewBindingAdapter.setText(this.percentView, payPercentageText);
            TextViewBindingAdapter.setText(this.priceText, perDayPriceText);
            TextViewBindingAdapter.setText(this.titleText, actualPriceText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberPackage
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the pack id is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.pack == variableId) {
            // A value of another type throws ClassCastException here.
            setPack((MemberPackageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
