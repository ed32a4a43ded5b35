/*
 * Process-wide singleton LifecycleOwner: one eagerly created instance holds a LifecycleRegistry
 * that it owns itself, and getLifecycle hands that registry to any observer wanting an
 * application-scoped lifecycle.
 */
package com.mp.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ApplicationLifecycle implements LifecycleOwner {
    private final LifecycleRegistry mLifecycle;

    private static final ApplicationLifecycle INSTANCE=new ApplicationLifecycle();

    public static ApplicationLifecycle getInstance(){
        return INSTANCE;
    }

    private ApplicationLifecycle(){
        mLifecycle = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
