/*
 * Describes one note classification entry with an id, name, icon string, a child flag and parent
 * id and name; no link between entries is resolved here, as each value is stored as given.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class NoteClassBean implements Serializable {
    private int id;
    private String noteClassifyName;
    private String noteClassifyIcon;
    /**
     * Int flag defaulting to 0; the class holds no child list, so nothing checks this flag against
     * actual children.
     */
    private int hasChild;
    /**
     * Primitive, so an entry whose parent was never set reads 0 rather than null.
     */
    private int parentId;
    private String parentName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNoteClassifyName() {
        return noteClassifyName;
    }

    public void setNoteClassifyName(String noteClassifyName) {
        this.noteClassifyName = noteClassifyName;
    }

    public String getNoteClassifyIcon() {
        return noteClassifyIcon;
    }

    public void setNoteClassifyIcon(String noteClassifyIcon) {
        this.noteClassifyIcon = noteClassifyIcon;
    }

    public int getHasChild() {
        return hasChild;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
