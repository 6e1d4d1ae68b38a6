// Stand-in replacement of the AlertView library's click listener, written for this project.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
