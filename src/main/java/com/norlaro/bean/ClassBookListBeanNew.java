/*
 * Holds two lists of ClassBookListItemBeanNew, job and psychology. Both fields are
 * package-private, so code in com.norlaro.bean can read them without the getters.
 */
package com.norlaro.bean;

import java.util.List;

public class ClassBookListBeanNew {

    List<ClassBookListItemBeanNew> job;
    List<ClassBookListItemBeanNew> psychology;

    public List<ClassBookListItemBeanNew> getJob() {
        return job;
    }

    public void setJob(List<ClassBookListItemBeanNew> job) {
        this.job = job;
    }

    public List<ClassBookListItemBeanNew> getPsychology() {
        return psychology;
    }

    public void setPsychology(List<ClassBookListItemBeanNew> psychology) {
        this.psychology = psychology;
    }
}
