// Stand-in for the region selector's (com.gklee.regionselector, not served) item: a name, its
// code and the items under it (a province's cities, a city's districts, an industry's kinds).
package com.gklee.regionselector;

import java.util.ArrayList;

public class f_2 {
    public final String name;
    public final String code;
    public final ArrayList<f_2> children = new ArrayList<>();

    public f_2(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
