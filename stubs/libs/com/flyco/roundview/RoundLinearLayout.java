// Stand-in replacement of FlycoRoundView written for this project: a LinearLayout whose background comes from a RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
