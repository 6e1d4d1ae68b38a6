package com.norlaro;

import java.io.Serializable;

/**
 * What activity/CommentActivityNew needs of the book or card whose comments it shows.
 */
public interface CommentBeanInterface extends Serializable {
    Integer getId();

    int getComments();

    boolean isCard();
}
