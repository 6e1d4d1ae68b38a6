// Stand-in replacement of the ConvenientBanner library's holder factory, written for this project.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
