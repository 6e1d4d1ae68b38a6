/*
 * Keeps a most-recent-first list of strings. AddHistory puts an entry at the front and moves it
 * there if it is already present, and getData caps what callers see at 10 entries. The list itself
 * is trimmed only by deleteAll, so it grows with each new distinct entry.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindNoteHistoryBean implements Serializable {
    private final List<String> data =new ArrayList<>();

    /**
     * Example: with [b, a], adding a removes index 1 and reinserts it at 0, giving [a, b]. Adding
     * c then gives [c, a, b].
     */
    public void AddHistory(String data_content) {
        if (data.size() > 0) {
            for ( int i=0;i<data.size();i++){
                    if (data.get(i).equals(data_content)){
                        data.remove(i);
                        data.add(0, data_content);
                        return;
                    }
            }
            data.add(0, data_content);
        }else{
            data.add( data_content);
        }
    }
    public List<String> getData() {
        // Past 10 entries this returns a copy of the newest 10. Otherwise the stored list itself is
        // returned.
        if (data.size() > 10) {
            List<String> tmp = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                tmp.add(data.get(i));
            }
            return tmp;
        } else {
            return data;
        }
    }
    public void deleteAll(){
        data.clear();
    }
}
