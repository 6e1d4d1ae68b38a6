// Stand-in replacement of MPAndroidChart written for this project: the legend switch (this stand-in draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
