// Stand-in for the AVLoadingIndicatorView library's com.wang.avi.AVLoadingIndicatorView: a plain
// View that layouts declare and the code shows or hides.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
