/*
 * Holds play time split into hours, minutes and seconds, plus energy, present-book, used-energy,
 * follow and fans counts, all as primitive ints with plain accessors.
 */
package com.norlaro.bean;

public class MineInfoBean {
    /**
     * Play time is kept in three separate parts, and nothing here carries one part into the next.
     * Setting playMin to 90 leaves 90 in playMin and playHour unchanged.
     */
    private  int playHour;
    private  int playMin;
    private  int playSecond;
    /**
     * Primitive ints read 0 until set, so an unset value cannot be told from a real zero.
     * MinfoBean uses Integer fields with the same names, which can be null.
     */
    private  int energy;
    private int  presentBookEnergy;
    private int presentBookCount;
    private int  usedEnergy;
    /**
     * The follow and fans counts are stored as given, with no check for negative values.
     */
    private int followCount;
    private int fansCount;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getPlayHour() {
        return playHour;
    }

    public void setPlayHour(int playHour) {
        this.playHour = playHour;
    }

    public int getPlayMin() {
        return playMin;
    }

    public void setPlayMin(int playMin) {
        this.playMin = playMin;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getPlaySecond() {
        return playSecond;
    }

    public void setPlaySecond(int playSecond) {
        this.playSecond = playSecond;
    }

    public int getPresentBookCount() {
        return presentBookCount;
    }

    public void setPresentBookCount(int presentBookCount) {
        this.presentBookCount = presentBookCount;
    }

    public int getPresentBookEnergy() {
        return presentBookEnergy;
    }

    public void setPresentBookEnergy(int presentBookEnergy) {
        this.presentBookEnergy = presentBookEnergy;
    }

    public int getUsedEnergy() {
        return usedEnergy;
    }

    public void setUsedEnergy(int usedEnergy) {
        this.usedEnergy = usedEnergy;
    }
}
