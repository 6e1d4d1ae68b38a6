// Stand-in replacement of SmartRefreshLayout 1.x written for this project: how the header moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
