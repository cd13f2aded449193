// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart v3.1.0): the enabled flag of
// a chart part.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
