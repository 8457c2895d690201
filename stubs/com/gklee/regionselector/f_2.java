// Stand-in for the region selector library's item (com.gklee.regionselector, not served): a name,
// its code and the items below it (province → cities → districts; an industry's kinds).
package com.gklee.regionselector;

import java.util.ArrayList;

public class f_2 {
    public final String name;
    public final String code;
    public final ArrayList<f_2> children = new ArrayList<>();

    public f_2(String name) {
        this(name, null);
    }

    public f_2(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
