// Stand-in for the region selector library's item (com.gklee.regionselector, not served): a name
// and the items below it (province → cities → districts).
package com.gklee.regionselector;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final String name;
    public final List<f_2> children = new ArrayList<>();

    public f_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
