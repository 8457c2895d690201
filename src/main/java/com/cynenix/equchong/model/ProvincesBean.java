package com.cynenix.equchong.model;

import java.util.List;

/** The region list (res/raw/provinces.json): provinces, their cities and the cities' districts. */
public class ProvincesBean {
    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }

    public static class Province {
        private String name;
        private List<City> cities;

        public String getName() {
            return name;
        }

        public List<City> getCities() {
            return cities;
        }
    }

    public static class City {
        private String name;
        private List<String> districts;

        public String getName() {
            return name;
        }

        public List<String> getDistricts() {
            return districts;
        }
    }
}
