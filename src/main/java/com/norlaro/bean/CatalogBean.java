/*
 * Groups a catalog label with its list of BookContentBean entries, a checked flag and a
 * MoveViewBean reference.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class CatalogBean implements Serializable {
    private String catalog;
    private List<BookContentBean> contentDTOS;
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has firstBean null.
     */
    private  transient MoveViewBean firstBean;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Defaults to false until setChecked(true).
     */
    private  boolean checked;
    public MoveViewBean getFirstBean() {
        return firstBean;
    }

    public void setFirstBean(MoveViewBean firstBean) {
        this.firstBean = firstBean;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public List<BookContentBean> getContentDTOS() {
        return contentDTOS;
    }

    public void setContentDTOS(List<BookContentBean> contentDTOS) {
        this.contentDTOS = contentDTOS;
    }
}
