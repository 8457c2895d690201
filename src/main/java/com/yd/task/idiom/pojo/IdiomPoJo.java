package com.yd.task.idiom.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The idiom to fill: its id, the idiom shown with "？" for each missing character, the answer
 * (key) and the characters of the key panel.
 */
public class IdiomPoJo implements Serializable {
    public String id;
    public String idiom;
    public String key;
    public List<String> keys;

    /**
     * The shown idiom cut into cells of one character, count of them.
     */
    public List<IdiomDemoPoJo> allotDemoData(int count) {
        List<IdiomDemoPoJo> list = new ArrayList<>();
        String text = idiom == null ? "" : idiom;
        for (int i = 0; i < count; i++) {
            IdiomDemoPoJo demoPoJo = new IdiomDemoPoJo();
            demoPoJo.word = i < text.length() ? String.valueOf(text.charAt(i)) : "";
            demoPoJo.isBlank = "？".equals(demoPoJo.word);
            list.add(demoPoJo);
        }
        return list;
    }
}
