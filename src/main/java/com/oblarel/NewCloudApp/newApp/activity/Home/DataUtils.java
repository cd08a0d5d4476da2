package com.oblarel.NewCloudApp.newApp.activity.Home;

import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;

import java.util.Collections;
import java.util.List;

/**
 * Shifts the study tools from a start index on by one place, as a drag past them does.
 */
public class DataUtils {

    /** Each tool from start on moves one place left; the one at start goes to the end. */
    public static void leftStepList(int start, List<MyLearnTool> list) {
        // Null or out-of-range input changes nothing. For example, [A,B,C,D] with start 1 becomes
        // [A,C,D,B]. The list must allow set.
        if (list != null && start >= 0 && start < list.size()) {
            Collections.rotate(list.subList(start, list.size()), -1);
        }
    }

    /** Each tool from start on moves one place right; the last one goes to start. */
    public static void rightStepList(int start, List<MyLearnTool> list) {
        // [A,B,C,D] with start 1 becomes [A,D,B,C].
        if (list != null && start >= 0 && start < list.size()) {
            Collections.rotate(list.subList(start, list.size()), 1);
        }
    }
}
