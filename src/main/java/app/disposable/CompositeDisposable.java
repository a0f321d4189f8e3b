/*
 * Keeps a group of Disposable objects so they can be released together, using double-checked
 * locking: the volatile disposed flag is read without a lock, then again under synchronized(this).
 * Once disposed, any item passed to b is disposed at once rather than stored. dispose() detaches
 * the whole set under the lock, disposes its members outside it, and rethrows collected failures
 * after all members were tried.
 */
package app.disposable;

import ee.a;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ne.c;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, a {

    /**
     * Created on the first successful b call and nulled by dispose(), so null means nothing added
     * yet or already disposed.
     */
    public c<Disposable> disposables;

    /**
     * Volatile so the unlocked fast-path reads see the write made under the lock; this class only
     * ever sets it to true.
     */
    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean b(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    c<Disposable> set = disposables;
                    if (set == null) {
                        set = new c<>();
                        disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }

        // Reached only after disposal: the caller's item is disposed immediately and false reports
        // it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean a(Disposable disposable) {
        if (c(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean c(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            c<Disposable> set = disposables;
            if (set == null) {
                return false;
            }
            // open addressing: probe from the hashed slot until the entry or an empty slot is found
            Object[] keys = set.d;
            int mask = set.a;
            // Linear probing wraps through the mask: with mask 15, a probe past slot 15 moves to
            // (15+1)&15 = 0.
            int pos = c.b(disposable.hashCode()) & mask;
            Object curr = keys[pos];
            if (curr == null) {
                return false;
            }
            while (!curr.equals(disposable)) {
                pos = (pos + 1) & mask;
                curr = keys[pos];
                if (curr == null) {
                    return false;
                }
            }
            set.c(pos, keys, mask);
            return true;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        c<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // Detaching the set under the lock lets only one caller dispose the members, and their
            // dispose calls run without holding this lock.
            set = disposables;
            disposables = null;
        }

        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        Object[] array = set.d;
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors propagate at once; others are collected so the remaining
                    // members still get disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure goes through ExceptionHelper.wrapOrThrow; two or more are bundled
            // into a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            c<Disposable> set = disposables;
            return set != null ? set.b : 0;
        }
    }
}
