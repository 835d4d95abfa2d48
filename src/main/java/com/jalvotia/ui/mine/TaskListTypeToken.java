/*
 * Subclassing TypeToken fixes ArrayList<Task> as the type Gson reads back through the inherited
 * getType().
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Task;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TaskListTypeToken extends TypeToken<ArrayList<Task>> {
    private final TaskListCallback parentCallback;

    TaskListTypeToken(TaskListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
