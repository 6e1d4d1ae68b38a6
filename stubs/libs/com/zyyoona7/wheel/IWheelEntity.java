// Stand-in replacement of the WheelView library's item interface, written for this project.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
