/*
 * Pairs a comment object with a boolean flag, both fixed at construction because the fields are
 * final.
 */
package com.norlaro.event;

import com.norlaro.CommentBeanInterface;

public class CommentEvent {
    private final CommentBeanInterface commentBeanInterface;
    private final boolean add;

    public CommentEvent(CommentBeanInterface commentBeanInterface, boolean add) {
        this.commentBeanInterface = commentBeanInterface;
        this.add = add;
    }

    public CommentBeanInterface getCommentBeanInterface() {
        return commentBeanInterface;
    }

    /**
     * Returns the add flag given to the constructor, under another name.
     */
    public boolean change() {
        return add;
    }


}
