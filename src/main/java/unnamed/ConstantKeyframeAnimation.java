package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ConstantKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public final A constantValue;

    public ConstantKeyframeAnimation(KeyframeList<A> keyframesWrapper) {
        this(keyframesWrapper, null);
    }

    public ConstantKeyframeAnimation(KeyframeList<A> keyframesWrapper, @Nullable A constantValue) {
        // Passes an empty keyframe list so the base class has no frames to interpolate.
        super(Collections.emptyList());
        n(keyframesWrapper);
        this.constantValue = constantValue;
    }

    @Override
    public void k() {
        // The base k() runs only once e is set.
        if (e != null) {
            super.k();
        }
    }

    @Override
    public A i(KeyPath<K> k , float progress) {
        return h();
    }

    @Override
    public float c() {
        // End progress is always 1.
        return 1f;
    }

    @Override
    public A h() {
        // constantValue is passed as both start and end, so the result does not depend on
        // progress.
        return e.getValue(0f,0f, constantValue,constantValue, f(), f(), f());
    }

    @Override
    public void m(float progress) {
        // Progress is stored but never changes the value.
        d = progress;
    }
}
