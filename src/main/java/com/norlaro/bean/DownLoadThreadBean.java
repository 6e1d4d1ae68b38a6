/*
 * Pairs an Integer id with a Thread. The constructor sets both, and setters can replace either.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class DownLoadThreadBean  implements Serializable {

    /**
     * There is no no-argument constructor, so each instance starts with both values supplied.
     */
    public DownLoadThreadBean(Integer id, Thread mthread) {
        this.id = id;
        this.mthread = mthread;
    }

    private Integer id;
    private Thread mthread;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Thread getMthread() {
        return mthread;
    }

    public void setMthread(Thread mthread) {
        this.mthread = mthread;
    }
}
