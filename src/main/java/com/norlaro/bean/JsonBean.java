/*
 * Serializable three-level tree: each JsonBean has a name and a list of CityBean, and each
 * CityBean has a name and a list of area strings.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    private String name;
    private List<CityBean> cityList;

    /**
     * Returns the same value as getName, giving a picker its label without a separate field.
     */
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean implements Serializable {
        private String name;
        /**
         * Areas are plain strings at the leaf level; reaching one means indexing JsonBean, then
         * city, then area, as in get(0).getCityList().get(1).getArea().get(2).
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
