package com.cynenix.equchong.model;

import java.util.List;

/** The provinces, their cities and districts (assets/regions.json). */
public class ProvincesBean {
    private List<Area> provinces;

    public List<Area> getProvinces() {
        return provinces;
    }

    public static class Area {
        private String name;
        private String code;
        private List<Area> children;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<Area> getChildren() {
            return children;
        }
    }
}
