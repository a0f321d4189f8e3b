/*
 * Makes one Drawable stand in for another that can be swapped through a public field, passing
 * drawing, sizing, state, level, tint, alpha, bounds and visibility calls to the wrapped drawable.
 * Every forwarding method checks for null first and falls back to a neutral value when nothing is
 * wrapped, so an empty wrapper draws nothing and reports no size. Invalidate and schedule
 * callbacks coming up from the wrapped drawable are relayed through this wrapper's own callback,
 * so the host sees requests as coming from the wrapper.
 */
package app.event;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * Forwards drawing state and calls to the wrapped drawable, if one is set.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * May be null or replaced at any time. Assigning it does not register this wrapper as the
     * wrapped drawable's callback, so the three callback methods below only receive calls once
     * that callback is set elsewhere.
     */
    public Drawable wrapped;

    public DrawableWrapper() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.wrapped != null) {
            this.wrapped.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        if (this.wrapped != null) {
            return this.wrapped.getChangingConfigurations();
        }
        // Zero means no configuration changes are reported when nothing is wrapped. The wrapper
        // keeps no flags of its own, since the setter below forwards them too.
        return 0;
    }

    @Override
    public Drawable getCurrent() {
        if (this.wrapped != null) {
            return this.wrapped.getCurrent();
        }
        // With nothing wrapped the wrapper is its own current drawable.
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        if (this.wrapped != null) {
            return this.wrapped.getIntrinsicHeight();
        }
        // The base Drawable returns -1 here, meaning no intrinsic size.
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (this.wrapped != null) {
            return this.wrapped.getIntrinsicWidth();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        if (this.wrapped != null) {
            return this.wrapped.getMinimumHeight();
        }
        // The base method reads getIntrinsicHeight, which resolves to this class's override, so an
        // empty wrapper gets -1 from it and then returns 0.
        return super.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        if (this.wrapped != null) {
            return this.wrapped.getMinimumWidth();
        }
        return super.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        if (this.wrapped != null) {
            return this.wrapped.getOpacity();
        }
        // UNKNOWN opacity tells the framework nothing about transparency when there is nothing to
        // draw.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public boolean getPadding(Rect padding) {
        if (this.wrapped != null) {
            return this.wrapped.getPadding(padding);
        }
        return false;
    }

    @Override
    public int[] getState() {
        if (this.wrapped != null) {
            return this.wrapped.getState();
        }
        // WILD_CARD is the empty state set, which matches any state.
        return StateSet.WILD_CARD;
    }

    @Override
    public Region getTransparentRegion() {
        if (this.wrapped != null) {
            return this.wrapped.getTransparentRegion();
        }
        return null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Ignores which drawable asked and invalidates the wrapper, so the host redraws the whole
        // wrapper.
        this.invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        if (this.wrapped != null) {
            return this.wrapped.isAutoMirrored();
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        if (this.wrapped != null) {
            return this.wrapped.isStateful();
        }
        return false;
    }

    @Override
    public void jumpToCurrentState() {
        if (this.wrapped != null) {
            this.wrapped.jumpToCurrentState();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Gives the wrapped drawable the wrapper's own bounds, so it draws in the same rectangle.
        // Without this it would keep whatever bounds it had before being wrapped.
        if (this.wrapped != null) {
            this.wrapped.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        if (this.wrapped != null) {
            // Returns the wrapped drawable's changed flag, which tells the framework whether a
            // redraw is needed after the level change.
            return this.wrapped.setLevel(level);
        }
        return false;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Relays the animation request through this wrapper's callback, scheduled on the wrapper
        // rather than on the child.
        this.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.wrapped != null) {
            this.wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        if (this.wrapped != null) {
            this.wrapped.setAutoMirrored(mirrored);
        }
    }

    @Override
    public void setChangingConfigurations(int configs) {
        if (this.wrapped != null) {
            this.wrapped.setChangingConfigurations(configs);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (this.wrapped != null) {
            this.wrapped.setColorFilter(cf);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (this.wrapped != null) {
            this.wrapped.setDither(dither);
        }
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (this.wrapped != null) {
            this.wrapped.setFilterBitmap(filter);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        if (this.wrapped != null) {
            this.wrapped.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (this.wrapped != null) {
            this.wrapped.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * State goes only to the wrapped drawable, which is why getState above reads it back from
     * there.
     */
    @Override
    public boolean setState(int[] stateSet) {
        if (this.wrapped != null) {
            return this.wrapped.setState(stateSet);
        }
        return false;
    }

    @Override
    public void setTint(int tintColor) {
        if (this.wrapped != null) {
            this.wrapped.setTint(tintColor);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (this.wrapped != null) {
            this.wrapped.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.wrapped != null) {
            this.wrapped.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The base visibility is updated first, so it tracks the request even when nothing is
        // wrapped.
        boolean changed = super.setVisible(visible, restart);
        if (this.wrapped != null) {
            // The wrapped call is on the left of the OR, so it always runs. The result is true if
            // either the wrapper or the wrapped drawable changed visibility.
            return this.wrapped.setVisible(visible, restart) || changed;
        }
        return changed;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }

}
