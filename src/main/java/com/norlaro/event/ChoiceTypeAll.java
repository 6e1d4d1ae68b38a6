/*
 * Holds one boolean flag; its true default is always overwritten by the only constructor.
 */
package com.norlaro.event;

/**
 * 选择全部类型
 */
public class ChoiceTypeAll {
    private boolean choicety = true;

    public ChoiceTypeAll(boolean b) {
        this.choicety = b;
    }

    public boolean isChoicety() {
        return choicety;
    }

    public void setChoicety(boolean choicety) {
        this.choicety = choicety;
    }
}
