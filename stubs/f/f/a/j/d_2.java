// Stand-in for the obfuscated HTTP client's form parameters (see f.f.a.c_2).
package f.f.a.j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    /** Adds value under key; with isReplace true (the default) it replaces what the key held. */
    public void a(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
