// Stand-in replacement of the com.ms.banner library's page factory, written for this project.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
