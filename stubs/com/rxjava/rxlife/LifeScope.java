// Stand-in for RxLife's scopes (RxLife is not served): ends subscriptions when a lifecycle owner
// is destroyed, a view is detached or a view model is cleared.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

abstract class LifeScope {

    final CompositeDisposable disposables = new CompositeDisposable();

    /** Ties d to the scope; a scope already ended disposes it at once. */
    abstract void add(Disposable d);

    static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    static LifeScope of(LifecycleOwner owner) {
        return new Owner(owner.getLifecycle());
    }

    static LifeScope of(View view) {
        return new ViewScope(view);
    }

    static LifeScope of(ViewModel viewModel) {
        LifeScope scope = new LifeScope() {
            @Override
            void add(Disposable d) {
                disposables.add(d);
            }
        };
        viewModel.addCloseable(scope.disposables::dispose);
        return scope;
    }

    private static final class Owner extends LifeScope implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private boolean observing;

        Owner(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        void add(Disposable d) {
            disposables.add(d);
            onMain(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    disposables.dispose();
                } else if (!observing) {
                    observing = true;
                    lifecycle.addObserver(this);
                }
            });
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposables.dispose();
                lifecycle.removeObserver(this);
            }
        }
    }

    private static final class ViewScope extends LifeScope implements View.OnAttachStateChangeListener {
        private final View view;
        private boolean listening;

        ViewScope(View view) {
            this.view = view;
        }

        @Override
        void add(Disposable d) {
            // Whether the view is attached is never checked, so a subscription made on a detached
            // view lives until its next detach. Unless asked to ignore the attach state, RxLife
            // treats a view that is not attached as outside the scope.
            disposables.add(d);
            onMain(() -> {
                if (!listening) {
                    listening = true;
                    view.addOnAttachStateChangeListener(this);
                }
            });
        }

        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {
            disposables.dispose();
            view.removeOnAttachStateChangeListener(this);
        }
    }
}
